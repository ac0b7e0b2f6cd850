/*
 * Lists doctor-published articles, filtered by department and by publish type. Startup loads the
 * department list first, and only when that list arrives does the first article search run through
 * doRequest, which applies the current department code and hot flag. Dropdown choices, a matching
 * RefreshArtEvent and scrolling to the end all feed back into SearchArtManager. OnBack routes
 * every network reply by its type code, replacing the list on a first page and appending
 * otherwise. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.app.ui.activity.doc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.doc.DeptArtManager;
import com.app.net.manager.doc.SearchArtManager;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysGbDept;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.article.ArtDetailActivity;
import com.app.ui.adapter.doc.ArtRvAdapter;
import com.app.ui.adapter.doc.SelectTypeAdapter;
import com.app.ui.event.RefreshArtEvent;
import com.app.ui.view.DeptMenuView;
import com.app.ui.view.SelectWindow;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocNewArtActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener,
		BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.department_type_lin)
	TextView departmentTypeLin;
	@BindView(R.id.select_public_type_tv) TextView selectPublicTypeTv;
	@BindView(R.id.art_rv) RecyclerView artRv;
	@BindView(R.id.filter_container) LinearLayout filterContainer;
	private SelectWindow selectWindow;
	private SelectTypeAdapter selectTypeAdapter;
	private ArtRvAdapter artRvAdapter;
	private DeptMenuView deptMenuView;//科室菜单
	String gbDeptCode;
	private ImageView emptyView;
	private SearchArtManager searchArtManager;
	private DeptArtManager deptListManager;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_new_art, true);
		ButterKnife.bind(this);
		setBarTvText(1, "医生发布");
		setBarBack();
		setBarColor();
		initview();
		EventBus.getDefault().register(this);
	}
	
	/**
	 * The search manager is created on first use and then reused; each call hands it the current
	 * gbDeptCode and ishot before loadData.
	 */
	@Override protected void doRequest() {
		if (searchArtManager == null)
			searchArtManager = new SearchArtManager(this);
		searchArtManager.setSearchParams(gbDeptCode, ishot, null);
		searchArtManager.loadData();
	}
	
	private void initview() {
		artRv.setLayoutManager(new LinearLayoutManager(this));
		deptMenuView = new DeptMenuView(this, new DeptMenuClick());
		deptMenuView.setBackgroundView(artRv);
		
		selectTypeAdapter = new SelectTypeAdapter();
		selectWindow = new SelectWindow(this, selectTypeAdapter);
		selectWindow.setAnchorView(artRv);
		selectWindow.setPopupSelectListener(new OptionMenuClick());
		
		artRvAdapter = new ArtRvAdapter();
		// Turns on load-more with a page size of 30; onLoadMoreRequested fires when the list
		// scrolls to its end.
		artRvAdapter.openLoadMore(30, true);
		artRvAdapter.setOnLoadMoreListener(this);
		artRvAdapter.setOnRecyclerViewItemClickListener(this);
		
		emptyView = new ImageView(this);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setImageDrawable(getResources().getDrawable(R.drawable.no_arts));
		artRvAdapter.setEmptyView(emptyView);
		artRv.setAdapter(artRvAdapter);
		deptListManager = new DeptArtManager(this);
		// The department request starts the load chain; its reply in OnBack triggers the first
		// article search.
		deptListManager.sendRequest();
	}
	
	/**
	 * True when the publish-type filter chose its second option; read by doRequest.
	 */
	private boolean ishot = false;
	
	@Override
	@OnClick({ R.id.search_lt, R.id.dept_lt, R.id.public_type_ll }) public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.search_lt://搜索
				ActivityUtile.startActivity(SearchArtActivity.class);
				break;
			case R.id.dept_lt://所属科室
				// The tab label stays selected while its dropdown is open; the listeners below
				// clear it on a choice or on dismissal.
				departmentTypeLin.setSelected(true);
				// The 0.5dp vertical offset is converted to whole pixels by truncation, e.g. 1px
				// at density 2.0 but 0px at density 1.5.
				deptMenuView.showDropDownDimmed(filterContainer, 0,
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()), this);
				break;
			case R.id.public_type_ll://发布类型
				selectPublicTypeTv.setSelected(true);
				selectTypeAdapter.showNewsFilter(-1);
				selectWindow.showDropDownAt(filterContainer, 0,
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()), this);
				break;
		}
	}
	
	@Override public void OnBack(int type, Object result, String code, String message) {
		switch (type) {
			//请求失败
			case SearchArtManager.RESPONSE_CODE:
			case DeptArtManager.RESPONSE_CODE:
				// Both failure codes lead to the same failed-loading state.
				loadingFailed();
				break;
			//文章列表
			case SearchArtManager.REQUEST_CODE:
				ResultObject listResult = (ResultObject) result;
				// A first page replaces the adapter's rows, so a new filter starts a fresh list;
				// later pages are appended.
				if (listResult.getPaginator().isFirstPage())
					artRvAdapter.setNewData(listResult.getList());
				else {
					artRvAdapter.addData(listResult.getList());
				}
				// hasNextPage decides whether load-more stays active; after the last page the
				// adapter stops asking for more.
				artRvAdapter.notifyDataChangedAfterLoadMore(listResult.getPaginator().isHasNextPage());
				loadingSucceed();
				break;
			//科室列表
			case DeptArtManager.REQUEST_CODE:
				List<SysGbDept> depts = (List<SysGbDept>) result;
				// With no departments the method returns here, so no article search starts, and
				// dialogDismiss and super.OnBack are skipped.
				if (depts == null || depts.size() == 0)
					return;
				// The prepended entry sets only a name, so choosing it sends whatever gbDeptCode a
				// new SysGbDept holds, which this code never assigns.
				SysGbDept sysGbDept = new SysGbDept();
				sysGbDept.gbDeptName = "全部科室";
				depts.add(0, sysGbDept);
				deptMenuView.setDepts(depts);
				doRequest();
				break;
		}
		dialogDismiss();
		super.OnBack(type, result, code, message);
	}
	
	@Override public void onLoadMoreRequested() {
		// Uses the manager created in doRequest; load-more fires only after a search has filled
		// the list.
		searchArtManager.loadNextPage();
	}
	
	@Override public void onItemClick(View view, int i) {
		ActivityUtile.startActivity(ArtDetailActivity.class, artRvAdapter.getItem(i).docArticle.articleId);
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void RefreshArt(RefreshArtEvent event) {
		// Events carry a target class name, and only events naming this activity's class rerun the
		// search.
		if (!event.isTarget(this.getClass().getName()))
			return;
		doRequest();
	}
	
	class DeptMenuClick implements DeptMenuView.OnDeptClickListener {
		
		@Override public void onDeptSelected(SysGbDept dept, boolean isSearch) {
			departmentTypeLin.setSelected(false);
			departmentTypeLin.setText(dept.gbDeptName);
			gbDeptCode = dept.gbDeptCode;
			// The new department code is stored before doRequest reads it, and the progress dialog
			// is shown until OnBack dismisses it.
			doRequest();
			dialogShow();
		}
		
		@Override public void onMenuDismissed() {
			departmentTypeLin.setSelected(false);
			selectPublicTypeTv.setSelected(false);
		}
	}
	
	class OptionMenuClick implements SelectWindow.OnPopupSelectListener {
		@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			departmentTypeLin.setSelected(false);
			selectPublicTypeTv.setSelected(false);
			
			int mode = selectTypeAdapter.getMode();
			String value = selectTypeAdapter.getTypeName(position);
			//发布类型筛选
			if (mode == 4) {
				// Only mode 4, the publish-type list, applies the choice: the label shows the
				// option text, and position 1 enables the hot filter while any other position
				// clears it.
				selectPublicTypeTv.setText(value);
				ishot = position == 1;
				doRequest();
			}
		}
		
		@Override public void onDismissed() {
			departmentTypeLin.setSelected(false);
			selectPublicTypeTv.setSelected(false);
		}
	}
	
}
