// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/** Base of the app's push intent service; the SDK calls these methods on push events. */
public class GTIntentService extends Service {

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
