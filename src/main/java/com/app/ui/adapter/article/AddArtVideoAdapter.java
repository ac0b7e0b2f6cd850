/*
 * Fills a grid of recorded videos: each cell loads the image at the video's path and shows its
 * length as formatted seconds. Clicks stay off until setOnItemClickListener(true); after that, a
 * tap starts AddVideoDetailActivity with the cell's VideoData passed as a Serializable.
 */
package com.app.ui.adapter.article;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.activity.article.AddVideoDetailActivity;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.app.ui.bean.VideoData;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

/**
 * The video grid of AddArtVideoActivity: each cell shows the video's first frame and its length.
 * With clicks on, a tapped video opens AddVideoDetailActivity, as a new recording does.
 */
public class AddArtVideoAdapter extends BaseRecyclerViewAdapter<VideoData, AddArtVideoAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Read at bind time, so a change only reaches cells bound afterwards.
     */
    private boolean clickable;

    public AddArtVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_add_art_video, parent, false));
    }

    @Override
    protected void onCreateData(ViewHolder holder, int position) {
        // Final so the click listener below keeps this cell's item.
        final VideoData item = list.get(position);
        // url is the file path; description holds the length in ms.
        ImageLoadingUtile.loadImageOnly(activity, item.url, holder.videoIv);
        // description is parsed as milliseconds, or 0 if it does not parse, and integer division
        // drops the rest, so 65400 gives 65 seconds.
        holder.timeTv.setText(DateUtile.formatSeconds(NumberUtile.parseInt(item.description, 0) / 1000));
        // Set on every bind, so a recycled cell with clicks off loses the listener of the video it
        // showed before.
        holder.itemView.setOnClickListener(!clickable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtile.startActivityWithSerializable(AddVideoDetailActivity.class, item);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView videoIv;
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            videoIv = (ImageView) itemView.findViewById(R.id.video_iv);
            timeTv = (TextView) itemView.findViewById(R.id.video_time_tv);
        }
    }
}
