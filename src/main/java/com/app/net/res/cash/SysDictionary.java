/*
 * Dictionary entry usable as a popup list item. getContent overrides BasePopItem's, so the item's
 * content is dicValue, e.g. "银行".
 */
package com.app.net.res.cash;

import com.app.ui.popup.BasePopItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDictionary extends BasePopItem implements Serializable {

    public String dicId; // "141",

    public String dicLevel; // "1",

    public String dicValue; //"银行",

    public String dicName; //"银行名称",

    public boolean enable; // true

    @Override
    public String getContent() {
        return dicValue;
    }
}
