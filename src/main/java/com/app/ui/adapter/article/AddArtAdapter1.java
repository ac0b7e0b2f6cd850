/*
 * Edits an article as a reorderable list of text, image, audio and video blocks, and tracks the
 * one playing block in payIndex. When the playing audio row is bound, its seek bar, progress text,
 * length text and icon are captured into fields, and the shared MediaManager listener updates
 * them. Deleting, dragging, scrolling and starting a video each adjust or clear payIndex so it
 * keeps pointing at the playing item. Text edits are written straight into the item's content.
 */
package com.app.ui.adapter.article;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.net.res.article.DocArticleContentApp;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.article.AddArtActivity1;
import com.app.ui.view.RecordSeekBar;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.ui.view.play.PlayVideo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑适配器
 */
public class AddArtAdapter1 extends BaseQuickAdapter<DocArticleContentApp> {
    /**
     * Position of the playing audio or video row, or -1 when nothing plays. convert compares it
     * with each bound position to choose the playing or idle look.
     */
    private int payIndex = -1;
    /**
     * Views of the playing audio row. convert sets them when that row is bound, and stopVoice
     * clears them. The media callbacks return early while they are null.
     */
    private RecordSeekBar recordSeekBar;
    private TextView scheduleTv, timeLengthTv;
    /**
     * Playback position of the current audio in whole seconds. It is reused when the playing row
     * is rebound with the same path.
     */
    private int seekBar;
    private ImageSelectManager imageSelectManager;
    private PlayVideo playView;
    private ImageView soundIv;

    /**
     * Starts with an empty list, stops a video whose row scrolls out of view, and registers a
     * progress listener with the shared MediaManager.
     */
    public AddArtAdapter1(RecyclerView recycleView) {
        super(R.layout.add_art_item1, new ArrayList<>());
        recycleView.addOnScrollListener(new ScrollListener(recycleView));
        MediaManager.getInstance().addProgressListener(new MediaListener(), true);
    }

    class MediaListener implements MediaManager.OnMediaListener{
        @Override
        public void onProgress(String mediaUrl, String mediaPath, final int pos, int duration) {
            if(scheduleTv==null)return ;
            if (recordSeekBar == null) return;
            // The local file wins over the network url, which matches the path convert stores as
            // the seek bar's tag.
            String path = TextUtils.isEmpty(mediaPath) ? mediaUrl : mediaPath;
            if (!((String) (recordSeekBar.getTag())).equals(path)) {
                seekBar = 0;
            }
            // Rounds milliseconds to the nearest second: pos 2600 gives 2.6 + 0.5 = 3.1, which is
            // cast to 3.
            seekBar = (int) (pos / 1000.0 + 0.5);
            scheduleTv.setText(DateUtile.formatSeconds(seekBar));
            recordSeekBar.setProgress(seekBar);
        }
        @Override
        public void onCompletion2(MediaPlayer mp) {
            payIndex = -1;
            seekBar = 0;
            // stopVoice resets the captured row to idle and releases its views.
            stopVoice();
            DLog.logError("------","播放完成");
        }
        @Override
        public void onPrepared2(MediaPlayer mp) {
            // Milliseconds are cut to whole seconds (95400 becomes 95). The result is stored on
            // the playing item, so later binds use it as the seek bar max.
            int duration=mp.getDuration() / 1000;
            getItem(payIndex).voiceLength=duration;
            recordSeekBar.setMax(duration);
            timeLengthTv.setText(DateUtile.formatSeconds(duration));
        }
        @Override
        public void onError2(MediaPlayer mp, int what, int extra) {}

        @Override
        public void onStopped(String mediaUrl, String mediaPath) {}
    }

    /**
     * 删除对象
     */
    public void delete(int index) {
        // Only the playing row needs its media stopped. For any other row contentType stays empty,
        // and neither branch below runs.
        String contentType="";
        if (payIndex == index) {
            contentType=getItem(index).contentType;
        }
        if("VIDEO".equals(contentType)){//视频
            stopVideo();
        }
        if("AUDIO".equals(contentType)){//音频
            stopVoice();
            payIndex=-1;
        }

        // Rows after the removed one shift up, so a playing row below it moves with them. For
        // example, payIndex 5 with index 2 becomes 4.
        if (payIndex != -1&&index<payIndex) {
            payIndex-=1 ;
        }
        getData().remove(index);
        // Refreshes every row, because click listeners and video tags hold positions taken at bind
        // time.
        notifyDataSetChanged();
    }

    /**
     * 初始化控件
     */
    public void initDrag(ItemTouchHelper itemTouchHelper) {
        // Drags start from the article_drag_tv view in each row.
        enableDragItem(itemTouchHelper, R.id.article_drag_tv, true);
        setOnItemDragListener(onItemDragListener);
    }

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        // Position where the current drag began; onItemDragEnd needs it to remap payIndex.
        private int dragPosition;

        @Override public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            // While a row is dragged, its content is hidden and a compact label and icon from the
            // item are shown instead.
            dragPosition = position;
            ((LinearLayout) viewHolder.itemView.findViewById(R.id.content_lt)).setVisibility(View.GONE);
            ((RelativeLayout) viewHolder.itemView.findViewById(R.id.drag_lt)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.itemView.findViewById(R.id.drag_text_tv)).setText(getItem(position).getDragText());
            ImageView iconIV = (ImageView) viewHolder.itemView.findViewById(R.id.icon_iv);
            ImageLoadingUtile.loadImage(mContext, "", getItem(position).getDragIncn(), iconIV);
        }

        @Override public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder2, int to) {}

        @Override public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
            // Keeps payIndex on the playing item. If the dragged item is the playing one, payIndex
            // takes the new position. An item moved from above to at or below the playing row
            // shifts it up; one moved from below to at or above shifts it down. Example: payIndex
            // 3, drag from 1 to 4, and payIndex becomes 2.
            if (dragPosition == payIndex) payIndex = position;
            else if (payIndex != -1 && dragPosition < payIndex && position >= payIndex) payIndex -= 1;
            else if (payIndex != -1 && dragPosition > payIndex && position <= payIndex) payIndex += 1;
            ((LinearLayout) viewHolder.itemView.findViewById(R.id.content_lt)).setVisibility(View.VISIBLE);
            ((RelativeLayout) viewHolder.itemView.findViewById(R.id.drag_lt)).setVisibility(View.GONE);
        }
    };

    private void addArtItem(String contentType, String content, String path) {
        DocArticleContentApp item = new DocArticleContentApp();
        item.contentType = contentType;
        // The tag is the current time in milliseconds as text, so items added in the same
        // millisecond, as in a batch of images, share it.
        item.tag = System.currentTimeMillis() + "";
        item.content = content;
        item.localUrl=path;
        getData().add(item);
    }

    /**
     * 添加文字项
     */
    public void addArtItemText(String content) {
        addArtItem("TEXT", content,"");
        notifyDataSetChanged();
    }

    /**
     * 添加图片项
     */
    public void addArtItemImage(List<SysAttachment> paths) {
        // Each attachment becomes an IMAGE item with its remote url as content and its local path
        // kept. One refresh follows the whole batch.
        for (int i = 0; i < paths.size(); i++) {
            SysAttachment p = paths.get(i);
            addArtItem("IMAGE", p.url,p.localUrl);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加音频项
     */
    public void addArtItemVoice(String title, String path,String netUrl,int length) {
        DocArticleContentApp item = new DocArticleContentApp();
        item.contentType = "AUDIO";
        // content holds the network url and localUrl holds the file path. Playback and convert use
        // the local path when it is not empty.
        item.content = netUrl;
        item.tag = System.currentTimeMillis() + "";
        item.voiceName = title;
        item.localUrl = path;
        // Length is in seconds, because convert uses it as the seek bar max and as the shown total
        // time.
        item.voiceLength = length;
        getData().add(item);
        notifyDataSetChanged();
    }
    /**
     * 添加视频项
     */
    public void addArtItemVideo(String path,String netUrl,int length) {
        DocArticleContentApp item = new DocArticleContentApp();
        item.contentType = "VIDEO";
        item.content = netUrl;
        item.tag = System.currentTimeMillis() + "";
        item.localUrl = path;
        // A video's length is kept in the same voiceLength field.
        item.voiceLength = length;
        getData().add(item);
        notifyDataSetChanged();
    }

    /**
     * 停止正在播放的音频或视频
     */
    public void stopPay() {
        // Nothing is playing when payIndex is negative.
        if (payIndex < 0) return;
        String contentType=getItem(payIndex).contentType;
        if("AUDIO".equals(contentType)){//音频
            stopVoice();
        }
        if("VIDEO".equals(contentType)){//视频
            stopVideo();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DocArticleContentApp item) {
        // Listeners built below capture this adapter position at bind time.
        int position = getViewHolderPosition(helper);
        ImageView pictureIv = helper.getView(R.id.article_image_iv);
        CountNumImportView textEt = helper.getView(R.id.article_text_civ);
        PlayVideo videoView=helper.getView(R.id.play_video);
        RelativeLayout voiceRl=helper.getView(R.id.article_voice_rl);
        // article_view is shown only under the last row; with 4 items, only position 3 shows it.
        helper.getView(R.id.article_view).setVisibility(position+1==getItemCount()?View.VISIBLE:View.GONE);

        String contentType=item.contentType;

        if("TEXT".equals(contentType)){//文字
            pictureIv.setVisibility(View.GONE);
            voiceRl.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            textEt.setVisibility(View.VISIBLE);
            textEt.setEditTextStyle(14,0xff333333);
            textEt.setCountTxt(14);
            textEt.setNumLimit(10000);
            textEt.setHintText("请输入文章内容...");
            // Each bind attaches a new listener that writes edits into this item.
            textEt.setOnTextChangeListener(new OnArtTextChangeListener(position,item));
            textEt.setText(item.content);
        }
        if("IMAGE".equals(contentType)){//图片
            voiceRl.setVisibility(View.GONE);
            textEt.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            pictureIv.setVisibility(View.VISIBLE);
            pictureIv.setOnClickListener(new OnViewOnClickListener(position));
            ImageLoadingUtile.loadImage(mContext,item.getImage(),R.mipmap.default_image,pictureIv);
        }
        if("AUDIO".equals(contentType)){//音频
            textEt.setVisibility(View.GONE);
            pictureIv.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            voiceRl.setVisibility(View.VISIBLE);
            TextView nameTv=helper.getView(R.id.article_voice_tv);
            nameTv.setText(item.voiceName);
            RecordSeekBar seekBar=helper.getView(R.id.article_voice_sb);
            // voiceLength, in seconds, sets both the bar's max and the shown total time.
            int max=item.voiceLength;
            seekBar.setMax(max);
            DLog.logError("------","长度："+max);
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
            TextView scheduleTv=helper.getView(R.id.article_voice_schedule_tv);//进度条
            TextView timeLengthTv=helper.getView(R.id.article_voice_time_tv);
            timeLengthTv.setText(DateUtile.formatSeconds(max));
            ImageView soundIv=helper.getView(R.id.article_voice_iv);
            soundIv.setOnClickListener(new OnViewOnClickListener(position));
            // The playing row hands its views to the adapter fields, so media callbacks can update
            // them.
            if(payIndex==position){//播放
                AddArtAdapter1.this.scheduleTv=scheduleTv;
                // The previous bar's path is read before the field is replaced. A rebind of the
                // same audio keeps the saved progress, while a different audio starts from 0.
                String lastPath=recordSeekBar!=null?(String) recordSeekBar.getTag():"";
                AddArtAdapter1.this.recordSeekBar=seekBar;
                AddArtAdapter1.this.soundIv=soundIv;
                AddArtAdapter1.this.timeLengthTv=timeLengthTv;
                String mediaUrl = item.content;
                String mediaPath = item.localUrl;
                String path = TextUtils.isEmpty(mediaPath) ? mediaUrl : mediaPath;
                seekBar.setTag(path);
                int currSeekbar=lastPath.equals(path) ? this.seekBar : 0;
                soundIv.setImageResource(R.mipmap.voice_start);
                seekBar.setProgress(currSeekbar);
                seekBar.setDrag(false);
                scheduleTv.setText(DateUtile.formatSeconds(currSeekbar));
            }else{
                soundIv.setImageResource(R.mipmap.voice_stop);
                seekBar.setProgress(0);
                seekBar.setDrag(true);
                scheduleTv.setText("00:00");
            }
            int dp=10;
            seekBar.setPadding(dp,0,dp,0);
        }
        if("VIDEO".equals(contentType)){//视频
            textEt.setVisibility(View.GONE);
            pictureIv.setVisibility(View.GONE);
            voiceRl.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            String mediaUrl = item.content;
            String mediaPath = item.localUrl;
            String path = TextUtils.isEmpty(mediaPath) ? mediaUrl : mediaPath;
            videoView.setUrl(path);
            // The position is stored as text; PlayVideoListener.onStart parses it back into
            // payIndex.
            videoView.setTag(position+"");
            videoView.setOnPlayVideo(new PlayVideoListener());
        }
        TextView deleteTv=helper.getView(R.id.article_detele_tv);
        // Delete clicks pass the current index to AddArtActivity1.showDelete, so mContext must be
        // that activity.
        deleteTv.setOnClickListener(new OnViewOnClickListener(position));
    }

    class ScrollListener extends RecyclerView.OnScrollListener{
        LinearLayoutManager layoutManager;
        public ScrollListener(RecyclerView view){
            super();
            // The cast requires the RecyclerView to use a LinearLayoutManager.
            layoutManager=(LinearLayoutManager) view.getLayoutManager();
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
             if(playView==null)return ;
             if(payIndex==-1)return ;
            int firstPos=layoutManager.findFirstVisibleItemPosition();
            int lastPos=layoutManager.findLastVisibleItemPosition();
            // A video keeps playing while payIndex is between the first and last visible positions
            // and stops once its row leaves that range.
            if(payIndex>=firstPos&&payIndex<=lastPos)return ;
            stopVideo();
        }
    }

    /**
     * 停止视频
     */
    private void stopVideo(){
        // payIndex is cleared only when a video view is held.
        if(playView==null)return ;
        payIndex=-1;
        playView.stopPlayback();
    }
    /**
     * 停止播放
     */
    private void stopVoice(){
        // Returns early when no audio row is captured and leaves payIndex untouched.
        if(recordSeekBar==null)return ;
        MediaManager.getInstance().stopPlayback();
        payIndex=-1 ;
        seekBar=0 ;
        recordSeekBar.setProgress(0);
        scheduleTv.setText("00:00");
        soundIv.setImageResource(R.mipmap.voice_stop);
        // Dropping the captured views makes onProgress return early until a playing row is bound
        // again.
        recordSeekBar=null; scheduleTv=null;soundIv=null;
    }
    /**
     * 视频播放监听
     */
    class PlayVideoListener implements PlayVideo.OnPlayVideo{
        @Override public void onStart(PlayVideo view) {
            // Starting a video stops any earlier video and any audio. The new view then becomes
            // the playing item, with its index read back from the tag set in convert.
            if(playView!=null){
                DLog.logError("PlayAdapter","结束：tag="+playView.getTag());
                playView.stopPlayback();
            }
            stopVoice();
            DLog.logError("PlayAdapter","playVideoStart："+"playView="+(playView==null));
            playView=view;
            payIndex= NumberUtile.toInt(playView.getTag());
            DLog.logError("PlayAdapter","playVideoStart："+"tag="+playView.getTag());
        }
        @Override public void onResume(PlayVideo view) {}

        @Override public void onStop() {
            DLog.logError("PlayAdapter","playVideoStop："+"----------");
            // Only the view reference is dropped; payIndex keeps its value.
            playView=null;
        }
    }
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags on the playing row's bar seek. Progress is in seconds and is scaled
            // to milliseconds, so 12 becomes 12000.
            if (!fromUser) return;
            if (seekBar != recordSeekBar) return;
            AddArtAdapter1.this.seekBar = progress;
            MediaManager.getInstance().seekAndResume(progress*1000);
        }

        @Override public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * 图片、音频和删除点击监听
     */
    class OnViewOnClickListener implements View.OnClickListener {
        int index;
        DocArticleContentApp article;
        public OnViewOnClickListener(int index) {
            super();
            this.index = index;
            this.article = getItem(index);
        }
        @Override public void onClick(View v) {
            // The item is captured at bind time and its index is looked up again on click, so
            // inserts, deletes or drags since the bind still reach the right row. If the item is
            // gone, the stored index is used.
            int current = getData().indexOf(article);
            if (current >= 0) index = current;
            switch(v.getId()){
                case R.id.article_image_iv://图片点击
                    if (imageSelectManager == null) {
                        // mContext must be an AddArtActivity1 for this cast.
                        imageSelectManager = new ImageSelectManager((AddArtActivity1)mContext);
                    }
                    ArrayList<String> listUrl = new ArrayList<>();
                    listUrl.add(getItem(index).getImage());
                    imageSelectManager.previewPhotos(listUrl, 0);
                    break;
                case R.id.article_voice_iv:
                    // Tapping the playing row's icon stops it. Any other row stops video, becomes
                    // payIndex and triggers a refresh so its bind captures the views, then plays
                    // the item's url or local path.
                    if(index==payIndex){
                        stopVoice();
                    }else{
                        stopVideo();
                        DocArticleContentApp item = getItem(index);
                        payIndex = index;
                        notifyDataSetChanged();
                        DLog.logError("播--","mediaUrl:"+item.content+" mediaPath:"+item.localUrl);
                        MediaManager.getInstance().play(item.content,item.localUrl);
                    }
                    break;
                case R.id.article_detele_tv:
                    ((AddArtActivity1)mContext).showDelete(index);
                    break;
            }
        }
    }

    /**
     * 文字内容改变监听
     */
    class OnArtTextChangeListener implements CountNumImportView.OnTextChangeListener {
        DocArticleContentApp article;
        int position ;
        public OnArtTextChangeListener(int pos,DocArticleContentApp art) {
            super();
            this.position=pos;
            this.article=art;
        }
        @Override
        public void onTextChange(String text) {
            // Edits go straight into the item captured at bind, so the text stays with that item
            // even after its row view is recycled.
            article.content=text;
        }
    }
}
