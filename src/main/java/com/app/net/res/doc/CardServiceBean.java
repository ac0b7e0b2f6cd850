/*
 * Display data for one doctor service card, built from a service name, an open flag, a
 * remaining-reply count and price text. The constructor stores these first and then calls
 * initData, which derives the text color and icon resource from the name and the already-set open
 * flag. SysDocVo.getServiceList creates one card per service.
 */
package com.app.net.res.doc;

import android.text.TextUtils;

import com.gj.doctor.R;

/**
 * 医生卡片服务数据
 */
public class CardServiceBean {
    public String serviceName;//服务名称
    public String textColor;//服务名色值
    public boolean isOpen;//服务是否开启 true:开启 false:关闭
    public String price;//服务价格
    public int serviceIcon;//服务对应图标

    public Integer consultCanReplyNumber;//剩余回复次数 -1永久

    /**
     * An empty or null price leaves the price field null.
     */
    public CardServiceBean(String serviceName, boolean isOpen, Integer consultCanReplyNumber, String price) {
        this.serviceName = serviceName;
        this.consultCanReplyNumber=consultCanReplyNumber;
        this.isOpen = isOpen;
        if(!TextUtils.isEmpty(price))
            this.price = price;
        initData();
    }

    /**
     * Each of the five known names gets dark text #161616 and its open icon, switched to grey
     * #AEB8C6 and the closed icon when isOpen is false. Any other name leaves textColor null and
     * serviceIcon 0.
     */
    private void initData() {
        switch (serviceName){
            case "图文咨询"://true:深色 false:灰色
                textColor="#161616";
                serviceIcon=R.drawable.card_pic_true;
                if(!isOpen){
                    textColor="#AEB8C6";
                    serviceIcon=R.drawable.card_pic_false;
                }
                break;
            case "视频咨询":
                textColor="#161616";
                serviceIcon=R.drawable.card_video_true;
                if(!isOpen){
                    textColor="#AEB8C6";
                    serviceIcon=R.drawable.card_video_fasle;
                }
                break;
            case "名医视频":
                textColor="#161616";
                serviceIcon=R.drawable.card_doc_video_true;
                if(!isOpen){
                    textColor="#AEB8C6";
                    serviceIcon=R.drawable.card_doc_video_false;
                }
                break;
            case "团队咨询":
                textColor="#161616";
                serviceIcon=R.drawable.card_team_true;
                if(!isOpen){
                    textColor="#AEB8C6";
                    serviceIcon=R.drawable.card_team_false;
                }
                break;
            case "预约挂号":
                textColor="#161616";
                serviceIcon=R.drawable.card_book_true;
                if(!isOpen){
                    textColor="#AEB8C6";
                    serviceIcon=R.drawable.card_book_false;
                }
                break;
        }
    }

    /**
     * True when the price text has no "起" mark. SysDocVo.getTeamInfoPrice adds that mark only when
     * more than one team exists, so a single team gives true.
     */
    public boolean isOnlyTeam(){
        boolean isOnly=false;
        if(!price.contains("起")){
            isOnly=true;
        }
        return isOnly;
    }
}
