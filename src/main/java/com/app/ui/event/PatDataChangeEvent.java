/*
 * Event carrying a single FollowDocpatResult to its receivers.
 */
package com.app.ui.event;

import com.app.net.res.pat.FollowDocpatResult;

public class PatDataChangeEvent extends BaseEvent {
    public FollowDocpatResult followResult;
}
