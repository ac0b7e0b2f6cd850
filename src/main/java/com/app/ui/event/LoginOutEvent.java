/*
 * Event adding no fields to BaseEvent, so only its type and targeting matter.
 */
package com.app.ui.event;

public class LoginOutEvent extends BaseEvent {
}
