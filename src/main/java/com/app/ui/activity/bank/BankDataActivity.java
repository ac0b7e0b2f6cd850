/*
 * Lets the user add or edit a withdrawal bank card: the holder name, the bank, the branch, the
 * card number, and photos of the front and back of an ID card. onCreate loads the cached SysDoc,
 * and setData picks add or edit mode. Picked photos come back through getImage, which shows and
 * uploads them, and OnBack routes dictionary, upload and save results by type code. Upload
 * callbacks fill the attachment ids into req. option validates req and opens a confirmation
 * dialog, and onDialogRightClick sends the save. The visible state of the two loading labels also
 * serves as the record of whether an upload is still pending.
 */
package com.app.ui.activity.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.bank.BankUpdateManager;
import com.app.net.manager.bank.DictionaryManager;
import com.app.net.req.bank.BankUpdateReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.popup.BankSelectPopupWindow;
import com.app.ui.popup.BasePopItem;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.BanKCardUtile;
import com.app.utiles.other.ToastUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BankDataActivity extends PopupViewActivity implements BankSelectPopupWindow.OnPopupSelectListener {

    @BindView(R.id.bank_user_name_et)
    EditText bankUserNameEt;
    @BindView(R.id.bank_name_et)
    TextView bankNameEt;
    @BindView(R.id.bank_name_branch_et)
    EditText bankNameBranchEt;
    @BindView(R.id.bank_number_et)
    EditText bankNumberEt;

    @BindView(R.id.bank_id_front_iv)
    ImageView bankAIv;
    @BindView(R.id.bank_front_loading_tv)
    TextView bankLoadingATv;
    @BindView(R.id.bank_id_front_update_iv)
    ImageView bankUpdateAIv;
    @BindView(R.id.bank_front_add_iv)
    ImageView bankAddAIv;

    @BindView(R.id.bank_id_contrary_iv)
    ImageView bankBIv;
    @BindView(R.id.bank_contrary_loading_tv)
    TextView bankLoadingBTv;
    @BindView(R.id.bank_id_contrary_update_iv)
    ImageView bankUpdateBIv;
    @BindView(R.id.bank_contrary_add_iv)
    ImageView bankAddBIv;

    private SysDoc doc;

    /**
     * These hold the local or remote image paths, which are used for preview and to match upload
     * callbacks to the current picture.
     */
    private String pathA;
    private String pathB;

    /**
     * While this is false, the bar button only switches the form into edit mode instead of saving.
     */
    private boolean isSave;
    private ScrollView scrollView;

    private DictionaryManager dictionaryManager;
    private BankSelectPopupWindow popupWindow;
    /**
     * This is true in add mode, and it picks the success message after saving.
     */
    private boolean isInitUpdate;

    /**
     * Filled step by step: attachment ids come from uploads or from the cached doc, and the text
     * fields are copied in by option just before sending.
     */
    private BankUpdateReq req = new BankUpdateReq();
    private BankUpdateManager bankUpdateManager;
    private UploadingManager uploadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_data);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "提现银行卡");
        setBarBack();
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        initSeteleView(scrollView);
        doc = baseApplication.getSysDoc();
        bankUpdateManager = new BankUpdateManager(this);
        uploadingManager = new UploadingManager(this);
        dictionaryManager = new DictionaryManager(this);
        // setData must run after ButterKnife.bind and after doc is loaded, because it reads both.
        setData();
    }

    /**
     * 通过SysDoc 的 bankName 是否为“中国工商银行”来判断是首次添加还是修改:
     * 不等于时为首次添加,
     * 等于时为修改并回显已保存的银行卡信息
     */
    private void setData() {
        // 隐藏上传状态和修改图标
        bankLoadingATv.setVisibility(View.GONE);
        bankLoadingBTv.setVisibility(View.GONE);
        bankUpdateBIv.setVisibility(View.GONE);
        bankUpdateAIv.setVisibility(View.GONE);

        String docName = doc.docName;
        bankNameEt.setText(TextUtils.isEmpty(doc.bankName) ? "" : doc.bankName);
        // The bank name is not typed in this mode; it is filled from the popup opened by the
        // bank_name_lt row.
        bankNameEt.setFocusable(false);
        bankNameEt.setFocusableInTouchMode(false);
        bankUserNameEt.setText(docName);
        // Edit mode is chosen only when bankName exactly equals this literal. Any other value,
        // including null, gives add mode.
        isInitUpdate = !"中国工商银行".equals(doc.bankName);
        if (isInitUpdate) {
            setBarTvText(2, "保存");
            isSave = true;
        } else {
            setBarTvText(2, "修改");
            isSave = true;
            setEdit(isSave);
            bankAddAIv.setVisibility(View.GONE);
            bankAddBIv.setVisibility(View.GONE);
            bankNameEt.setText(doc.bankName);
            bankNameBranchEt.setText(doc.bankDeposit);
            bankNumberEt.setText(doc.bankAccount);

            // The saved attachment ids are copied so that the existing photos pass option's upload
            // checks without being uploaded again.
            req.docIdCardUrlA = doc.docIdcardUrlAAttaId;
            req.docIdCardUrlB = doc.docIdcardUrlBAttaId;
            pathA = doc.docIdcardUrlA;
            pathB = doc.docIdcardUrlB;
            ImageLoadingUtile.loadImageNoPlaceholder(this, doc.docIdcardUrlA, R.mipmap.default_image, bankAIv);
            ImageLoadingUtile.loadImageNoPlaceholder(this, doc.docIdcardUrlB, R.mipmap.default_image, bankBIv);
        }
    }

    /**
     * 设置EditText是否可以修改内容
     */
    private void setEdit(boolean isFocusable) {
        bankNameEt.setFocusable(isFocusable);
        bankNameEt.setFocusableInTouchMode(isFocusable);
        bankNameBranchEt.setFocusable(isFocusable);
        bankNameBranchEt.setFocusableInTouchMode(isFocusable);
        bankNumberEt.setFocusable(isFocusable);
        bankNumberEt.setFocusableInTouchMode(isFocusable);
        // The replace-photo icons are shown only while the form is editable.
        bankUpdateAIv.setVisibility(isFocusable ? View.VISIBLE : View.GONE);
        bankUpdateBIv.setVisibility(isFocusable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void option() {
        if (!isSave) {
            isSave = true;
            setEdit(isSave);
            setBarTvText(2, "保存");
            return;
        }
        // Saving waits for uploads, because req would otherwise still hold the old or empty
        // attachment ids.
        if (isLoading()) {
            ToastUtile.showToast("请稍等,图片正在上传...");
            return;
        }
        String name = bankNameEt.getText().toString();
        String branch = bankNameBranchEt.getText().toString();
        String card = bankNumberEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtile.showToast("请输入办卡银行名称");
            return;
        }
        if (TextUtils.isEmpty(branch)) {
            ToastUtile.showToast("请输入办卡银行支行名称");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtile.showToast("请输入银行卡卡号");
            return;
        }
        if (!BanKCardUtile.isValidBankCard(card)) {
            ToastUtile.showToast("请输入正确银行卡卡号");
            return;
        }
        // These ids are set only by loading after a successful upload, or prefilled in edit mode,
        // so a photo that was picked but not yet uploaded does not count.
        if (TextUtils.isEmpty(req.docIdCardUrlA)) {
            ToastUtile.showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(req.docIdCardUrlB)) {
            ToastUtile.showToast("请上传身份证反面照");
            return;
        }

        req.bankName = name;
        req.bankDeposit = branch;
        req.bankAccount = card;

        // The confirmation dialog is built once and reused; the actual request is sent from
        // onDialogRightClick.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
            dialogFunctionSelect.setTexts("提示",
                    "该卡用于收入提现，请确定银行卡信息准确无误！", "取消", "确认");
        }
        dialogFunctionSelect.show();
    }

    /**
     * Either side still showing its loading label counts as uploading.
     */
    private boolean isLoading() {
        boolean isLoading = bankLoadingATv.getVisibility() == View.VISIBLE;
        if (!isLoading) {
            isLoading = bankLoadingBTv.getVisibility() == View.VISIBLE;
        }
        return isLoading;
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // The same req object, already validated and filled by option, is handed to the manager.
        bankUpdateManager.setUpdateRequest(req);
        bankUpdateManager.setActivity(this);
        bankUpdateManager.sendBankUpdate();
    }

    @OnClick({R.id.bank_id_front_iv, R.id.bank_id_front_update_iv, R.id.bank_front_add_iv,
            R.id.bank_id_contrary_iv, R.id.bank_id_contrary_update_iv, R.id.bank_contrary_add_iv,
            R.id.bank_name_lt})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bank_name_lt:
                // Requests the bank dictionary (type 1) and shows a progress dialog; OnBack
                // dismisses it on success or error and opens the bank popup on success.
                dictionaryManager.setDictNameByType(1);
                dictionaryManager.sendDictionaryQuery();
                dialogShow();
                break;
            case R.id.bank_id_front_iv:
                imageShow(0);
                break;
            case R.id.bank_front_add_iv:
            case R.id.bank_id_front_update_iv:
                // Replacing a side is refused while that side's upload is still in progress. isA
                // records the side for getImage, which runs once the picked image returns.
                boolean isLoading = bankLoadingATv.getVisibility() == View.VISIBLE;
                if (isLoading) {
                    ToastUtile.showToast("请稍等,图片正在上传...");
                } else {
                    showPhoto();
                    isA = true;
                }
                break;
            case R.id.bank_id_contrary_iv:
                imageShow(1);
                break;
            case R.id.bank_contrary_add_iv:
            case R.id.bank_id_contrary_update_iv:
                boolean isLoading1 = bankLoadingBTv.getVisibility() == View.VISIBLE;
                if (!isLoading1) {
                    showPhoto();
                    isA = false;
                } else {
                    ToastUtile.showToast("请稍等,图片正在上传...");
                }
                break;
        }
    }

    /**
     * Builds a preview list from the non-empty paths and maps the requested side to its index in
     * that list. For example, if pathA is empty and pathB is set, a request for position 1 gives
     * the list [pathB] and index 0.
     */
    private void imageShow(int position) {
        ArrayList<String> listSet = new ArrayList<>();
        if (!TextUtils.isEmpty(pathA)) {
            listSet.add(pathA);
        }
        if (!TextUtils.isEmpty(pathB)) {
            listSet.add(pathB);
        }
        if (listSet.size() == 0) {
            return;
        }
        String path = position == 0 ? pathA : pathB;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        position = listSet.indexOf(path);
        if (position >= listSet.size()) {
            return;
        }
        imageSelectManager.previewPhotos(listSet, position);
    }

    @Override
    public void onTakePhoto() {
        imageSelectManager.takePhoto();
    }

    @Override
    public void onChoosePhoto() {
        imageSelectManager.startCardCrop(false);
    }

    private boolean isA;

    @Override
    protected void getImage(List<ImageEntity> images) {
        // Only the first returned image is used.
        String path = images.get(0).path;
        if (isA) {
            pathA = path;
        } else {
            pathB = path;
        }
        // 显示上传图片
        ImageView showImage = isA ? bankAIv : bankBIv;
        // 显示加载动画
        View loading = isA ? bankLoadingATv : bankLoadingBTv;
        loading.setVisibility(View.VISIBLE);
        // 隐藏添加图标
        View hideView = isA ? bankAddAIv : bankAddBIv;
        hideView.setVisibility(View.GONE);
        // 显示修改图标
        View updateView = isA ? bankUpdateAIv : bankUpdateBIv;
        updateView.setVisibility(View.VISIBLE);
        ImageLoadingUtile.loadImageNoPlaceholder(this, path, R.mipmap.default_image, showImage);
        // 上传图片
        File file = new File(path);
        // The tag is the boolean concatenated with the path, for example "true/sdcard/a.jpg" for
        // the front. It comes back as str in OnBack.
        uploadingManager.upload(file, String.valueOf(isA + path));
    }

    @Override
    public void OnBack(int typeCode, Object entity, String msg, String str) {
        // The update manager's request is ended on every callback type, not only on save results.
        bankUpdateManager.endRequest();
        switch (typeCode) {
            case DictionaryManager.dictSuccessCode:
                List sysDictInfos = (List) entity;
                if (popupWindow == null) {
                    popupWindow = new BankSelectPopupWindow(this, sysDictInfos);
                    popupWindow.setSelectListener(this);
                }
                popupWindow.showAtLocationDimmed(scrollView, Gravity.BOTTOM, 0, 0, this);
                dialogDismiss();
                break;
            case BaseManager.WHAT_SUCCEED:
                SysDoc doc1 = (SysDoc) entity;
                // 更新数据
                doc.bankName = doc1.bankName;
                doc.bankDeposit = doc1.bankDeposit;
                doc.bankAccount = doc1.bankAccount;
                doc.docIdcardUrlA = doc1.docIdcardUrlA;
                doc.docIdcardUrlB = doc1.docIdcardUrlB;
                doc.docIdcardUrlAAttaId = doc1.docIdcardUrlAAttaId;
                doc.docIdcardUrlBAttaId = doc1.docIdcardUrlBAttaId;
                baseApplication.setSysDoc(doc);

                // msg is replaced with the add or edit success text before it is passed to
                // super.OnBack.
                msg = isInitUpdate ? "添加成功" : "修改成功";
                finish();
                break;
            case DictionaryManager.dictErrorCode:
                dialogDismiss();
                break;
            case UploadingManager.UPLOAD_CODE:
                loading((SysAttachment) entity, str);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                // The failure text replaces msg, and loading is called with null so that only the
                // loading label is cleared.
                msg = "图片上传失败";
                loading(null, str);
                break;
        }
        // str is passed on as an empty string, so the upload tag is not forwarded.
        super.OnBack(typeCode, entity, msg, "");
    }

    // str 由 "true"/"false"（是否正面）加图片路径组成
    private void loading(SysAttachment atta, String str) {
        // The label is hidden only when the tag ends with the current path. If the user picks
        // a.jpg and then b.jpg for the front, the a.jpg callback leaves the label visible for
        // b.jpg.
        if (str.startsWith("true") && str.endsWith(pathA)) {
            bankLoadingATv.setVisibility(View.GONE);
        }

        if (str.startsWith("false") && str.endsWith(pathB)) {
            bankLoadingBTv.setVisibility(View.GONE);
        }

        // A failed upload only clears the label and leaves req unchanged.
        if (atta == null) return;

        if (str.startsWith("true")) {
            req.docIdCardUrlA = atta.attaId;
        }
        if (str.startsWith("false")) {
            req.docIdCardUrlB = atta.attaId;
        }

    }

    @Override
    public void onPopupSelectListener(int position, BasePopItem baseItem) {
        // The picked bank's text becomes the bank name that option later validates and sends.
        bankNameEt.setText(baseItem.getContent());
    }
}
