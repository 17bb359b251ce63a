/*
 * Starts a sixty-second countdown on the given TextView through CountDownTimer, disabling it until
 * onFinish puts back restoreText and enables it again.
 */
package com.garsano.fangchanzhichuang.section.index.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: counts 60 seconds down on the button, which stays disabled meanwhile, then shows
 * the given text again.
 */
public class TimeUtils {
    private TextView button;
    private String restoreText;

    public TimeUtils(TextView button, String restoreText) {
        this.button = button;
        this.restoreText = restoreText;
    }

    public void RunTimer() {
        button.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 59,001 ms shows 60 and 58,200 ms shows
                // 59.
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setText(restoreText);
                button.setEnabled(true);
            }
        }.start();
    }
}
