/*
 * Shows the income screen as a tab bar over a view pager whose pages are built only after a team
 * list request answers. onCreate sets up the bar and starts the request. OnBack stores the list
 * when the code matches and then rebuilds the adapter. getView and getTitles use the same test on
 * accounts, so there are always as many titles as pages: one page when the list is null or empty,
 * two otherwise. onResume passes the resume on to every page, once an adapter exists.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.TeamListManager;
import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.TabActionBar;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.account.MineIncomePager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收入
 */
public class MineIncomeActivity extends TabActionBar {

	private TeamListManager mTeamListManager;
	/**
	 * Stays null until OnBack receives TEAM_LIST_CODE, and decides whether the second page exists.
	 */
	private List<TeamInfoVo> accounts;

	private ViewPagerStringIconAdapter viewPagerAdapter;

	@BindView(R.id.view_pager)
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notStatus();
		setContentView(R.layout.activity_mine_income, true);
		// Must run after setContentView so that view_pager exists in the layout when it is bound.
		ButterKnife.bind(this);
		setWihteBarBack();
		showLineGone();
		setGoneTabLine();
		setActionBarBackgColor(getResources().getColor(R.color.blue_color));
		mTeamListManager = new TeamListManager(this);
		doRequest();
	}

	@Override
	protected void doRequest() {
		super.doRequest();
		mTeamListManager.load();
	}

	/**
	 * Runs on every OnBack call, so each call builds a new adapter and new page objects.
	 */
	private void initview() {
		viewPagerAdapter = new ViewPagerStringIconAdapter(getView(), getTitles(), null);
		viewPager.setAdapter(viewPagerAdapter);
		setWithPager(viewPager);
	}

	private ArrayList<BaseViewPager> getView() {
		ArrayList<BaseViewPager> arrayList = new ArrayList<BaseViewPager>();
		arrayList.add(new MineIncomePager(this, 1));
		// The same test as in getTitles keeps page and title counts equal; for example, three
		// accounts give two pages and two titles.
		if (accounts != null && accounts.size() != 0) {
			arrayList.add(new MineIncomePager(this, 2, accounts));
		}
		return arrayList;
	}

	private ArrayList<String> getTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("我的收入");
		if (accounts != null && accounts.size() != 0) {
			titles.add("团队收入");
		}
		return titles;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before the first OnBack no adapter exists, so there are no pages to resume yet.
		if (viewPagerAdapter == null) {
			return;
		}
		for (int i = 0; i < viewPagerAdapter.getViewPager().size(); i++) {
			viewPagerAdapter.getViewPager().get(i).onResume();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void OnBack(int what, Object object, String msg, String other) {
		super.OnBack(what, object, msg, other);
		switch (what) {
		// team list loaded
		case TeamListManager.TEAM_LIST_CODE:
			// For this code the object must be a List of TeamInfoVo, or the cast throws; other
			// codes leave accounts as it was.
			accounts = (List<TeamInfoVo>) object;
			break;

		default:
			break;
		}
		// Runs for every code, so the pager is rebuilt even when no team list came back.
		loadingSucceed();
		initview();

	}

}
