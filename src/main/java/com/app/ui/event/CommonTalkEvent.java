/*
 * Event carrying an integer code and one SysDocPhrases payload.
 */
package com.app.ui.event;

import com.app.net.res.doc.SysDocPhrases;

public class CommonTalkEvent extends BaseEvent {
    public int code;
    public SysDocPhrases phrases;
}
