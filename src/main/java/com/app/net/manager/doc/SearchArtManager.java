/*
 * Searches articles as a paged manager whose request is the base class's pager field, typed as
 * SearchArtReq. init creates a new pager, setSearchParams fills the department code, hot flag and
 * search key, and loadData posts it through DocApi.searchArt. The whole ResultObject, not only its
 * list, goes to the listener, and the codes are fixed constants.
 */
package com.app.net.manager.doc;

import com.app.net.common.BaseManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.manager.base.BasePageManager;
import com.app.net.req.doc.SearchArtReq;
import com.app.net.res.ResultObject;
import com.app.net.res.article.DocArticleVo;

import retrofit2.Response;

public class SearchArtManager extends BasePageManager<SearchArtReq> {

    public static final int REQUEST_CODE = 0x15742;
    public static final int RESPONSE_CODE = 0x3c73;

    public SearchArtManager(RequestBack _requestBack) {
        super(_requestBack);
    }

    @Override
    public void init() {
        // Each init replaces the pager, so filters set earlier are lost; setSearchParams must run
        // after init.
        pager = new SearchArtReq();
    }

    /**
     * _hot is a boxed Boolean, so null can be passed and is stored unchanged.
     */
    public void setSearchParams(String _gbDeptCode, Boolean _hot, String _searchKey) {
        pager.gbDeptCode = _gbDeptCode;
        pager.hot = _hot;
        pager.searchKey = _searchKey;
    }

    @Override
    public void loadData() {
        NetSource.getRetrofit()
                .create(DocApi.class)
                .searchArt(getHeaders(pager), pager)
                .enqueue(new BaseManager.DataManagerListener<ResultObject<DocArticleVo>>(pager) {
                    @Override
                    public Object getData(Response<ResultObject<DocArticleVo>> response) {
                        // Unlike the other list managers, this passes the full body on, so the
                        // receiver gets the wrapper and everything it carries besides the list.
                        return response.body();
                    }

                    @Override
                    public int resolveRequestCode(int code) {
                        return REQUEST_CODE;
                    }

                    @Override
                    public int resolveResponseCode(int code) {
                        return RESPONSE_CODE;
                    }
                });
    }

}
