/*
 * Lists a doctor's numbered booking slots, one text line per BookNum that combines its number and
 * time, with views reused through a ViewHolder stored as the row's tag.
 */
package com.app.ui.adapter.registered;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.order.BookNum;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.doctor.R;

public class DocOptionTimeAdapter extends AbstractBaseAdapter<BookNum> {


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null) {
            // The layout is inflated from the parent's context, because this adapter holds no
            // context of its own.
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        BookNum bookNum = items.get(position);


        String time = bookNum.getTime();
        // A "00:00" time is dropped so the row shows the number alone. For example, numNo 5 with
        // "08:30" reads "5号   08:30", and with "00:00" it reads "5号   ".
        if("00:00".equals(time)){
            time ="";
        }

        holder.timeTv.setText(bookNum.numNo+"号   "+time);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
