/*
 * Event carrying a single integer code and nothing else.
 */
package com.app.ui.event;

public class MsgCanterEvent extends BaseEvent {
    public int code;
}
