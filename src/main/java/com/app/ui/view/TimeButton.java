package com.app.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Captcha button: a tap asks the listener to request a code, and when the request goes out the
 * button counts down 60 seconds, disabled, before it can be tapped again.
 */
public class TimeButton extends Button implements View.OnClickListener {

    private static final long COUNT_DOWN_MS = 60 * 1000;

    private String normalText = "获取";
    private GetCode listener;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the idle text, the text color and the background drawable.
     */
    public void setButtonStyle(String text, int textColor, int backgroundRes) {
        normalText = text;
        setText(text);
        setTextColor(textColor);
        setBackgroundResource(backgroundRes);
    }

    /**
     * Same as setButtonStyle.
     */
    public void setStyle(String text, int textColor, int backgroundRes) {
        setButtonStyle(text, textColor, backgroundRes);
    }

    public void setListener(GetCode listener) {
        this.listener = listener;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The countdown starts only when the listener actually sent the request.
        if (listener.doCodeRequest()) {
            startCountDown();
        }
    }

    private void startCountDown() {
        setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                resetButton();
            }
        };
        setText(COUNT_DOWN_MS / 1000 + "s");
        timer.start();
    }

    private void resetButton() {
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            resetButton();
        }
    }

    public interface GetCode {
        /**
         * Sends the code request. Returns false when nothing was sent, e.g. the phone number is
         * invalid, so no countdown starts.
         */
        boolean doCodeRequest();
    }
}
