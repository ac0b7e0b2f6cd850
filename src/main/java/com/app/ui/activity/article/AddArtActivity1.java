/*
 * Lets the user compose an article from a title and a drag-sortable list of text, image, voice and
 * video items, then publish it or save it as a draft. The screen starts with one empty text item,
 * or it loads the draft named by the intent extras and replaces the list in OnBack. Media items
 * are appended when ArticleCompileEvent posts arrive on the EventBus. The back key and the bar
 * option both open a popup through showSelectDialog; the chosen action is sent through
 * AddArtManager, and its reply posts an ArticleEvent and closes the screen.
 */
package com.app.ui.activity.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.article.DocArticleDetailManager;
import com.app.net.manager.article.AddArtManager;
import com.app.net.res.article.DocArticleContentApp;
import com.app.net.res.article.DocArticleVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.article.AddArtAdapter1;
import com.app.ui.bean.MediaData;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ArticleCompileEvent;
import com.app.ui.event.ArticleEvent;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.ui.popup.AddArticleItem;
import com.app.ui.popup.BankSelectPopupWindow;
import com.app.ui.popup.BasePopItem;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.sound.MediaManager;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddArtActivity1 extends NormalActionBar {
    @BindView(R.id.add_content_ed)
    CountNumImportView titleView;
    /**
     * Intent extra arg0; only the value "2" is checked, in OnBack, to return to
     * ArticlePagerActivity after a draft save.
     */
    private String type;
    private AddArtManager addArtManager;
    /**
     * Records which popup variant showSelectDialog last opened; PopupSelectListener reads it to
     * map positions to actions.
     */
    private boolean isBack;
    private BankSelectPopupWindow bankSelectPopupWindow;
    /**
     * Snapshot of the non-empty items taken by showSelectDialog and sent when a popup entry is
     * picked.
     */
    private List<DocArticleContentApp> articles;
    /**
     * Intent extra arg1. Null or empty means a new article; otherwise it names the draft to load
     * and is passed again when saving.
     */
    private String draftId;
    private DocArticleDetailManager detailManager;
    @BindView(R.id.art_rv)
    RecyclerView artRv;
    private AddArtAdapter1 addArtAdapter;
    /**
     * Adapter position chosen in showDelete and consumed by onDialogRightClick.
     */
    private int indexDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_art1, true);
        ButterKnife.bind(this);
        setBarcancelArticle();
        setViewColor(0xFF999999, 0xFF333333, 0xFF3CCFCF, 0xFFFFFFFF);
        setBarTvText(2, "保存");
        setBarTvText(1, "写文章");

        titleView.setBackgroundResource(R.drawable.add_art_card_bg);
        titleView.setNumLimit(50);
        titleView.setHintText("请输入文章标题...");
        titleView.setEditTextStyle(14, 0xFF333333);
        titleView.setCountTxt(14);

        artRv.setLayoutManager(new LinearLayoutManager(this));
        artRv.setHasFixedSize(true);
        addArtAdapter = new AddArtAdapter1(artRv);
        // The callback carries drag gestures from the touch helper to the adapter, and initDrag
        // gives the helper to the adapter so items can be reordered.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(addArtAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(artRv);
        // 开启拖拽
        addArtAdapter.initDrag(mItemTouchHelper);
        artRv.setAdapter(addArtAdapter);
        addArtManager = new AddArtManager(this);
        setData();

        // Registered only after the adapter exists, because the ArticleCompileEvent handler writes
        // into it; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void setData() {
        type = getStringExtra("arg0");
        draftId = getStringExtra("arg1");
        // Every screen starts with one empty text item; a loaded draft later replaces it through
        // setNewData in OnBack.
        addArtAdapter.addArtItemText("");
        // Without a draft id there is nothing to fetch, so loading ends at once and detailManager
        // stays null.
        if (TextUtils.isEmpty(draftId)) {
            loadingSucceed();
            return;
        }
        detailManager = new DocArticleDetailManager(this);
        detailManager.prepare(draftId, true);
        detailManager.submit();
    }

    @Override
    protected void doRequest() {
        detailManager.submit();
    }

    @Override
    protected void option() {
        showSelectDialog(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (addArtAdapter == null) {
            return;
        }
        // Calls the adapter's stopPay on every pause; the null check covers a pause before the
        // adapter is set up.
        addArtAdapter.stopPay();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. It goes through the save or discard popup, which closes
        // the screen at once only if nothing was written.
        showSelectDialog(true);
    }

    @OnClick({R.id.add_text_tv, R.id.add_img_tv, R.id.add_video_tv, R.id.add_voice_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_text_tv:
                addArtAdapter.addArtItemText("");
                break;
            case R.id.add_img_tv:
                // Image and voice open separate screens and nothing is added here; onBack appends
                // media items when an ArticleCompileEvent arrives.
                ActivityUtile.startActivity(AddArtImageActivity.class);
                break;
            case R.id.add_video_tv:
                checkVideoPermission();
                break;
            case R.id.add_voice_tv:
                ActivityUtile.startActivity(AddArtVoiceActivity.class);
                break;
        }
        // Scrolls to the last item. For the text button that is the item just added; for the other
        // buttons the count has not changed yet.
        artRv.scrollToPosition(addArtAdapter.getItemCount() - 1);
    }

    private void checkVideoPermission() {
        PermissionManager.getInstance().requestPermissions(this, new PermissionManager.OnRequestPermissionsListener() {
            @Override
            public void onPermissionsResult(int result, int requestCode) {
                // A result of 0 opens the video screen; any other result only shows the permission
                // toast.
                if (result == 0) {
                    ActivityUtile.startActivity(AddArtVideoActivity.class);
                } else {
                    PermissionManager.getInstance().showPermissionToast(null);
                }
            }

            @Override
            public void onDialogCancel(boolean openSetting) {

            }
        }, Permissions.CAMERA, Permissions.RECORD_AUDIO);
    }

    /**
     * tag is the adapter position to delete. It is stored before showing the dialog because the
     * confirm callback receives no position.
     */
    public void showDelete(int tag) {
        indexDelete = tag;
        DLog.logError("-----------", tag + "");
        // The dialog is built once and reused, so its texts and listener are set only on first
        // use.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setTexts("提示",
                    "删除后无法恢复", "取消", "确定删除");

            dialogFunctionSelect
                    .setDialogClickListener(new DialogSelect());
            dialogFunctionSelect.setLeftRightColors(0xFF333333, 0xFFFF0101);
        }

        dialogFunctionSelect.show();
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // Removes the position saved by the most recent showDelete.
        addArtAdapter.delete(indexDelete);
    }

    private void showSelectDialog(boolean isBack) {
        this.isBack = isBack;
        articles = new ArrayList<>();
        List<DocArticleContentApp> contents = addArtAdapter.getData();
        // Empty TEXT items are skipped, so the default blank paragraph is never sent; all other
        // items keep their order.
        for (int i = 0; i < contents.size(); i++) {
            DocArticleContentApp tempApp = contents.get(i);
            String content = tempApp.content;
            // 跳过空的文本段落
            if ("TEXT".equals(tempApp.contentType) && TextUtils.isEmpty(content))
                continue;
            articles.add(tempApp);
        }
        // Leaving with nothing written closes without asking, while saving with nothing written
        // only shows a toast.
        if (isBack && articles.size() == 0) {
            finish();
            return;
        }

        if (articles.size() == 0) {
            ToastUtile.showToast("请编辑文章");
            return;
        }

        setInputMethod(false, artRv);
        setInputMethod(false, titleView);

        if (bankSelectPopupWindow == null) {
            bankSelectPopupWindow = new BankSelectPopupWindow(this, null);
            bankSelectPopupWindow.setSelectListener(new PopupSelectListener());
        }
        List<BasePopItem> popItems = new ArrayList<>();

        // Entry order matters because PopupSelectListener maps by position: back shows [draft,
        // discard] and the option shows [publish, draft].
        if (isBack) {
            AddArticleItem item = new AddArticleItem();
            item.content = "保存为草稿";
            popItems.add(item);

            AddArticleItem item2 = new AddArticleItem();
            item2.content = "不保存";
            popItems.add(item2);
        }

        if (!isBack) {

            AddArticleItem item1 = new AddArticleItem();
            item1.content = "直接发布";
            popItems.add(item1);

            AddArticleItem item = new AddArticleItem();
            item.content = "保存为草稿";
            popItems.add(item);
        }

        bankSelectPopupWindow.setData(popItems);
        bankSelectPopupWindow.showAtLocationDimmed(artRv, Gravity.BOTTOM,
                0, 0, AddArtActivity1.this);
    }

    class PopupSelectListener implements BankSelectPopupWindow.OnPopupSelectListener {
        @Override
        public void onPopupSelectListener(int position, BasePopItem item) {
            // Example: on back, position 0 gives isPublish = !true = false (draft) and position 1
            // finishes; from the option, position 0 gives true (publish) and position 1 gives
            // false (draft).
            boolean isPublish = false;
            switch (position) {
                case 0:
                    isPublish = !isBack;
                    break;
                case 1:
                    isPublish = false;
                    if (isBack) {
                        finish();
                        return;
                    }
                    break;
            }
            String name = titleView.getText();
            // The title check runs after the choice, so discarding works with an empty title, but
            // publishing or saving a draft needs one.
            if (TextUtils.isEmpty(name)) {
                ToastUtile.showToast("请输入文章标题");
                return;
            }

            // Sends the list captured by the latest showSelectDialog call, with draftId as arg1
            // held it, which may be null or empty for a new article.
            addArtManager.saveArticleWithId(draftId, name, articles, isPublish);
            dialogShow();
            addArtManager.sendAddArticle();
        }
    }

    @Override
    public void OnBack(int tag, Object obj, String code, String errorMsg) {
        // The progress dialog is dismissed for every reply, including the draft load.
        dialogDismiss();
        switch (tag) {
            case DocArticleDetailManager.ARTICLE_DETAIL_CODE:
                DocArticleVo articleVo = (DocArticleVo) obj;
                titleView.setText(articleVo.docArticle.title);
                List<DocArticleContentApp> contentApps = articleVo.contentApps;
                // Replaces the whole list, dropping the blank text item added in setData.
                addArtAdapter.setNewData(contentApps);
                loadingSucceed();
                break;
            case DocArticleDetailManager.ARTICLE_DETAIL_RETRY_CODE:
                loadingFailed();
                break;
            case AddArtManager.addCode:
                DocArticleVo docArticleVo = (DocArticleVo) obj;
                // The publish flag tells which action ran: the event code is 0 for a published
                // article and 5 for a draft.
                Boolean isPush = docArticleVo.docArticle.publish;
                ArticleEvent event = new ArticleEvent();
                event.targetClass = ArticlePagerActivity.class;
                event.code = 0;
                if (!isPush) {
                    event.code = 5;
                }
                EventBus.getDefault().post(event);

                // A published article opens its detail screen. A draft saved when type is "2"
                // returns to ArticlePagerActivity with clear-top. Either way this screen finishes.
                if (isPush) {
                    ActivityUtile.startActivity(ArtDetailActivity.class, docArticleVo.docArticle.articleId);
                }
                if ("2".equals(type) && !isPush) {
                    ActivityUtile.startActivityClearTop(this, ArticlePagerActivity.class);
                }
                finish();
                break;
        }
        super.OnBack(tag, obj, code, errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArticleCompileEvent event) {
        // Skips events meant for another screen instance.
        if (!event.matchesObject(this)) {
            return;
        }
        switch (event.compileType) {
            case 1:
                // The position is read before adding, so scrolling lands on the first new image
                // item; with 3 items before, it scrolls to position 3.
                int position = addArtAdapter.getItemCount();
                addArtAdapter.addArtItemImage(event.attachments);
                artRv.scrollToPosition(position);
                break;
            case 2:
                // Compile type 2 appends a voice item and type 3 a video item, both at the end
                // without scrolling.
                MediaData audio = event.media;
                addArtAdapter.addArtItemVoice(audio.fileName, audio.thumbnailPath, audio.url, audio.mediaType);
                break;
            case 3:
                MediaData media = event.media;
                addArtAdapter.addArtItemVideo(media.thumbnailPath, media.url, media.mediaType);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a destroyed screen, and resets the media
        // player singleton.
        EventBus.getDefault().unregister(this);
        MediaManager.getInstance().resetPlayer();
        super.onDestroy();
    }
}
