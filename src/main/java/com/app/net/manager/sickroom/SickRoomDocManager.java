/*
 * Requests a list for a ward code and in-hospital status, and reports it through the base
 * manager's listener, tagging the callback with a type string. It also exposes the base manager's
 * waiting dialog, so a screen can show it before loading and hide it afterwards. setWardInfo must
 * be called before requestData, because it is the only place the request is created.
 */
package com.app.net.manager.sickroom;

import android.content.Context;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.sickroom.SickRoomDocReq;
import com.app.net.res.ResultObject;
import com.app.net.res.sickroom.Zyryxx;

import retrofit2.Response;

public class SickRoomDocManager extends BaseManager {
    public static final int PRIMARY_CODE = 56487;
    public static final int SECONDARY_CODE = 11477;
    /**
     * Created on first use; later setWardInfo calls overwrite the same object.
     */
    SickRoomDocReq sickRoomDocReq;

    public SickRoomDocManager(RequestBack back) {
        super(back);
    }


    public void setWardInfo(String wardCode, String inHospitalStatus) {
        if (sickRoomDocReq == null) {
            sickRoomDocReq = new SickRoomDocReq();
        }
        sickRoomDocReq.wardCode = wardCode;
        sickRoomDocReq.inHospitalStatus = inHospitalStatus;

    }

    /**
     * The int type becomes a string for the listener, so 2 is passed as "2".
     */
    public void requestData(final int type) {
        NetSource.getRetrofit().create(SickRoomApi.class).postSickRoomDoc(getHeaders(sickRoomDocReq), sickRoomDocReq)
                .enqueue(new DataManagerListener<ResultObject<Zyryxx>>(sickRoomDocReq, type + "") {
                    @Override
                    public Object parseData(Response<ResultObject<Zyryxx>> response) {
                        // Reads the result as a list of Zyryxx entries.
                        return response.body().getList();
                    }

                    @Override
                    public int getPrimaryCode(int code) {
                        return PRIMARY_CODE;
                    }

                    @Override
                    public int getSecondaryCode(int code) {
                        return SECONDARY_CODE;
                    }
                });
    }

    /**
     * Shows a waiting dialog on the screen until dismissDialog().
     */
    public void loadRooms(Context context) {
        showWaiting(context);
    }

    /**
     * Closes the dialog that loadRooms opened through the base manager.
     */
    public void dismissDialog() {
        dismissWaiting();
    }
}
