/*
 * Holds one doctor; it is not a BaseEvent, so it has no receiver matching.
 */
package com.app.ui.event;

import com.app.net.res.account.SysDoc;

public class DocInfoEvent {
    public SysDoc doctor;
}
