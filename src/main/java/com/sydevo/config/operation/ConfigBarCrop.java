/*
 * Top-bar and navigation styling for the crop screen, set through chained setters. Before launch,
 * applyCommon fills every field still at its default (0 for ints, null or "" for text) from the
 * common config, so the getters return the crop value where one was set and the shared value
 * otherwise.
 */
package com.sydevo.config.operation;

import android.text.TextUtils;

import com.sydevo.config.ConfigBuild;

import java.io.Serializable;

/**
 * 剪裁配置
 */
public class ConfigBarCrop implements Serializable {

    /**
     * Zero marks an int field as unset, so an explicit 0, such as a fully transparent colour, is
     * replaced by the common value during the merge.
     */
    private int barColor;//顶部工具条颜色
    private int titleColor;//顶部工具条标题颜色
    private int iconColor;//顶部工具条图标颜色
    private int titleSize;//顶部工具标题字体大小
    private int navColor;//导航栏的颜色
    private int leftIconRes;//左图标
    private int rightIconRes;//右图标
    private int tintColor;//NavigationBar、TabBar中图标、文字的选中颜色
    private String leftText;//左文本
    private String rightText;//右文本
    private String titleText;//标题文本

    public ConfigBarCrop setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public ConfigBarCrop setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public ConfigBarCrop setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public ConfigBarCrop setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public ConfigBarCrop setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public ConfigBarCrop setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public ConfigBarCrop setTintColor(int tintColor) {
        this.tintColor = tintColor;
        return this;
    }

    public ConfigBarCrop setIconColor(int iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public ConfigBarCrop setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfigBarCrop setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public ConfigBarCrop setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Returns the shared builder, so the chain can continue with other options or a launch.
     */
    public ConfigBuild getConfigBuild() {
        return ConfigBuild.getInstance();
    }

    /**
     * 未设置的值取通用配置
     */
    public void applyCommon(ConfigBarCommon common) {
        // common must be non-null, since every branch calls its getters. Example: barColor left 0
        // with a common bar colour of 0xFF3F51B5 becomes 0xFF3F51B5, while a titleColor of
        // 0xFFFFFFFF set here stays. After one call the filled fields keep their values, so a
        // second call only touches those still at default.
        if(barColor == 0) {
            barColor = common.getBarColor();
        }
        if(titleColor == 0) {
            titleColor = common.getTitleColor();
        }
        if(titleSize == 0) {
            titleSize = common.getTitleSize();
        }
        if(iconColor == 0) {
            iconColor = common.getIconColor();
        }
        if(navColor == 0) {
            navColor = common.getNavColor();
        }
        if(leftIconRes == 0) {
            leftIconRes = common.getLeftIconRes();
        }
        if(rightIconRes == 0) {
            rightIconRes = common.getRightIconRes();
        }
        if(tintColor == 0) {
            tintColor = common.getTintColor();
        }
        // TextUtils.isEmpty treats null and "" alike, so a title set to "" is replaced too; e.g.
        // titleText "" with a common title "Crop" becomes "Crop".
        if(TextUtils.isEmpty(titleText)) {
            titleText = common.getTitleText();
        }
        if(TextUtils.isEmpty(leftText)) {
            leftText = common.getLeftText();
        }
        if(TextUtils.isEmpty(rightText)) {
            rightText = common.getRightText();
        }
    }

    /**
     * Getters reflect the merge only after startIncident has called applyCommon; before that,
     * unset fields read as 0 or null.
     */
    public int getBarColor() {
        return barColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getNavColor() {
        return navColor;
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public int getTintColor() {
        return tintColor;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getTitleText() {
        return titleText;
    }
}
