/*
 * Event carrying a code and a consult id; PushVo sends codes 7 through 11.
 */
package com.app.ui.event;

public class ConsultPagerEvent extends BaseEvent {
    public int code;
    public String consultId;
}
