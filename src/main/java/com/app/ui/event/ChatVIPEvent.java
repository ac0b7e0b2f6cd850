/*
 * Event carrying a code, an article and the id of a chat.
 */
package com.app.ui.event;

import com.app.net.res.article.DocArticleVo;

public class ChatVIPEvent extends BaseEvent {
    public int code;
    public DocArticleVo article;
    public String chatId;
}
