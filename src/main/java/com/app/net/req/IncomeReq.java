package com.app.net.req;

//我的收益
public class IncomeReq extends BasePager {
    /**
     * Paged list request; makeType takes tuan, dan or zdf as noted below.
     */
    public String service = "nethos.pay.docmakemoney.list";
    public String makeType,docId,teamId;

//makeType :收益类型(团队收益: tuan  单点收益: dan  专业地方: zdf)
//    docId :可以是专家Id,参与团队专家也可以查看具体专家的收益
//    teamId:团队Id
}
