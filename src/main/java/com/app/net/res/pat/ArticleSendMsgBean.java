/*
 * Has the same two fields as Article, an id and a title, but in a separate Serializable type read
 * from JSON.
 */
package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArticleSendMsgBean implements Serializable {
    public String articleId;
    public String title;
}
