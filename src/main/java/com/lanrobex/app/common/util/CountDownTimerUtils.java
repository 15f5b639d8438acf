package com.lanrobex.app.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "send code" button of the password reset: the button is disabled and shows
 * the seconds left, then offers to send again. onFinish may be called early to stop it.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
    }

    @Override
    public void onFinish() {
        cancel();
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
    }
}
