/*
 * Returns a PopupWindow whose showAtLocation() falls back to the activity's decor view when the
 * given anchor has no window token, so callers may anchor on any view.
 */
package com.garsano.fangchanzhichuang.general.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds the screens' popups: full width, as tall as the content, focusable, closed by a touch
 * outside.
 */
public class PopupWindowUtil {

    public static PopupWindow getPopupWindow(final Activity activity, View content) {
        // The last argument makes the popup focusable, so it takes key input and the back key
        // closes it.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                // Callers pass the popup's own content, which is in no window yet; the popup then
                // goes on the activity's window.
                if (parent.getWindowToken() == null) {
                    parent = activity.getWindow().getDecorView();
                }
                super.showAtLocation(parent, gravity, x, y);
            }
        };
        popupWindow.setOutsideTouchable(true);
        // A background is set because older Android versions dismiss a popup on an outside touch
        // only when it has one; transparent keeps the content's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }
}
