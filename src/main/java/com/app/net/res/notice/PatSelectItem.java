/*
 * Popup entry that shows content as its text and carries selectType alongside as an extra tag set
 * at construction.
 */
package com.app.net.res.notice;

import com.app.ui.popup.BasePopItem;

public class PatSelectItem extends BasePopItem {

    public String selectType;

    public String content;

    public PatSelectItem(String content, String selectType){
        this.content = content;
        this.selectType = selectType;
    }
    @Override
    public String getContent() {
        return content;
    }
}
