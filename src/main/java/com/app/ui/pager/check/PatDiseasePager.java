/*
 * Shows a patient record's HTML content in a WebView. The constructor keeps the record, and
 * onViewCreated inflates the layout, binds wv and emptyView through ButterKnife and then calls
 * loadContent, which decodes the content and shows either the WebView or the empty view.
 */
package com.app.ui.pager.check;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.Emr3VGpBrryjl;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

import java.net.URLDecoder;

/**
 * @Description :入院诊断
 */

public class PatDiseasePager extends BaseViewPager {

    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.emtpy_lt)
    LinearLayout emptyView;
    Emr3VGpBrryjl diseaseInfo;

    public PatDiseasePager(BaseActivity baseActivity, Emr3VGpBrryjl ad) {
        super(baseActivity);
        diseaseInfo = ad;
    }

    @Override
    protected View onViewCreated() {
        View root = View.inflate(baseActivity, R.layout.pat_disease_pager_layout, null);
        ButterKnife.bind(this, root);
        loadContent();
        return root;
    }


    private void loadContent() {
        String content = null;
        try {
            // Content is expected to be URL-encoded; if decoding throws, for example on a
            // malformed percent sequence, the raw content is used instead.
            content = URLDecoder.decode(diseaseInfo.getContent(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            content = diseaseInfo.getContent();
        }
        // Null or empty content shows the empty view instead, but the WebView below still loads
        // while hidden.
        if (TextUtils.isEmpty(content)) {
            emptyView.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
        }
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBlockNetworkImage(false);
        // The prepended style removes image borders and scales images to the view width.
        wv.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>" + content, "text/html", "utf-8", null);
    }
}
