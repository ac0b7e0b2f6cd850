/*
 * Reports the fields left null in a SysDoc. reportNullFields collects their names and, if there
 * are any, builds a fresh request with those names, the object as JSON and the API path. It then
 * posts that request through DocApi.reportDataNullWarn, using the plain base listener with no code
 * overrides.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.doc.DataNullWarnReq;
import com.app.net.res.BaseResult;
import com.app.net.res.account.SysDoc;
import com.app.utiles.other.CheckObjNullUtills;
import com.app.utiles.other.Json;

import java.util.List;

public class DataNullWarnManager extends BaseManager {

    /**
     * Public, and replaced on each report that finds null fields; a bare sendRequest sends
     * whatever was last built, or null before any report.
     */
    public DataNullWarnReq req;

    public DataNullWarnManager(RequestBack _requestBack) {
        super(_requestBack);
    }


    public void sendRequest() {
        NetSource.getRetrofit().create(DocApi.class).reportDataNullWarn(getHeaders(req), req).enqueue(new DataManagerListener<BaseResult>(req));
    }

    /**
     * 上报某个对象中存在为null的字段
     *
     * @param _obj      需要检查的对象
     * @param _api_path 接口Api地址
     */
    public void reportNullFields(SysDoc _obj, String _api_path) {
        List<String> nullFields = CheckObjNullUtills.getNullFields(_obj);
        // An object with no null fields sends nothing and leaves req as it was.
        if (nullFields.size() == 0) {
            return;
        }
        req = new DataNullWarnReq();
        req.missFieldList = nullFields;
        req.interfceResult = Json.toJson(_obj);
        req.ringInterface = _api_path;
        sendRequest();
    }
}
