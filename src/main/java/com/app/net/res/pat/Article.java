/*
 * Minimal article reference read from JSON, holding only the id and title, as carried by a
 * FollowMessage.
 */
package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Article implements Serializable {
    public String articleId;
    public String title;
}
