/*
 * Builds a fixed set of sample messages.
 */
package com.app.test;

import java.util.ArrayList;
import java.util.List;

public class TestManager {

    /**
     * Returns a new list of 30 messages numbered 0 to 29. The first has title 标题0 and content 消息0,
     * and id is left null.
     */
    public static List<TestMessage> createTestMessages(){
        List<TestMessage> list =new ArrayList<>();

        for (int i=0;i<30;i++){
            TestMessage message =new TestMessage();
            message.content="消息"+i;
            message.title="标题"+i;
            list.add(message);
        }
        return list;
    }
}
