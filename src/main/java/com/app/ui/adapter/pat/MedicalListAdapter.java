/*
 * Binds each medical history record: a date and time taken from modifyTime, or from createTime
 * when modifyTime is null, the record text, and a nested three-column grid of attachment images.
 * Tapping a grid image previews every attachment of that record, starting at the tapped one,
 * through the ImageSelectManager built in the constructor.
 */
package com.app.ui.adapter.pat;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.SysMedicalHistroyResult;
import com.app.ui.activity.pat.HealthRecordActivity;
import com.app.utiles.photo.ImageSelectManager;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalListAdapter extends BaseQuickAdapter<SysMedicalHistroyResult> {

    /**
     * Created once per adapter from the activity and shared by every row's click listeners.
     */
    ImageSelectManager imageSelectManager;
    public MedicalListAdapter(int layoutResId, List<SysMedicalHistroyResult> data, HealthRecordActivity activity) {

        super(layoutResId, data);
        this.imageSelectManager=new ImageSelectManager(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMedicalHistroyResult item)
    {
        String date;
        String time;
        // The last edit time wins; the creation time is used only when there has been no edit.
        if (item.modifyTime == null)
        {
            date = DateUtile.formatDate(item.createTime, DateUtile.FORMAT_RECORD_DATE);
            time = DateUtile.formatDate(item.createTime, DateUtile.FORMAT_RECORD_TIME);
        } else
        {
            date = DateUtile.formatDate(item.modifyTime, DateUtile.FORMAT_RECORD_DATE);
            time = DateUtile.formatDate(item.modifyTime, DateUtile.FORMAT_RECORD_TIME);
        }
        helper.setText(R.id.record_item_time_tv, date);
        helper.setText(R.id.record_item_time_tv1, time);
        helper.setText(R.id.record_item_content_tv, item.medContent);

        // Final so the anonymous click listener below can capture this record's list.
        final List<SysAttachment> attachments = item.sysAttachmentList;
        RecyclerView mCardImageRv = helper.getView(R.id.images_rv);
        // A fresh layout manager and image adapter are set on every bind, because the nested
        // RecyclerView may be recycled from a different record.
        mCardImageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        RecordImageApater imageApater = new RecordImageApater(R.layout.record_item_image,
                attachments);
        mCardImageRv.setAdapter(imageApater);
        imageApater.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                SysAttachment image = attachments.get(position);
                ArrayList<String> images = new ArrayList<String>();
                // Collects every attachment's image string so the preview can page through the
                // whole set; position gives the starting page.
                for (SysAttachment it : attachments)
                {
                    images.add(it.getImage());
                }
                imageSelectManager.previewPhotos(images, position);
            }
        });
    }

    /**
     * Previews only the first attachment's url; an empty list throws IndexOutOfBoundsException on
     * click.
     */
    class OnImageclickListenr implements View.OnClickListener{

        List<SysAttachment> images;

        OnImageclickListenr(List<SysAttachment> images){
            this.images=images;
        }

        @Override
        public void onClick(View v) {
            ArrayList<String> strings=new ArrayList<>();
            strings.add(images.get(0).url);
            imageSelectManager.previewPhotos(strings,0);
        }
    }
}
