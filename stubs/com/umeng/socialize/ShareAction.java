/*
 * Umeng's share board is replaced by a plain AlertDialog that lists the display list's labels, and
 * the platforms' SDKs are replaced by one ACTION_SEND intent; both open and share end in send.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stands in for Umeng's ShareAction, written from the app's calls. The platforms' SDKs are absent,
 * so a share hands title, text, link and picture to the platform's app with ACTION_SEND.
 */
public class ShareAction {

    /** Extra that carries a picture given as a bitmap. */
    public static final String EXTRA_IMAGE = "com.umeng.socialize.IMAGE";

    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareContent[] contentList = new ShareContent[0];
    private UMShareListener[] listenerList = new UMShareListener[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setContentList(ShareContent... list) {
        contentList = list;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listenerList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        content.mTitle = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        content.mTargetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        content.mMedia = image;
        return this;
    }

    /** Shows the display list; the picked platform is shared to. */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(displayList[which], which);
                    }
                })
                .show();
    }

    public void share() {
        send(platform, 0);
    }

    /**
     * Sends to the platform at position index of the display list: the with* content, completed
     * from that position's ShareContent; the result goes to the callback, else that position's
     * listener (a single listener serves every position).
     */
    private void send(SHARE_MEDIA target, int index) {
        ShareContent given = index < contentList.length ? contentList[index] : new ShareContent();
        String title = content.mTitle != null ? content.mTitle : given.mTitle;
        String text = content.mText != null ? content.mText : given.mText;
        String url = content.mTargetUrl != null ? content.mTargetUrl : given.mTargetUrl;
        UMImage image = content.mMedia != null ? content.mMedia : given.mMedia;
        UMShareListener listener = callback != null ? callback
                : listenerList[Math.min(index, listenerList.length - 1)];

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(target.getAppPackage());
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + "\n" + url);
        if (image != null && image.toUrl() != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image.toUrl()));
        } else if (image != null) {
            intent.putExtra(EXTRA_IMAGE, image.asBitmap());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError(target, e);
            return;
        }
        // onResult fires as soon as the platform's app has been started, before anything is
        // shared, whereas Umeng reports the result only once the platform answers.
        listener.onResult(target);
    }
}
