/*
 * Handles the push SDK's callbacks: a new client id is handed to the application to send on, and
 * each message payload is decoded as UTF-8 JSON into a PushVo that InformManager handles.
 */
package com.app.ui.getui;

import android.content.Context;

import com.app.ui.activity.base.BaseApplication;
import com.app.ui.notification.InformManager;
import com.app.utiles.other.DLog;
import com.app.utiles.other.Json;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives the push client id, which goes to the server, and the pushed messages, which become
 * notifications.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        ((BaseApplication) context.getApplicationContext()).sendPushId(clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        try {
            PushVo pushVo = Json.fromJson(new String(message.getPayload(), "UTF-8"), PushVo.class);
            InformManager.getInstance(context).handlePushMessage(pushVo);
        } catch (Exception e) {
            // A payload that fails to decode or be handled is only logged, so one bad message
            // stops nothing else.
            DLog.logError("PushIntentService", "bad payload: " + e);
        }
    }
}
