package com.app.ui.event;

import com.app.net.res.article.DocArticleVo;

/**
 * Hands a chosen article to a chat screen: activityClass is the chat screen, type what to do with
 * data (2 sends it as an article message).
 */
public class ChatJumpEvent extends BaseEvent {

    public int type;
    public Class<?> activityClass;
    public DocArticleVo data;
}
