/*
 * Event carrying a code, an integer state and a video id.
 */
package com.app.ui.event;

public class VideoEvent extends BaseEvent {
    public int code;
    public int state;
    public String videoId;
}
