/*
 * Event carrying one integer code; PushVo sends it with code 1.
 */
package com.app.ui.event;

public class ChatLastEvent extends BaseEvent {
    public int code;
}
