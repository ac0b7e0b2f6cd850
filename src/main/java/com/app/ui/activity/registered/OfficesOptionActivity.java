/*
 * Shows a two-pane department picker for the hospital stored in the incoming OrderData. The left
 * list holds department groups and the right list holds the departments of the selected group.
 * OfficessManager loads the groups for the hospital's bookHosId, and OnBack fills the left pane
 * and preselects the first group. Picking a department on the right stores it as orderData.dept
 * and opens DocOptionActivity with the updated order.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.regeisted.OfficessManager;
import com.app.net.res.hospital.BookHosVo;
import com.app.net.res.order.BookDept;
import com.app.net.res.order.OrderData;
import com.app.net.res.order.SysStdDeptVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.registered.DepartOptionLeftAdapter;
import com.app.ui.adapter.registered.DepartOptionRightAdapter;
import com.app.utiles.other.ActivityUtile;

import java.util.List;

public class OfficesOptionActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.group_lv)
    ListView groupLv;
    @BindView(R.id.items_lv)
    ListView itemsLv;
    private OfficessManager officessManager;
    private OrderData orderData;
    private DepartOptionLeftAdapter adapterLeft;
    private DepartOptionRightAdapter adapterRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offices_option, true);
        ButterKnife.bind(this);
        orderData = (OrderData) getObjectExtra("bean");
        // orderData.hospital must already be set, because both the title and the request read it.
        BookHosVo bookHosVo = orderData.hospital;
        setBarColor();
        setBarBack();
        setBarTvText(1, bookHosVo.hosName);
        adapterRight = new DepartOptionRightAdapter(this);
        adapterLeft = new DepartOptionLeftAdapter(this);
        groupLv.setAdapter(adapterLeft);
        itemsLv.setAdapter(adapterRight);
        groupLv.setOnItemClickListener(this);
        itemsLv.setOnItemClickListener(this);
        officessManager = new OfficessManager(this);
        // The manager takes the id as a string, so a bookHosId of 12 is sent as "12".
        officessManager.setBookHosId(String.valueOf(bookHosVo.bookHosId));
        doRequest();
    }

    @Override
    protected void doRequest() {
        officessManager.requestOffices();
    }

    @Override
    public void OnBack(int tag, Object object, String msg, String exception) {
        switch (tag) {
            // Any tag other than WHAT_SUCCEED, including unknown ones, is treated as a failed
            // load.
            case BaseManager.WHAT_SUCCEED:
                List<SysStdDeptVo> groups = (List<SysStdDeptVo>) object;
                adapterLeft.setItems(groups);
                // With an empty group list, the right pane keeps whatever it held and no group is
                // selected.
                if (groups.size() > 0) {
                    adapterLeft.setSelectedPosition(0);
                    List<BookDept> items = groups.get(0).deptList;
                    adapterRight.setItems(items);
                }
                this.loadingSucceed();
                break;
            default:
                this.loadingFailed();
                break;
        }
        super.OnBack(tag, object, msg, exception);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both lists, and the ListView id tells them apart.
        switch (parent.getId()) {
            case R.id.group_lv: // 左侧分组
                // Reads the tapped group's departments from the left adapter, marks that row
                // selected, then swaps the right pane to those departments.
                List<BookDept> items = adapterLeft.getDeptList(position);
                adapterLeft.setSelectedPosition(position);
                adapterRight.setItems(items);
                break;
            case R.id.items_lv: // 右测科室
                adapterRight.setSelectedPosition(position);
                BookDept item = (BookDept) parent.getItemAtPosition(position);
                // The chosen department replaces any earlier one on orderData before the order
                // travels to the next screen.
                orderData.dept = item;
                String.valueOf(item.bookDeptId);
                // 进入
                ActivityUtile.startActivityWithSerializable(DocOptionActivity.class, orderData);
                break;
        }
    }
}
