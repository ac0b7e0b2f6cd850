/*
 * Lists hospitals so the user can start a booking. onCreate fixes the city and requests the list
 * through HospitalsManager. OnBack fills the adapter on success or marks the load failed. Tapping
 * a row stores that hospital on the OrderData received under "bean" and passes the order on to
 * OfficesOptionActivity.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.regeisted.HospitalsManager;
import com.app.net.res.hospital.BookHosVo;
import com.app.net.res.order.OrderData;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.registered.HospitalOptionAdapter;
import com.app.utiles.other.ActivityUtile;

import java.util.List;

public class HospitaOptionlActivity extends NormalActionBar implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    ListView lv;
    private HospitalsManager hospitalsManager;
    private HospitalOptionAdapter adapter;
    private OrderData orderData;
    private BookHosVo hospital; // 医院

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_hospital, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "预约挂号");
        // The adapter starts empty and is filled only when the hospital request succeeds in
        // OnBack.
        adapter = new HospitalOptionAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        hospitalsManager = new HospitalsManager(this);
        orderData = (OrderData) getObjectExtra("bean");
        // The location is fixed: an empty lon/lat string and a constant city. This call also
        // triggers the first request.
        setLoction("", "杭州");
    }

    /**
     * Stores the location on the manager and then requests, so every call reloads the list for the
     * given location.
     */
    public void setLoction(String gbLonlat, String gbCityCode) {
        hospitalsManager.setGbCityCode(gbLonlat, gbCityCode);

        doRequest();
    }

    @Override
    protected void doRequest() {
        hospitalsManager.requestHospitals();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's BookHosVo. orderData from the extra must be
        // non-null at this point.
        orderData.hospital = (BookHosVo) parent.getItemAtPosition(position);
        ActivityUtile.startActivityWithSerializable(OfficesOptionActivity.class, orderData);
    }

    @Override
    public void OnBack(int tag, Object object, String msg, String exception) {
        switch (tag) {
            case HospitalsManager.REQUEST_CODE_FIRST:
                // Unchecked cast: the success code is expected to carry a List<BookHosVo>.
                List<BookHosVo> hospitals = (List<BookHosVo>) object;
                adapter.setItems(hospitals);
                adapter.notifyDataSetChanged();
                this.loadingSucceed();
                break;
            case HospitalsManager.REQUEST_CODE_SECOND:
                this.loadingFailed();
                break;
        }
        super.OnBack(tag, object, msg, exception);
    }
}
