/*
 * Shows the doctor's patient list as one or more pager pages under a tab strip. The mode comes
 * from the "arg0" string extra and is read in onNewIntent, so a fresh launch and a re-delivered
 * intent run the same setup. getViews and getTitles build parallel lists with the same conditions,
 * and the adapter pairs them by index. Only mode 2 adds pages chosen by the signed-in doctor's
 * hospital name. The adapter is kept so that onDestroy can tear the pages down.
 */
package com.app.ui.activity.plus.pager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.plus.PatListPager;
import com.app.ui.pager.plus.PatListPager1;
import com.app.ui.pager.plus.PatListPager2;
import com.app.ui.view.ViewPagerNotSlide;

import java.util.ArrayList;

public class PatListActivity1 extends NormalActionBar {

	@BindView(R.id.view_pager_indicator)
	TabLayout indicator;
	@BindView(R.id.view_pager)
	ViewPagerNotSlide viewPager;

	int type;
	private ViewPagerStringAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pat_list1);
		ButterKnife.bind(this);

		setBarBack();
		setBarTvText(1, "我的患者");
		setBarColor();

		// Routes the launch intent through onNewIntent so that parsing the mode and building the
		// pager live in one place.
		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Integer.valueOf throws NumberFormatException if the extra is missing or not numeric.
		type = Integer.valueOf(intent.getStringExtra("arg0"));
		initViewPager();
	}

	//--------------- tab --------------------

	private void initViewPager() {
		// Outside mode 2 there is only one page, so the tabs are hidden. In mode 2 they stay
		// visible even when only one page is built.
		if (type != 2) indicator.setVisibility( View.GONE );
		this.adapter = new ViewPagerStringAdapter(getViews(), getTitles());
		viewPager.setAdapter( adapter );
		indicator.setupWithViewPager( viewPager );
	}

	private ArrayList<BaseViewPager> getViews() {
		ArrayList<BaseViewPager> views = new ArrayList<>();
		// The first page is always added and matches the first title in getTitles.
		views.add( new PatListPager(this, type) );
		if (type != 2) {
			return views;
		}
		// One hospital is matched exactly and the other by substring. If a name passed both
		// checks, three pages would be built, in the same order as the three titles.
		if (baseApplication.getSysDoc().docHosName.equals("浙医二院")) {
			views.add( new PatListPager1(this) );
		}
		if (baseApplication.getSysDoc().docHosName.contains("长兴")) {
			views.add(new PatListPager2(this, type));
		}
		return views;
	}

	private ArrayList<String> getTitles() {
		ArrayList<String> titles = new ArrayList<>();
		titles.add( "关注我的" );
		// Must use the same conditions as getViews. For example, mode 2 with a name matching only
		// the substring check gives two pages and two titles. A mismatch would label pages wrongly
		// or miss titles.
		if (type != 2) {
			return titles;
		}
		if (baseApplication.getSysDoc().docHosName.equals("浙医二院")) {
			titles.add("浙二医院");
		}
		if (baseApplication.getSysDoc().docHosName.contains("长兴")) {
			titles.add("长兴人民医院");
		}
		return titles;
	}

	@Override
	protected void onDestroy() {
		// The patient page registered on the bus when its view was made.
		adapter.destroyPages();
		super.onDestroy();
	}
}
