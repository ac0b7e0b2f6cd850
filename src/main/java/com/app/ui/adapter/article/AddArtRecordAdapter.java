/*
 * Shows recorded voice clips (MediaData) for AddArtVoiceActivity, with one row per clip offering
 * play/stop, rename, delete and send, and tracks at most one playing row. Tapping a row's icon
 * stores its position in playingPosition, rebinds the list and asks the shared MediaManager to
 * play the clip. getItemView then points currentSeekBar and currentScheduleTv at that row's views.
 * The MediaListener registered in the constructor pushes player progress into those two views and
 * clears the playing state on completion, while user drags on the current seek bar seek the
 * player. Select mode stops playback and ignores row actions.
 */
package com.app.ui.adapter.article;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.article.AddArtVoiceActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.ui.bean.MediaData;
import com.app.ui.view.RecordSeekBar;
import com.app.utiles.other.DLog;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

public class AddArtRecordAdapter extends AbstractBaseAdapter<MediaData> {
    /**
     * Held in seek-bar units and reset to 0 on completion, on resetPlayback and when the bound
     * seek bar shows a different clip.
     */
    private int currentProgress; //当前进度
    /**
     * 正在播放的位置
     */
    private int playingPosition = -1;
    /**
     * When true, row actions are ignored and the action texts use the select-mode color.
     */
    private boolean selectMode;
    /**
     * 记录当前的进度条
     */
    private RecordSeekBar currentSeekBar;
    /**
     * Paired with currentSeekBar, both pointing into the playing row's current, possibly recycled,
     * views and null after resetPlayback.
     */
    private TextView currentScheduleTv;
    private ListView listView;
    private AddArtVoiceActivity activity;

    public AddArtRecordAdapter(AddArtVoiceActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
        // One listener is registered per adapter instance on the shared MediaManager, and it reads
        // this adapter's fields on every callback.
        MediaManager.getInstance().addProgressListener(new MediaListener(), true);
    }

    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onPrepared2(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onCompletion2(MediaPlayer mediaPlayer) {
            // Clearing the position and progress, then rebinding, returns every row to the stopped
            // icon with progress 00:00.
            playingPosition = -1;
            currentProgress = 0;
            DLog.logError("------", "播放完成");
            notifyDataSetChanged();
        }

        @Override
        public void onError2(MediaPlayer mediaPlayer, int what, int extra) {

        }

        @Override
        public void onProgress(String url, String path, int progress, int max) {

            // Progress is pushed only while the playing row is on screen, since currentSeekBar may
            // otherwise be a recycled view now showing another row.
            int last = listView.getLastVisiblePosition();
            int first = listView.getFirstVisiblePosition();
            if (playingPosition < first) {
                return;
            }
            if (playingPosition > last) {
                return;
            }

            if (currentScheduleTv == null) {
                return;
            }
            if (currentSeekBar == null) {
                return;
            }
            // The tag holds the thumbnailPath the seek bar was last bound to, so a mismatch means
            // these views belong to a different clip than the one playing.
            String tag = (String) currentSeekBar.getTag();
            if (!tag.equals(path)) {
                currentProgress = 0;
                return;
            }

            // progress is in milliseconds, rounded to whole seconds
            currentProgress = (int) ((progress / 1000d) + 0.5d);
            // For example, progress 2499 gives 2.999 and shows 2, while 2500 gives 3.0 and shows
            // 3; the same value moves the seek bar.
            currentScheduleTv.setText(DateUtile.formatDuration(currentProgress));
            currentSeekBar.setProgress(currentProgress);
        }

        @Override
        public void onStopped(String url, String path) {

        }
    }


    public void setSelectMode(boolean selectMode) {
        if (this.selectMode == selectMode) {
            return;
        }
        // Entering select mode stops playback first; leaving it does not restart anything.
        if (selectMode) {
            resetPlayback();
        }
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void renameRecord(int position, String name) {
        items.get(position).fileName = name;
        notifyDataSetChanged();
    }


    public void removeRecord(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Only the first item whose thumbnailPath equals path gets the url; path must not be null, and
     * the list is rebound even when nothing matches.
     */
    public void updateRecordUrl(String path, String url) {
        for (int i = 0; i < items.size(); i++) {
            MediaData mediaData = items.get(i);
            if (path.equals(mediaData.thumbnailPath)) {
                mediaData.url = url;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does not rebind the list; setSelectMode and notifyItemPartClick call notifyDataSetChanged
     * themselves after it.
     */
    public void resetPlayback() {
        MediaManager.getInstance().stopPlayback();
        playingPosition = -1;
        currentProgress = 0;
        currentSeekBar = null;
        currentScheduleTv = null;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MediaData mediaData = items.get(position);
        holder.articleVoiceTv.setText(mediaData.fileName);
        holder.articleVoiceSb.setPadding(10, 0, 10, 0);
        // mediaType is used as the clip length, both as the seek-bar maximum and for the
        // total-time text.
        int duration = mediaData.mediaType;
        holder.articleVoiceSb.setMax(mediaData.mediaType);
        // A fresh listener replaces whatever one a recycled row carried.
        holder.articleVoiceSb.setOnSeekBarChangeListener(new SeekBarChangeListener());
        holder.articleVoiceTimeTv.setText(DateUtile.formatDuration(duration));

        int color;
        if (selectMode) {
            color = 0xFF999999;
        } else {
            color = 0xFF333333;
        }

        if (playingPosition == position) {
            // The previous tag must be read before setTag overwrites it. For example, after a new
            // clip is tapped, currentSeekBar still carries the old clip's path, so the new row
            // starts at 0, while rebinding the same clip keeps currentProgress.
            String path = "";
            if (currentSeekBar != null) {
                path = (String) currentSeekBar.getTag();
            }
            currentScheduleTv = holder.articleVoiceScheduleTv;
            currentSeekBar = holder.articleVoiceSb;
            currentSeekBar.setTag(mediaData.thumbnailPath);
            holder.articleVoiceIv.setImageResource(R.mipmap.voice_start);
            holder.articleVoiceSb.setDrag(false);
            int schedule;
            if (path.equals(mediaData.thumbnailPath)) {
                schedule = currentProgress;
            } else {
                schedule = 0;
            }
            holder.articleVoiceSb.setProgress(schedule);
            holder.articleVoiceScheduleTv.setText(DateUtile.formatDuration(schedule));
        } else {
            holder.articleVoiceIv.setImageResource(R.mipmap.voice_stop);
            holder.articleVoiceSb.setProgress(0);
            holder.articleVoiceSb.setDrag(true);
            holder.articleVoiceScheduleTv.setText("00:00");
        }
        holder.articleVoiceIv.setOnClickListener(new Click(position));

        int viewVisible;
        // The spacer shows only under the last row; with 5 items, only position 4 shows it.
        if (position + 1 == items.size()) {
            viewVisible = View.VISIBLE;
        } else {
            viewVisible = View.GONE;
        }

        holder.view.setVisibility(viewVisible);

        holder.voiceDeleteTv.setTextColor(color);
        holder.voiceNameRestTv.setTextColor(color);
        holder.voiceSendTv.setTextColor(color);

        holder.voiceNameRestTv.setOnClickListener(new Click(position));
        holder.voiceDeleteTv.setOnClickListener(new Click(position));
        holder.voiceSendTv.setOnClickListener(new Click(position));

        return convertView;
    }

    @Override
    protected void notifyItemPartClick(int position, int id) {
        // In select mode every row action, including play, is ignored.
        if (selectMode) {
            return;
        }
        switch (id) {
            case R.id.article_voice_iv:
                // Tapping the playing row's icon stops playback. Another row becomes playing and
                // is rebound before play is called, so its views are already current when progress
                // arrives.
                if (position == playingPosition) {
                    resetPlayback();
                    notifyDataSetChanged();
                } else {
                    MediaData mediaData = items.get(position);
                    playingPosition = position;
                    notifyDataSetChanged();
                    DLog.logError("播--", "mediaUrl:" + mediaData.url + " mediaPath:" + mediaData.thumbnailPath);
                    MediaManager.getInstance().play(mediaData.url, mediaData.thumbnailPath);
                }
                break;
            case R.id.voice_name_rest_tv:
                activity.recordRestName(position);
                break;
            case R.id.voice_delete_tv:
                activity.recordDelete(position);
                break;
            case R.id.voice_send_tv:
                activity.recordSend(position);
                break;
        }
    }

    /**
     * The fields are filled when the constructor calls ButterKnife.bind, and they are cleared by
     * the matching binder's unbinder.
     */
    class ViewHolder {
        @BindView(R.id.article_voice_iv)
        ImageView articleVoiceIv;
        @BindView(R.id.article_voice_tv)
        TextView articleVoiceTv;
        @BindView(R.id.article_voice_sb)
        RecordSeekBar articleVoiceSb;
        @BindView(R.id.article_voice_schedule_tv)
        TextView articleVoiceScheduleTv;
        @BindView(R.id.article_voice_time_tv)
        TextView articleVoiceTimeTv;
        @BindView(R.id.article_voice_rl)
        RelativeLayout articleVoiceRl;
        @BindView(R.id.voice_delete_tv)
        TextView voiceDeleteTv;
        @BindView(R.id.voice_name_rest_tv)
        TextView voiceNameRestTv;
        @BindView(R.id.voice_send_tv)
        TextView voiceSendTv;
        @BindView(R.id.view)
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A single stateless listener type is shared by all rows; it relies on the adapter's
     * currentSeekBar to tell which row is playing.
     */
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The setProgress calls in onProgress and getItemView also trigger this callback;
            // skipping non-user changes keeps them from seeking the player.
            if (!fromUser) {
                return;
            }
            // Drags on rows that are not playing move only their own bar and never reach the
            // player.
            if (seekBar != currentSeekBar) {
                return;
            }
            currentProgress = progress;
            // Seek-bar units are scaled by 1000 before seeking, so position 3 seeks to 3000.
            progress = progress * 1000;
            DLog.logError("设置播放进度", "---" + progress + " fromUser:" + fromUser);
            MediaManager.getInstance().seekAndResume(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


}
