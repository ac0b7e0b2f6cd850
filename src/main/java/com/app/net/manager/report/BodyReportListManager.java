/*
 * Fetches a paged list of exam reports between a computed start date and today. The request object
 * is built along with the manager, gets a page size of 0 and is registered as the paginator, so
 * paging state and query fields live in one shared object. loadLastYearReports or
 * loadThreeYearReports compute the start date and fill the patient fields. requestBodyReportList
 * then posts the request through ReportApi and returns the response list under codes 8011 and
 * 8012.
 */
package com.app.net.manager.report;

import android.text.TextUtils;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.NetSource;
import com.app.net.common.RequestBack;
import com.app.net.req.BaseReq;
import com.app.net.req.report.BodyReportListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.report.BodyReportListRes;
import com.app.utiles.time.DateUtile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

/**
 * 体检报告列表
 */
public class BodyReportListManager extends AbstractBasePageManager {

    public static final int REQUEST_CODE_FIRST = 8011;

    public static final int REQUEST_CODE_SECOND = 8012;

    public BodyReportListReq bodyReportListReq = new BodyReportListReq();

    public BodyReportListManager(RequestBack requestBack) {
        super(requestBack);
        // Set before setPaginator receives the request, which from then on is the same object the
        // list call sends.
        bodyReportListReq.setPageSize(0);
        setPaginator(bodyReportListReq);
    }


    //获取最近一年的体检报告
    public void loadLastYearReports(String patId, String compatId, String bah) {

        // Only fills the request; requestBodyReportList must be called afterwards to send it.
        String startDate = computeStartDate(1);

        fillReportRequest(patId, compatId, bah, startDate);

    }

    //最近三年
    public void loadThreeYearReports(String patId, String compatId, String bah) {
        // Type 2 is the branch that goes back three years.
        String startDate = computeStartDate(2);
        fillReportRequest(patId, compatId, bah, startDate);
    }

    public void fillReportRequest(String patId, String compatId, String bah, String startDate) {
        // A non-empty compatId wins over patId. The field not chosen keeps whatever an earlier
        // call left in it, since the request object is reused.
        if (!TextUtils.isEmpty(compatId)) {
            bodyReportListReq.compatId = compatId;
        } else {
            bodyReportListReq.patId = patId;
        }
        bodyReportListReq.BAH = bah;
        bodyReportListReq.STARTDATE = startDate;
        bodyReportListReq.ENDDATE = DateUtile.formatDate(new Date(System.currentTimeMillis()), DateUtile.DATE_PATTERN);
    }


    /**
     * Returns today minus one year for type 1 and minus three years for type 2, formatted as
     * yyyy-MM-dd. Any other type falls through the switch and returns an empty string.
     * Calendar.add keeps the month and clamps the day, so a leap-day today yields the last day of
     * February.
     */
    public String computeStartDate(int type) {
        String startDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        switch (type) {

            case 1:
                //获取最近一年的体检报告
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, -1);
                startDate = simpleDateFormat.format(calendar.getTime());
                break;

            case 2:
                //获取最近三年的体检报告
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, -3);
                startDate = simpleDateFormat.format(calendar.getTime());
                break;

        }
        return startDate;
    }


    public void requestBodyReportList() {

        ReportApi reportApi = NetSource.getRetrofit().create(ReportApi.class);

        reportApi.fetchBodyReportList(getHeaders((BaseReq) bodyReportListReq), bodyReportListReq)
                .enqueue(new DataManagerListener<ResultObject<BodyReportListRes>>(bodyReportListReq) {
                    @Override
                    public Object parseResponse(Response<ResultObject<BodyReportListRes>> response) {
                        return response.body().getList();
                    }

                    @Override
                    public int getSuccessCode(int requestCode) {
                        return REQUEST_CODE_FIRST;
                    }

                    @Override
                    public int getFailureCode(int requestCode) {
                        return REQUEST_CODE_SECOND;
                    }
                });

    }


}
