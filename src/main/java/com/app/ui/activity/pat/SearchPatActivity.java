/*
 * Patient search screen: a text listener on searchPatEt passes each new text to PatListManager as
 * the display name to search for, and OnBack puts the list from a firstCode reply into the
 * adapter. initview binds the list and starts with a null name. Tapping a result opens
 * PatDetailActivity with that item.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.PatListManager;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.pat.SearchPatAdapter;
import com.app.ui.manager.KeyboardManager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchPatActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener {


    PatListManager patListManager;

    @BindView(R.id.rv)
    RecyclerView rv;

    SearchPatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pat);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * The manager is created on the first call and reused, so every search goes through the same
     * instance.
     */
    public void searchForName(String name) {
        if (patListManager == null)
            patListManager = new PatListManager(this);
        patListManager.setPatDisplayname(name);
    }

    private void initview() {
        setBarBack();
        setBarTvText(2, "取消");
        setViewColor(-12791857, -13421773, -6710887, -1);
        searchPatEt.setVisibility(View.VISIBLE);
        searchPatEt.addTextChangedListener(new TextChangeListener());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchPatAdapter();
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        KeyboardManager.focusEditText(this, searchPatEt);
        // Starts with a null name, before the user has typed anything.
        searchForName(null);
    }

    /**
     * Clears the search field instead of leaving the screen.
     */
    @Override
    protected void option() {
        searchPatEt.setText("");
    }

    @Override
    public void OnBack(int id, Object object, String msg, String tag) {
        if (id == PatListManager.firstCode) {
            // Only a firstCode reply changes the list; other ids just go to super.OnBack.
            adapter.setNewData((List) object);
        }
        super.OnBack(id, object, msg, tag);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, so each keystroke passes a new name to the manager.
        searchForName(s.toString());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the adapter's item at the tapped position as the Serializable extra for
        // PatDetailActivity.
        ActivityUtile.startActivityWithSerializable(PatDetailActivity.class, adapter.getItem(position));
    }
}
