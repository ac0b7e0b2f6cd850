/*
 * Event whose constructor requires the article id it carries.
 */
package com.app.ui.event;

public class DocArticleEvent extends BaseEvent {

    public int articleId;

    public DocArticleEvent(int id) {
        articleId = id;
    }
}
