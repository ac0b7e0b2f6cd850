/*
 * Declares the Retrofit endpoints behind the plus managers. Each method takes a header map and a
 * request object that the Retrofit converter writes as the POST body. All six post to the same
 * relative path, so calls differ by headers and body, not by URL. Each returns a ResultObject
 * whose type argument fixes what its manager unpacks.
 */
package com.app.net.manager.plus;

import com.app.net.req.plus.AuthorListReq;
import com.app.net.req.plus.BookDocReq;
import com.app.net.req.plus.CheckBindReq;
import com.app.net.req.plus.CheckRealNameReq;
import com.app.net.req.plus.ComPatInfoReq;
import com.app.net.req.plus.PlusComfirmReq;
import com.app.net.res.ResultObject;
import com.app.net.res.order.BookOrderVo;
import com.app.net.res.pat.SysCommonPat;
import com.app.net.res.plus.SysBookDocVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiPlus {
    /**
     * The relative path app/ resolves against the base URL of the Retrofit instance that created
     * the proxy.
     */
    @POST("app/")
    Call<ResultObject<SysCommonPat>> getAuthorList(@HeaderMap Map<String, String> headers, @Body AuthorListReq req);

    @POST("app/")
    Call<ResultObject<SysBookDocVo>> getBookDoc(@HeaderMap Map<String, String> headers, @Body BookDocReq req);

    /**
     * The Boolean type argument is what CheckBindManager and CheckRealNameManager read back with
     * getObj().
     */
    @POST("app/")
    Call<ResultObject<Boolean>> checkBind(@HeaderMap Map<String, String> head,@Body CheckBindReq req);

    @POST("app/")
    Call<ResultObject<Boolean>> checkRealName(@HeaderMap Map<String, String> head,@Body CheckRealNameReq req);

    @POST("app/")
    Call<ResultObject<SysCommonPat>> getComPatInfo(@HeaderMap Map<String, String> head,@Body ComPatInfoReq req);

    @POST("app/")
    Call<ResultObject<BookOrderVo>> confirmPlus(@HeaderMap Map<String, String> head,@Body PlusComfirmReq req);
}
