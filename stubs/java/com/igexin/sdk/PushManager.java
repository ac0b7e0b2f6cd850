// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Keeps the app's push service classes and a client id; there is no network. A payload handed to
 * deliver() reaches the registered GTIntentService's onReceiveMessageData.
 */
public class PushManager {

    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";

    private static PushManager instance;

    private Class<? extends GTIntentService> intentServiceClass;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
    }

    /** As the SDK does once registered, hands the client id to a new instance of the service. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
        newService().onReceiveClientId(context.getApplicationContext(), getClientid(context));
    }

    /** A random id made on first use and kept in SharedPreferences, so it stays the same. */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    /**
     * Hands a pushed payload to a new instance of the registered intent service. Returns false
     * when no intent service is registered.
     */
    public boolean deliver(Context context, byte[] payload) {
        if (intentServiceClass == null) {
            return false;
        }
        newService().onReceiveMessageData(context.getApplicationContext(), new GTTransmitMessage(payload));
        return true;
    }

    private GTIntentService newService() {
        try {
            return intentServiceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + intentServiceClass.getName(), e);
        }
    }
}
