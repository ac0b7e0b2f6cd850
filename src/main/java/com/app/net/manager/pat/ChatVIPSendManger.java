/*
 * Sends a chat message either to one follow or to several at once. setTargets builds a fresh
 * request and picks the single or the mass service from how many ids its input holds. sendText,
 * sendArticle and sendAttachment then fill the content fields on that request and post it.
 * setTargets must run before any send method, and its targets stay in place for later sends until
 * it is called again.
 */
package com.app.net.manager.pat;

import android.text.TextUtils;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.pat.SendMessageReq;
import com.app.net.res.BaseResult;
import com.app.net.res.pat.Article;
import com.app.utiles.other.Json;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发送聊天信息
 */

public class ChatVIPSendManger extends BaseManager {


    public static final int startCode = 3;
    public static final int endCode = 4;

    private SendMessageReq request;

    public ChatVIPSendManger(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * patId holds one id or several joined by "&-&". An empty input leaves a new request with no
     * service and no target. One id such as f1 selects the single service with followId f1;
     * f1&-&f2 selects the mass service with followIdList [f1, f2]. Empty pieces are dropped from
     * the list, so f1&-&&-&f2 still gives [f1, f2], but the service is chosen from the raw split
     * count before that filtering.
     */
    public void setTargets(String patId) {
        request = new SendMessageReq();
        if (TextUtils.isEmpty(patId)) {
            return;
        }

        String[] split = patId.split("&-&");
        if (split.length == 1) {
            request.service = "nethos.follow.message.add";
            request.followId = split[0];
        } else {
            request.service = "nethos.follow.message.mass.add";
            ArrayList<String> targets = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                String target = split[i];
                if (TextUtils.isEmpty(target)) {
                    continue;
                }
                targets.add(target);
            }
            request.followIdList = targets;
        }

    }

    /**
     * Each send method clears the content fields the others set, so text, article and attachment
     * content never mix on the reused request; here a null msgType marks plain text.
     */
    public void sendText(String msgText, String from) {
        request.msgText = msgText;
        request.attaId = null;
        request.msgType = null;
        send(from);
    }

    public void sendArticle(Article article, String from) {
        // The article is sent as its JSON text in msgText, marked by msgType "ARTICLE".
        request.msgText = Json.toJson(article);
        request.msgType = "ARTICLE";
        request.attaId = null;
        send(from);
    }

    public void sendAttachment(String attaId, String from) {

        // An attachment message carries only the attachment id, with no text.
        request.msgText = null;
        request.attaId = attaId;
        request.msgType = null;
        send(from);
    }

    /**
     * Private, so every send goes through one of the content methods, which set msgText, attaId
     * and msgType first.
     */
    private void send(String from) {

        Call<BaseResult> dataCall = NetSource.getRetrofit().create(ApiPat.class).sendMessage(getHeaders(request), request);
        dataCall.enqueue(new DataManagerListener<BaseResult>(request, from) {
            @Override
            public Object parseResponse(Response<BaseResult> response) {
                return response.body();

            }

            @Override
            public int getStartCode(int code) {
                return super.getStartCode(startCode);
            }

            @Override
            public int getEndCode(int code) {
                return super.getEndCode(endCode);

            }
        });

    }


}
