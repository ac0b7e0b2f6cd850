/*
 * Plain sample message with ID, title and content, filled by TestManager.
 */
package com.app.test;

public class TestMessage {
    public String id;
    public String title;
    public String content;
}
