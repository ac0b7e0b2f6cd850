/*
 * Searches patients by keyword. Pressing send or Enter in the field passes the text to
 * PatKeyListManager. Its result arrives in OnBack and replaces the adapter data; when the list is
 * empty, the adapter shows the inflated empty view. Typing only toggles the clear icon, and a tap
 * on a result opens PatCaseActivity with that item.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatKeyListManager;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.pat.PatKeyListAdapter;
import com.app.ui.manager.KeyboardManager;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatSearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel_import_iv)
    ImageView cancelImportIv;
    @BindView(R.id.rv)
    RecyclerView rv;
    PatKeyListManager patKeyListManager;
    PatKeyListAdapter adapter;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_search);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatKeyListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);

        searchEt.addTextChangedListener(new TextChangeListener());
        emptyView = View.inflate(PatSearchActivity.this, R.layout.chang_pat_empty_view, null);
        // MATCH_PARENT sizes make the empty view fill the list area.
        emptyView.setLayoutParams(
                new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        searchEt.setOnEditorActionListener(this);
        KeyboardManager.focusEditText(this, searchEt);
    }

    public void searchData(String content) {
        // The manager is created on the first search and reused for later ones.
        if (patKeyListManager == null) {
            patKeyListManager = new PatKeyListManager(this);
        }
        // The keyword is set before each request, so the request uses the latest text.
        patKeyListManager.setKeywords(content);
        patKeyListManager.sendRequest();
    }

    @OnClick({R.id.search_cancel_tv, R.id.cancel_import_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_tv:
                finish();
                break;
            case R.id.cancel_import_iv:
                // Only the field is cleared here; no new search is sent.
                searchEt.setText("");
                break;
        }

    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Trimming means spaces alone keep the clear icon hidden.
        String content = s.toString().trim();
        cancelImportIv.setVisibility(content.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnBack(int action, Object obj, String msg, String msgExt) {
        if (action == PatKeyListManager.firstCode) {
            rv.setVisibility(View.VISIBLE);
            List results = (List) obj;
            // A null result becomes an empty list, so the adapter shows the empty view.
            if (results == null) {
                results = new ArrayList<>();
            }
            adapter.setNewData(results);
        }
        super.OnBack(action, obj, msg, msgExt);
    }

    @Override
    public void onItemClick(View view, int i) {
        ActivityUtile.startActivityWithSerializable(PatCaseActivity.class, adapter.getItem(i));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so only the action id can be checked then.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String keyword = v.getText().toString();
            // The keyword is not trimmed, so a blank one such as "  " still goes to searchData.
            if (TextUtils.isEmpty(keyword)) {
                return true;
            } else {
                searchData(keyword);
            }
            // Returning true consumes the action either way.
            return true;
        }
        // Other actions return false and keep their default handling.
        return false;
    }
}
