/*
 * Request body that sends one message on the follow relation given by followId; msgType decides
 * whether msgText or attaId holds the content, and it also has a followIdList.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

import java.util.List;

public class SendMessageReq extends BaseReq {
	public String service = "nethos.follow.message.add";

	public String followId;

	public String msgType;// 消息类型一：text文本,二：img图像,三：voice语音

	public String msgText;// 内容（文本填充文本，其他则为空）

	public String attaId;// 图像语音id

	public List<String> followIdList;// 组发要需要
}
