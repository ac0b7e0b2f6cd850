/*
 * Searches doctors to invite as the user types. onCreate reads the OptionMemeberBean extra. Its
 * docList marks already-chosen doctors in the adapter, and its name goes with every search query.
 * Each reply from SearchMemeberManager replaces the list in OnBack.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.conference.SearchMemeberManager;
import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.conference.SearchMemeberAdapter;
import com.app.ui.bean.OptionMemeberBean;

import java.util.List;

public class SearchMemeberActivity extends NormalActionBar {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;


    SearchMemeberAdapter adapter;


    SearchMemeberManager searchMemeberManager;

    OptionMemeberBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_memeber);
        ButterKnife.bind(this);

        setBarTvText(1, "邀请参会人员");
        setBarBack();
        setBarColor();

        // The bean must be present, because initview and every search read it.
        bean= (OptionMemeberBean) getObjectExtra("bean");
        searchMemeberManager=new SearchMemeberManager(this);

        initview();


    }

    private void initview() {

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SearchMemeberAdapter(R.layout.option_memeber_long_item);
        rv.setAdapter(adapter);

        searchEt.addTextChangedListener(new BaseActivity.TextChangeListener());


        // Marks the current selection in the adapter before any results arrive.
        adapter.setDocsSelect(bean.docList);

    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String string=s.toString();

        // Empty text sends no request and returns before super is called.
        if (TextUtils.isEmpty(string)){
            return;
        }

        // Sends bean.name as the first parameter along with the typed text.
        searchMemeberManager.setSearchParams(bean.name,string);
        searchMemeberManager.submit();

        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void OnBack(int tag, Object object, String string, String exception) {
        switch (tag) {
            case SearchMemeberManager.SEARCH_REQUEST_CODE:
                List<SysDoc> list= (List<SysDoc>) object;
                // The result replaces the list as received, whether null or empty.
                adapter.setNewData(list);
                break;
        }
        super.OnBack(tag, object, string, exception);
    }

    @Override
    @OnClick(R.id.delete_iv)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.delete_iv:
                // onTextChanged ignores empty text, so clearing the field leaves the previous
                // results listed.
                searchEt.setText("");
                break;
        }
    }
}
