/*
 * Chat message of a consultation, read from JSON and Serializable, that adds attachments, an
 * article and local upload state to the inherited reply fields. Its getters turn raw fields into
 * display values: duration text, the first attachment's address, a replier role code and an
 * effective message type.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.app.net.res.doc.ChatArticle;
import com.app.net.res.doc.SysAttachment;
import com.app.utiles.other.Json;
import com.app.utiles.other.NumberUtile;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessageVo extends ConsultMessageResult implements Serializable {

    public String msgType;//发送的类型TEXT,IMAGE,AUDIO等
    public String duration;//持续的时间
    public int sendType;//发送状态
    public List<SysAttachment> attaList;//图片
    public ChatArticle chatArticle;//文章
    public String msgLevel;//消息级别
    public String sendId;//发送id

    //医生信息
    public String replierName;//回复人姓名
    public String replierAvatar;//头像

    //本地处理的
    public String localityPath;//本地存放的地址
    public boolean showGiveStatus;//显示送出状态
    public boolean is7NError;//7牛上传失败

    /**
     * Reads duration as milliseconds, truncates to whole seconds and leaves out a zero part:
     * "125000" gives 125 s, so "2′5″"; "60000" gives "1′"; anything under 1000 gives an empty
     * string.
     */
    public String getDuration() {
        String result = "";
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        int destation = NumberUtile.toInt(duration, 0) / 1000;
        int min = destation / 60;
        if (min > 0) {
            result = "" + min + "′";
        }
        int sec = (destation % 60);
        if (sec > 0) {
            result = result + sec + "″";
        }
        return result;
    }

    /**
     * Unlike setImagerSend, this clears is7NError and also adds a null argument.
     */
    public void addImage(SysAttachment sysAttachment) {
        if (attaList == null)
            attaList = new ArrayList<>();
        is7NError=false;
        attaList.add(sysAttachment);
    }

    /**
     * Only the first attachment counts; with none, the local path is returned so an unsent image
     * can still show.
     */
    public String getImageUrl() {
        if (attaList == null || attaList.size() == 0) {
            return localityPath;
        } else {
            return attaList.get(0).url;
        }
    }

    public String getAttaId() {
        if (attaList == null || attaList.size() == 0) {
            return "";
        } else {
            return attaList.get(0).attaId;
        }
    }

    //返回网络图片
    public ArrayList<String> getUrls() {
        ArrayList<String> urls = new ArrayList<>();
        if (attaList == null || attaList.size() == 0) {
            return urls;
        } else {
            for (int i = 0; i < attaList.size(); i++) {
                urls.add(attaList.get(i).url);
            }
            return urls;
        }
    }

    /**
     * Codes: -1 if either id is empty, 6 if replierType is empty, and 5 for any type but "DOC".
     * For "DOC" it gives 1 when replierId equals both ids, 2 when it equals only userid, 3 when it
     * equals only docid, and 4 when it equals neither.
     */
    public int getReplierType(String userid, String docid) {

        if (TextUtils.isEmpty(docid) || TextUtils.isEmpty(userid))
            return -1;

        if (TextUtils.isEmpty(replierType))
            return 6;
        if (replierType.equals("DOC")){
            if (replierId.equals(userid)) {
                if (replierId.equals(docid)) {
                    //自己
                    return 1;
                }
                //主治医生
                return 2;
            }
            if (replierId.equals(docid)) {
                //主治医生
                return 3;
            }
            //咨询医生
            return 4;
        }


        //家属
        return 5;
    }

    public String getReplierName() {
        if (TextUtils.isEmpty(replierName)) {
            return "未知";
        }
        return replierName;
    }

    /**
     * Only msgLevel "USER" keeps its own type; every other level reads as "SYS", and an empty type
     * reads as "TEXT".
     */
    public String getMsgType() {
        if (TextUtils.isEmpty(msgType)) {
            return "TEXT";
        }
        if ("USER".equals(msgLevel))
            return msgType;
        return "SYS";
    }

    /**
     * Switches on the raw msgType, so system-level messages still map. Image and audio return the
     * first attachment URL or the local path; unknown types return an empty string.
     */
    public String getReplyContent() {
        if (TextUtils.isEmpty(msgType))
            return "消息异常";
        switch (msgType) {
            case "TEXT"://文字
            case "ARTICLE"://文章
            case "PRESCRIPTION"://处方
                return replyContent;
            case "IMAGE"://图片
            case "AUDIO":
                return getImageUrl();

        }
        return "";
    }

    public void setImagerSend(SysAttachment sysAttachment) {
        if (sysAttachment == null)
            return;
        if (attaList == null)
            attaList = new ArrayList<>();
        attaList.add(sysAttachment);
    }

    /**
     * Holds at most one id, the first attachment's, even when there are several.
     */
    public List<String> getIdList() {
        List<String> ids = new ArrayList<>();
        if (attaList == null || attaList.size() == 0) {
            return ids;
        } else {
            ids.add(getAttaId());
            return ids;
        }
    }

    /**
     * For ARTICLE messages, parses replyContent as ChatArticle JSON once and caches it. It falls
     * back to an empty ChatArticle, so it never returns null.
     */
    public ChatArticle getArticle() {
        if (msgType.equals("ARTICLE")) {
            if (chatArticle == null)
                chatArticle = Json.fromJson(replyContent,ChatArticle.class);
        }
        if (chatArticle == null)
            chatArticle = new ChatArticle();
        return chatArticle;
    }


    //判断是否可以撤回
    public boolean canReback(String userId) {
        //患者没有撤回功能
        if ("PAT".equals(replierType)) {
            return false;
        } else {
            //判断只能回复自己的消息
            if (!replierId.equals(userId)) {
                return false;
            } else {
                if(replyTime==null)
                    return false;
                // The recall window is 2 * 60 * 1000 = 120000 ms after replyTime: a message sent
                // 90 s ago gives true, one sent 150 s ago gives false.
                return (System.currentTimeMillis() - replyTime.getTime() <= 2 * 60 * 1000);
            }
        }
    }
}
