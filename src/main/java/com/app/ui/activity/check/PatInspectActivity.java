/*
 * Shows a patient's inspection reports in a list and chooses which date range to fetch. For type
 * "1", one request without date bounds is made and both range headers are hidden. For other types,
 * the last three months are requested first; an empty result hides the headers and requests the
 * last year. A click on oneYearTv requests the year directly. Results arrive through OnBack with a
 * period tag, which replaces the adapter data, and showView then relabels the header for the year
 * view.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.check.InspectionListManager;
import com.app.net.res.check.BookEmrPatient;
import com.app.net.res.check.InspectOutpatientVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.check.PatInspectAdapter;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PatInspectActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener{
	@BindView(R.id.three_month_tv) TextView threeMonthTv;
	@BindView(R.id.rv) RecyclerView rv;
	@BindView(R.id.one_year_tv) TextView oneYearTv;
	@BindView(R.id.three_month_rl) RelativeLayout threeMonthRl;
	@BindView(R.id.one_year_rl) RelativeLayout oneYearRl;
	@BindView(R.id.scroll_view) NestedScrollView scrollView;
	@BindView(R.id.view) View view;

	private PatInspectAdapter adapter;
	private InspectionListManager manager;
	private String type;
	private boolean isOneyear = false;//初始为三个月
	private boolean monthHasContent = false;
	private boolean yearHasContent = false;
	private List<InspectOutpatientVo> oneYearList = new ArrayList<>();
	private List<InspectOutpatientVo> threeMonthList = new ArrayList<>();
	private BookEmrPatient mPat;
	private View emptyView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pat_inspect, true);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
        setBarTvText(1, "检验报告");

        //获取入参：类型和病人信息
		type = getStringExtra("arg0");
		// mPat must be present, because every request reads its idCardNo and accessPatId.
		mPat = (BookEmrPatient) getObjectExtra("bean");
	
		bindView();
		manager = new InspectionListManager(this);
		request(false);	//false:3个月
	}
	
	protected void request (boolean flag) {//flag false:三个月
		// type comes from the "arg0" extra and must be non-null, or equals throws.
		if(type.equals("1")){
			manager.setQueryParams(type, mPat.idCardNo, mPat.accessPatId, "", "", true);
			manager.loadList();
		}else{
			if(flag){
				//入参病人身份ID，accessPatId
				manager.setQueryParams(type, mPat.idCardNo, mPat.accessPatId, getEndTime(12), getNowData(), true);//获取近一年的数据
				manager.loadList();
				manager.setActivity(this);
			}else{
				manager.setQueryParams(type, mPat.idCardNo, mPat.accessPatId, getEndTime(3), getNowData(), false);
				manager.loadList();
			}
		}
	}
	
	private void bindView() {
		emptyView = View.inflate(this, R.layout.empty_layout, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		// Starts on the still-empty oneYearList; later results replace it through setNewData.
		adapter = new PatInspectAdapter(R.layout.item_inspect,oneYearList);
		adapter.setEmptyView(emptyView);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setAdapter(adapter);
		adapter.setOnRecyclerViewItemClickListener(this);
		// Leaves scrolling to the enclosing NestedScrollView, so the list moves together with the
		// headers above it.
		rv.setNestedScrollingEnabled(false);
		
		if(type.equals("1")){	//类型1没有“近一年...”，“近三个月...”
			threeMonthRl.setVisibility(View.GONE);
			oneYearRl.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);
		}
		
	}
	
	//显示近一年数据后切换上方的入口
	public void showView(){
		//类型1不需要此界面；
		if(type.equals("1")){
			return;
		}
		// Only the year case changes anything. The three-month header is reused as the label for
		// the year data, and the one-year entry is hidden.
		if(isOneyear){//显示threeMonthRl并隐藏oneYearRl
			threeMonthRl.setVisibility(View.VISIBLE);
			threeMonthTv.setText("近一年的报告单");
			oneYearRl.setVisibility(View.GONE);
		}
	}

	
	@Override
	@OnClick({R.id.one_year_tv,R.id.three_month_tv})
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.one_year_tv:
			isOneyear = true;
			request(true);	//获取近一年的数据
			break;
		// Any other id, including three_month_tv, only reaches super.onClick.
		default:
			
			break;
		}
	}
	

	@Override
	public void OnBack(int what, Object object, String msg, String period) {
		switch (what) {
		case 78451:
			loadingSucceed();
			// Unchecked cast: object must hold the report list for both periods.
			List<InspectOutpatientVo> list = (List<InspectOutpatientVo>) object;
			switch (period) {
				case "month":
					isOneyear = false;
					// An empty three-month result falls back to the year request. For example,
					// zero items here lead to a "year" callback next, which shows whatever that
					// range holds.
					if(list == null || list.size() == 0){//获取近三个月数据-没有数据：隐藏三个月的view，然后去获取近一年的数据
						threeMonthRl.setVisibility(View.GONE);
						oneYearRl.setVisibility(View.GONE);
						request(true);//获取近一年的数据
					}else{//获取近三个月数据-有数据则显示.
						monthHasContent = true;
						threeMonthList = list;
						adapter.setNewData(threeMonthList);
					}
					break;
				case "year":
					manager.reset();
					isOneyear = true;
					if(list == null || list.size() == 0){//获取近一年数据-没有数据
						yearHasContent = false;
					}else{
						yearHasContent = true;
						//保存结果的list到成员变量
						oneYearList = list;
						adapter.setNewData(oneYearList);
						// Returns to the first row because the list content was just replaced.
						rv.scrollToPosition(0);
					}
					break;
			}
			// Runs after either period so the header matches isOneyear; after "month" it is false,
			// so the headers are left as they are.
			showView();
			break;
		case 78450:
			loadingFailed();
			break;
		default:
			break;
		}
		// The parent handler runs whatever the result code is.
		super.OnBack(what, object, msg, "");
	}
	
	
	/**
	 * 获取当前时间
	 * @return 当前日期字符串
	 */
	public String getNowData(){
		// The result is formatted with DateUtile.DATE_FORMAT, while getEndTime hard-codes
		// yyyy-MM-dd; the two bounds of each range come from these two methods.
		Date date = new Date(System.currentTimeMillis());
		return DateUtile.formatDate(date, DateUtile.DATE_FORMAT);
	}
	
	
	/**
	 * 获取i个月前的日期
	 * @param i：近三个月传3，近一年传12
	 * @return yyyy-MM-dd格式的日期
	 */
	public String getEndTime(int i){
		String endTime;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal=Calendar.getInstance();
		cal.setTime(new Date());
		// Moves back i whole months. A day of the month beyond the target month's length, such as
		// the 31st going back into a 30-day month, is clamped to that month's last day.
		cal.add(Calendar.MONTH, -i);
		endTime=sdf.format(cal.getTime());
		return endTime;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Opens the detail screen and passes the tapped report as a Serializable extra.
		ActivityUtile.startActivityWithSerializable(CheckReportDetailActivity2.class, adapter.getItem(position));
	}
}
