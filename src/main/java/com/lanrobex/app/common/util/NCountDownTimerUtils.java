package com.lanrobex.app.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" text of the account screen: it is not clickable and shows the
 * seconds left, then offers the code again. onFinish may be called early to stop it.
 */
public class NCountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public NCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText("(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        cancel();
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }
}
