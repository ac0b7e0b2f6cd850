package com.app.net.res.report;

import java.io.Serializable;

/**
 * 检验结果行: name, the arrow (↑/↓, empty for a plain line) and the text after it.
 */
public class ContentBean implements Serializable {
    public String name;
    public String pp;
    public String qq;
}
