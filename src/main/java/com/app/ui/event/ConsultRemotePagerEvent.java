/*
 * Event with only a code; PushVo sends the values 3, 4 or 5.
 */
package com.app.ui.event;

public class ConsultRemotePagerEvent extends BaseEvent {
    public int code;

}
