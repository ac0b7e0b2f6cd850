/*
 * Lets the doctor add a booking slot for a selected patient, with one pager page per hospital
 * source. Requests run in a fixed chain through OnBack. The patient is loaded first, either as a
 * common patient when a compatId exists or as patient detail by followId. Either success builds
 * orderData and calls setDocData, which fills the doctor header and only then requests the
 * doctor's book-source list. Only once that list arrives does setPager build the pages, so every
 * page receives the orderData set earlier. Any of the three failure codes ends in loadingFailed.
 */
package com.app.ui.activity.plus.pager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatDetailManager;
import com.app.net.manager.plus.BookDocListManager;
import com.app.net.manager.plus.ComPatInfoManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.order.OrderData;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.SysCommonPat;
import com.app.net.res.plus.SysBookDocVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.plus.PlusBookPager;
import com.app.ui.view.ViewPagerNotSlide;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;
import java.util.List;

public class PlusBookActivity extends NormalActionBar {

	@BindView(R.id.doc_iv)
	ImageView docIv;
	@BindView(R.id.doc_name_tv)
	TextView docNameTv;
	@BindView(R.id.doc_hos_tv)
	TextView docHosTv;
	@BindView(R.id.doc_dept_tv)
	TextView docDeptTv;
	@BindView(R.id.view_pager_indicator)
	TabLayout viewPagerIndicator;
	@BindView(R.id.view_pager)
	ViewPagerNotSlide viewPager;

	private FollowDocpatVoResult selectPat;

	PatDetailManager detailManager;
	ComPatInfoManager comPatInfoManager;
	BookDocListManager bookDocListManager;

	private OrderData orderData;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plus_book, true);
		ButterKnife.bind(this);
		setBarBack();
		setBarTvText(1, "加号");
		setBarColor();

		// The "bean" extra must hold a FollowDocpatVoResult with followDocpat set, because both
		// branches below read it.
		selectPat = (FollowDocpatVoResult) getObjectExtra("bean");

		detailManager = new PatDetailManager(this);
		bookDocListManager = new BookDocListManager(this);
		comPatInfoManager = new ComPatInfoManager(this);

		// An empty or null compatId means the patient is loaded by followId instead.
		if (!TextUtils.isEmpty(selectPat.followDocpat.compatId)) {
			comPatInfoManager.setCompatId(selectPat.followDocpat.compatId);
			comPatInfoManager.send();
		} else {
			detailManager.prepareDetail(selectPat.followDocpat.followId);
			detailManager.sendRequest();
		}
	}

	public void setDocData() {
		SysDoc doc = baseApplication.getSysDoc();
		ImageLoadingUtile.loadCircleImage(this, doc.docAvatar, R.mipmap.default_head_doc, docIv);

		String name = doc.docName;
		String title = doc.docTitle;
		// Name and title are combined only when both are present, passed as name and "  " plus
		// title. Otherwise the name alone is shown.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(title)) {
			Spanned text = StringUtile.buildSpanned(new String[]{name}, new String[]{"  " + title});
			docNameTv.setText(text);
		} else {
			docNameTv.setText(name);
		}

		docDeptTv.setText(doc.docDeptName);

		// Sent only here, after orderData exists, so that the pages built from the reply can share
		// it.
		bookDocListManager.setDocId(doc.docId);
		bookDocListManager.send();
	}

	@Override
	public void OnBack(int action, Object object, String msg, String other) {
		switch (action) {
			case ComPatInfoManager.REQUEST_CODE:
				SysCommonPat commonPat = (SysCommonPat) object;
				orderData = new OrderData();
				orderData.sysCommonPat = commonPat;
				setDocData();
				break;
			// The detail reply replaces the selected patient, and orderData takes that patient's
			// sysPat rather than a common patient.
			case PatDetailManager.firstCode:
				selectPat = (FollowDocpatVoResult) object;
				orderData = new OrderData();
				orderData.sysPat = this.selectPat.sysPat;
				setDocData();
				break;
			case BookDocListManager.REQUEST_CODE:
				loadingSucceed();
				List<SysBookDocVo> bookDocVos = (List<SysBookDocVo>) object;
				if (bookDocVos != null && bookDocVos.size() != 0) {

					// With exactly one source, the tab strip is hidden. For example, two sources
					// show two tabs.
					if (bookDocVos.size() == 1) viewPagerIndicator.setVisibility( View.GONE );
					else viewPagerIndicator.setVisibility( View.VISIBLE );

					// The header shows the first source's hospital, which is also the first tab.
					docHosTv.setText(bookDocVos.get(0).bookHosName);
					setPager( bookDocVos );
				} else {
					// An empty or null list shows a toast and closes the screen, because there is
					// nothing to book.
					ToastUtile.showToast( "暂无加号号源" );
					finish();
				}
				break;
			case PatDetailManager.secondCode:
			case ComPatInfoManager.RESPONSE_CODE:
			case BookDocListManager.RESPONSE_CODE:
				loadingFailed();
				break;
		}
		// Runs after every case, including codes not handled above.
		super.OnBack(action, object, msg, other);
	}


	private void setPager(List<SysBookDocVo> data) {
		ArrayList<String> titles = new ArrayList<>();
		ArrayList<BaseViewPager> views = new ArrayList<>();
		// Titles and pages are added in the same loop, so index i of each refers to the same
		// source.
		for (SysBookDocVo bookDocVo : data) {
			titles.add( bookDocVo.bookHosName );
			views.add( new PlusBookPager(this, orderData, bookDocVo) );
		}

		ViewPagerStringAdapter adapter = new ViewPagerStringAdapter(views, titles);
		viewPager.setAdapter( adapter );
		viewPagerIndicator.setupWithViewPager( viewPager );
	}

}
