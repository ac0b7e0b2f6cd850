/*
 * Paged team consult list filtered by a status list, which setStatue fills from varargs, plus an
 * optional join flag.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

import java.util.Arrays;
import java.util.List;

/**
 * 多学科团队会诊
 */
public class TeamConsultListReq extends BasePager {
    public String service = "nethos.consult.info.teampic.list";
    public List<String> statusList;
    public Boolean joinStatus;
//    状态参数说明1.绑定主治团队，等待报价（待接诊）:IN_GROUP
//    2.报价阶段，专家可以报价，等待主治混合回复:IN_EXPIRT
//    3.会诊进行中：团队参与人存在被吵醒的时间慢则需要判断
//    4.会诊结束：IN_END
//    5.指派回复：EXPERT_ASSIGN(专家回复状态下拆分指派状态时)//废弃

    public void setStatue(String... statues) {
        // With no arguments the existing list is left unchanged, possibly still null; an explicit
        // null array throws NullPointerException here.
        if (statues.length == 0) return;
        // Arrays.asList gives a fixed-size view of the array, so add or remove throws
        // UnsupportedOperationException. For example, setStatue("IN_GROUP", "IN_END") yields a
        // list of two.
        statusList = Arrays.asList(statues);
    }
}
