/*
 * Article reference inside a chat message; ConsultMessageVo.getArticle fills it by parsing the
 * message's JSON content.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatArticle implements Serializable{
    public String articleId;
    public String title;
    public String author;
}
