package com.app.net.common;

/**
 * Receives the result of a request: what is the code the screen switches on, object the parsed
 * data, then the message and the extra text the manager passed along.
 */
public interface RequestBack {
    void OnBack(int what, Object object, String msg, String other);
}
