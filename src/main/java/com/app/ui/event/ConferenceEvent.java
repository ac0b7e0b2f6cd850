/*
 * Event with a code and a conference id; PushVo sends code 5.
 */
package com.app.ui.event;

public class ConferenceEvent extends BaseEvent {
    public int code;
    public String conferenceId;
}
