package com.app.net.req.upload;

import com.app.net.req.BaseReq;

/**
 * 获取七牛token请求参数
 * <p/>
 * "paramKey":fileType
 * <dl><dt>fileType</dt>
 * <dd>app:app相关应用使用</dd>
 * <dd>wkh:微咨询</dd>
 * </dl>
 */
public class Upload7NReq extends BaseReq {
    /**
     * fileType takes the values app or wkh, as listed above.
     */
    public String attaModelType,fileType,originalName;
    public String service="nethos.system.atta.qiniu.token";//获取七牛token
}
