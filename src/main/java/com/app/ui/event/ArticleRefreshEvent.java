package com.app.ui.event;

/**
 * Tells the article list that an article changed; type says how (1 deleted, 2 graded).
 */
public class ArticleRefreshEvent extends BaseEvent {

    public int type;

    public ArticleRefreshEvent(int type) {
        this.type = type;
    }
}
