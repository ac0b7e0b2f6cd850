/*
 * Event carrying a code and a consult id; PushVo sends codes 1 and 2.
 */
package com.app.ui.event;

/**
 * 图文问诊详情
 */
public class ConsultPicDetailEvent extends BaseEvent {
    public int code;
    public String consultId;
}
