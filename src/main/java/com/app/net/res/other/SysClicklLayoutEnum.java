/*
 * Enumerates the layouts an ad tap can lead to; each constant holds a wire string equal to its own
 * name.
 */
package com.app.net.res.other;

public enum SysClicklLayoutEnum {

    /*
     * 不跳转布局
     */
    NVL("NVL"),

    /*
     * 首页
     */
    INDEX("INDEX"),

    /*
     * 资讯中心
     */
    NEWS("NEWS");

    private String clickLayout;

    SysClicklLayoutEnum(String clickLayout) {
        this.clickLayout = clickLayout;
    }

    public String getClickLayout() {
        return clickLayout;
    }

    /**
     * The setter changes the string on the shared enum constant, so the new value is seen
     * everywhere that constant is used.
     */
    public void setClickLayout(String clickLayout) {
        this.clickLayout = clickLayout;
    }

}
