/*
 * Shows a share picker at the bottom of the window, building a new dialog on every showDialog
 * call. The callback field is read when an option is tapped, not when the dialog opens, so
 * setCallBack may come before or after showDialog.
 */
package com.garsano.fangchanzhichuang.section.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.garsano.fangchanzhichuang.R;

/**
 * 分享对话框: WeChat, Moments and QQ; a pick hands its type (0, 1, 2) to the callback set at that
 * moment and closes the dialog.
 */
public class DialogShare {

    public interface DialogShareCallBack {
        void handle(int type);
    }

    private DialogShareCallBack callBack;

    public void setCallBack(DialogShareCallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Array order fixes the type number: index 0 is tv_share_wechat, 1 is tv_share_circle and
        // 2 is tv_share_qq.
        int[] ids = {R.id.tv_share_wechat, R.id.tv_share_circle, R.id.tv_share_qq};
        for (int i = 0; i < ids.length; i++) {
            // A final copy of i, because the anonymous listener can only capture effectively final
            // locals.
            final int type = i;
            dialog.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, so it is already gone when the callback runs, and
                    // it closes even if no callback is set.
                    dialog.dismiss();
                    if (callBack != null)
                        callBack.handle(type);
                }
            });
        }
        dialog.show();
    }
}
