/*
 * Shows the installed version passed in by the caller, under an action bar with a title and a back
 * control, with an update button routed through onClick.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

public class UpdateVersionActivity extends NormalActionBar{
	@BindView(R.id.version_old_tv)
	TextView version_oldTv;
	@BindView(R.id.version_new_tv)
	TextView version_newTv;
	@BindView(R.id.update_btn)
	Button updateBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_version);
		
		setBarColor();
		setBarTvText(1, "检查更新");
		setBarBack();
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout and version_oldTv is used two lines later.
		ButterKnife.bind(this);
		
		String version = getStringExtra("arg0");
		// A null extra would show as "Vnull", since Java string concatenation prints null as text.
		version_oldTv.setText("V" + version);
	}

	@Override
	@OnClick({ R.id.update_btn })
	public void onClick(View v) {
		// The parent's click handling runs first, then the id switch.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.update_btn:
			
			break;
		default:
			break;
		}
	}
}
