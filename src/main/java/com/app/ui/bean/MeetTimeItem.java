/*
 * Wraps one string as a BasePopItem. getContent returns that string unchanged.
 */
package com.app.ui.bean;

import com.app.ui.popup.BasePopItem;

public class MeetTimeItem extends BasePopItem {

    public String content;

    public MeetTimeItem(String content) {
        this.content = content;
    }

    @Override
    public String getContent(){
        return this.content;
    }

}
