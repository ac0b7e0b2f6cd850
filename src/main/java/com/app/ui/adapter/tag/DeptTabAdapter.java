/*
 * Supplies the tag flow layout with one TextView per booking scheme, each labelled with its
 * department name.
 */
package com.app.ui.adapter.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.net.res.order.BookSchemeVo;
import com.app.ui.view.tagflowlayout.FlowLayout;
import com.app.ui.view.tagflowlayout.TagAdapter;
import com.gj.doctor.R;

import java.util.List;

public class DeptTabAdapter extends TagAdapter<BookSchemeVo> {

    private LayoutInflater inflater;
    private Context context;
    private View anchorView;
    public DeptTabAdapter(List<BookSchemeVo> datas, Context context, View anchorView) {
        super(datas);
        this.context = context;
        this.anchorView = anchorView;
        // The inflater is created once here from the given context and reused for every tag view.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(FlowLayout parent, int position, BookSchemeVo bs) {
        // Passing false leaves adding the view to the flow layout, while parent still supplies the
        // layout params. The root of R.layout.tv must be a TextView, or the cast fails.
        TextView view = (TextView) inflater.inflate(R.layout.tv,parent,false);
        view.setText(bs.deptName);
        return view;
    }
}
