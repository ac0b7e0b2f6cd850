/*
 * Request for the count of unread messages in the message box.
 */
package com.app.net.req.hos;

import com.app.net.req.BaseReq;

public class MessageNoReadReq extends BaseReq {

    /**
     枚举
     1.sysInfoCenter(通知公告)
     2.infoCenter(消息服务)
     3.serviceCenter(质控通知)
     4.accountCenter(健教服务)
     5.ALL(所有)
     */
    public String service = "nethos.system.messagebox.noread.count";
    /**
     * Defaults to ALL, the last of the enum values listed above.
     */
    public String messageType = "ALL";
}
