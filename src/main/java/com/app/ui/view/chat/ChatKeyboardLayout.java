package com.app.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.manager.KeyboardManager;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.utiles.other.DensityUtils;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.sound.SoundMeter;

/**
 * Input bar of the chat screens: a text box with a send button, a hold-to-talk voice button and a
 * "+" panel of extra actions. Everything is reported through OnKeyboardListener.
 * <p>
 * The panel shows the consult tools (ids 1 to 7, onToolClick) unless setOptionType chose the
 * follow-chat options (indices 1 to 5, onOptionSelected).
 */
public class ChatKeyboardLayout extends LinearLayout {

    /**
     * Consult tools, reported by id through onToolClick.
     */
    private static final String[] TOOLS = {"图片", "拍照", "院内报告", "常用语", "文章", "加号", "处方"};
    /**
     * Follow-chat options, reported by index through onOptionSelected.
     */
    private static final String[] OPTIONS = {"图片", "拍照", "文章", "常用语", "处方"};
    private static final int PANEL_COLUMNS = 4;
    private static final int REQUEST_RECORD_AUDIO = 301;

    private TextView voiceTv;
    private EditText chatEt;
    private TextView recordTv;
    private TextView moreTv;
    private TextView sendTv;
    private LinearLayout panelLl;

    private Activity activity;
    private View popupView;
    private OnKeyboardListener keyboardListener;
    private KeyboardManager keyboardManager;
    /**
     * 0 shows the consult tools; any other value the follow-chat options.
     */
    private int optionType;

    private SoundMeter soundMeter;
    private boolean recording;
    private boolean recordCancel;
    private long recordStart;

    public ChatKeyboardLayout(Context context) {
        super(context);
        initView(context);
    }

    public ChatKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private int dp(float value) {
        return DensityUtils.dp2px(getContext(), value);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        LinearLayout inputLl = new LinearLayout(context);
        inputLl.setOrientation(HORIZONTAL);
        inputLl.setGravity(Gravity.CENTER_VERTICAL);
        inputLl.setPadding(dp(6), dp(6), dp(6), dp(6));

        voiceTv = createButton(context, "语音");
        voiceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceInput(recordTv.getVisibility() != VISIBLE);
            }
        });
        inputLl.addView(voiceTv);

        FrameLayout inputFl = new FrameLayout(context);
        chatEt = new EditText(context);
        chatEt.setMaxLines(4);
        chatEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        chatEt.setBackgroundColor(Color.WHITE);
        chatEt.setPadding(dp(8), dp(6), dp(8), dp(6));
        chatEt.addTextChangedListener(new ChatTextWatcher());
        chatEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showPanel(false);
                }
            }
        });
        inputFl.addView(chatEt, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recordTv = new TextView(context);
        recordTv.setGravity(Gravity.CENTER);
        recordTv.setText("按住 说话");
        recordTv.setBackgroundColor(Color.WHITE);
        recordTv.setPadding(0, dp(8), 0, dp(8));
        recordTv.setVisibility(GONE);
        recordTv.setOnTouchListener(new RecordTouch());
        inputFl.addView(recordTv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        inputLp.leftMargin = dp(6);
        inputLp.rightMargin = dp(6);
        inputLl.addView(inputFl, inputLp);

        moreTv = createButton(context, "+");
        moreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = panelLl.getVisibility() != VISIBLE;
                if (show) {
                    KeyboardManager.hideKeyboard(chatEt);
                }
                showPanel(show);
            }
        });
        inputLl.addView(moreTv);

        sendTv = createButton(context, "发送");
        sendTv.setVisibility(GONE);
        sendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputLl.addView(sendTv);
        addView(inputLl, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        panelLl = new LinearLayout(context);
        panelLl.setOrientation(VERTICAL);
        panelLl.setPadding(0, dp(8), 0, dp(8));
        panelLl.setVisibility(GONE);
        addView(panelLl, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildPanel();
    }

    private TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setPadding(dp(8), dp(6), dp(8), dp(6));
        return tv;
    }

    private void buildPanel() {
        panelLl.removeAllViews();
        final String[] items = optionType == 0 ? TOOLS : OPTIONS;
        LinearLayout row = null;
        for (int i = 0; i < items.length; i++) {
            if (i % PANEL_COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                panelLl.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView itemTv = createButton(getContext(), items[i]);
            itemTv.setPadding(0, dp(12), 0, dp(12));
            // Ids and indices start at 1.
            final int id = i + 1;
            itemTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPanelItemClick(id);
                }
            });
            row.addView(itemTv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row so its items keep the column width.
        int rest = items.length % PANEL_COLUMNS;
        for (int i = 0; rest != 0 && i < PANEL_COLUMNS - rest; i++) {
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        }
    }

    private void onPanelItemClick(int id) {
        showPanel(false);
        if (keyboardListener == null) {
            return;
        }
        if (optionType == 0) {
            keyboardListener.onToolClick(id);
        } else {
            keyboardListener.onOptionSelected(id);
        }
    }

    /**
     * Sets the activity that hosts this bar and the view shown while a voice message is recorded.
     */
    public void init(Activity activity, View popupView) {
        this.activity = activity;
        this.popupView = popupView;
        if (popupView != null) {
            popupView.setVisibility(GONE);
        }
        if (keyboardManager == null) {
            keyboardManager = new KeyboardManager();
            keyboardManager.setStateListener(new KeyboardManager.OnKeyboardStateListener() {
                @Override
                public void onKeyboardStateChanged(boolean shown, int keyboardHeight) {
                    if (shown) {
                        showPanel(false);
                    }
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardStateChanged(shown, keyboardHeight);
                    }
                }
            });
            keyboardManager.attachTo(activity);
        }
    }

    /**
     * Same as init.
     */
    public void setPopupHost(Activity activity, View popupView) {
        init(activity, popupView);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * Switches the panel to the follow-chat options (any non-zero type).
     */
    public void setOptionType(int type) {
        if (optionType == type) {
            return;
        }
        optionType = type;
        buildPanel();
    }

    public String getContent() {
        return chatEt.getText().toString();
    }

    /**
     * Restores a draft into the text box.
     */
    public void setContent(String content) {
        chatEt.setText(content);
        chatEt.setSelection(chatEt.getText().length());
    }

    /**
     * Puts a chosen text, such as a common phrase, into the text box and focuses it.
     */
    public void setEditText(String text) {
        showVoiceInput(false);
        setContent(text);
        chatEt.requestFocus();
    }

    public void setHintChatEt(String hint) {
        chatEt.setHint(hint);
    }

    /**
     * Closes the soft keyboard and the panel.
     */
    public void hideKeyboard() {
        KeyboardManager.hideKeyboard(chatEt);
        showPanel(false);
    }

    /**
     * Closes the panel or the soft keyboard, whichever is open. Returns false when neither was
     * open, so Back can go on.
     */
    public boolean handleBackPressed() {
        if (panelLl.getVisibility() == VISIBLE) {
            showPanel(false);
            return true;
        }
        if (keyboardManager != null && keyboardManager.isKeyboardVisible()) {
            KeyboardManager.hideKeyboard(chatEt);
            return true;
        }
        return false;
    }

    private void showPanel(boolean show) {
        boolean shown = panelLl.getVisibility() == VISIBLE;
        if (show == shown) {
            return;
        }
        panelLl.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            showVoiceInput(false);
            chatEt.clearFocus();
            // An open panel takes the keyboard's place, so the screen reacts as to a keyboard.
            if (keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(true, panelLl.getHeight());
            }
        } else if (keyboardListener != null) {
            // Closing it is reported as the keyboard closing.
            keyboardListener.onKeyboardStateChanged(false, 0);
        }
    }

    private void showVoiceInput(boolean voice) {
        recordTv.setVisibility(voice ? VISIBLE : GONE);
        chatEt.setVisibility(voice ? GONE : VISIBLE);
        voiceTv.setText(voice ? "键盘" : "语音");
        if (voice) {
            KeyboardManager.hideKeyboard(chatEt);
            showPanel(false);
        }
        updateSendButton();
    }

    private void updateSendButton() {
        boolean canSend = chatEt.getVisibility() == VISIBLE && chatEt.getText().toString().trim().length() > 0;
        sendTv.setVisibility(canSend ? VISIBLE : GONE);
        moreTv.setVisibility(canSend ? GONE : VISIBLE);
    }

    private void sendText() {
        String text = chatEt.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (keyboardListener == null) {
            return;
        }
        // The text stays in the box when the listener refuses it.
        if (keyboardListener.onSendText(text)) {
            chatEt.setText("");
        }
    }

    class ChatTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (keyboardListener != null) {
                keyboardListener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSendButton();
        }
    }

    /**
     * Hold to record, release to send; sliding up out of the button before releasing cancels.
     */
    class RecordTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (recording) {
                        recordCancel = event.getY() < -dp(50);
                        recordTv.setText(recordCancel ? "松开手指，取消发送" : "松开 发送");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecord(recordCancel);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopRecord(true);
                    break;
            }
            return true;
        }
    }

    private void startRecord() {
        if (activity != null && !PermissionManager.getInstance().hasPermissions(activity, Permissions.RECORD_AUDIO)) {
            PermissionManager.getInstance().checkAndRequest(activity, REQUEST_RECORD_AUDIO, Permissions.RECORD_AUDIO);
            return;
        }
        if (soundMeter == null) {
            soundMeter = new SoundMeter();
        }
        if (!soundMeter.startRecording(String.valueOf(System.currentTimeMillis()))) {
            ToastUtile.showToast("无法录音");
            return;
        }
        recording = true;
        recordCancel = false;
        recordStart = System.currentTimeMillis();
        recordTv.setText("松开 发送");
        if (popupView != null) {
            popupView.setVisibility(VISIBLE);
        }
    }

    private void stopRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        recordTv.setText("按住 说话");
        if (popupView != null) {
            popupView.setVisibility(GONE);
        }
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        if (cancel) {
            soundMeter.stopRecording(true);
            return;
        }
        if (seconds < 1) {
            soundMeter.stopRecording(true);
            ToastUtile.showToast("说话时间太短");
            return;
        }
        soundMeter.stopRecording(false);
        if (keyboardListener != null && !TextUtils.isEmpty(soundMeter.filePath)) {
            keyboardListener.onAudioSend(soundMeter.filePath, seconds);
        }
    }

    /**
     * Callbacks of the bar. The screens name them differently, so pairs are chained by default:
     * onSendText goes to onTextSend, onAudioSend to onVoiceSend, onToolClick to onMenuClick and
     * onKeyboardStateChanged to onEditStateChanged. A screen overrides the names it uses.
     */
    public interface OnKeyboardListener {

        /**
         * A text to send. Returns true when it was sent, which clears the text box.
         */
        default boolean onSendText(String text) {
            return onTextSend(text);
        }

        default boolean onTextSend(String text) {
            return false;
        }

        /**
         * A recorded voice message: its local file and length in seconds.
         */
        default void onAudioSend(String path, int seconds) {
            onVoiceSend(path, seconds);
        }

        default void onVoiceSend(String path, int seconds) {
        }

        /**
         * A consult tool tapped in the panel, by id 1 to 7.
         */
        default void onToolClick(int id) {
            onMenuClick(id);
        }

        default void onMenuClick(int id) {
        }

        /**
         * A follow-chat option tapped in the panel, by index 1 to 5.
         */
        default void onOptionSelected(int index) {
        }

        /**
         * The soft keyboard or the panel opened (true) or closed (false).
         */
        default void onKeyboardStateChanged(boolean open, int height) {
            onEditStateChanged(open, height);
        }

        default void onEditStateChanged(boolean editing, int height) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
