/*
 * Event whose only payload is an integer code for its receivers.
 */
package com.app.ui.event;

public class ArticleEvent extends BaseEvent {
    public int code;

}
