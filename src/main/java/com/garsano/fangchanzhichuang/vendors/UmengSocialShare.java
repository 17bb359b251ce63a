/*
 * Wraps Umeng's ShareAction to send a title, text, target link and image from the held Activity.
 * shareOpenShare opens a panel offering WeChat, WeChat Moments and QQ, while the other four
 * methods share straight to one platform. Each of those four records the caller's id in a field,
 * and when the image string is null or empty it falls back to the app's icon drawable. All but the
 * Sina method report to umShareListener, whose callbacks do nothing; the Sina method passes its
 * own listener that shows toasts.
 */
package com.garsano.fangchanzhichuang.vendors;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.util.ToastUtil;

public class UmengSocialShare {

    /**
     * Overwritten by every direct share method with the caller's id; shareOpenShare leaves it as
     * it was.
     */
    private long id;
    /**
     * The Activity given to every ShareAction and UMImage, also used to load the fallback icon.
     */
    private Activity mContext;


    /**
     * Only keeps the activity; umShareListener is already set by its field initializer, so any
     * share method may be called at once.
     */
    public UmengSocialShare(Activity activity){
        mContext = activity;
    }




    /**
     * Shows a platform panel instead of sharing at once; an empty or null image string passes null
     * to withMedia rather than the icon fallback the other methods use.
     */
    public void shareOpenShare(String shareTitle, String shareContent, String shareUrl, String shareImg) {
        new ShareAction(mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setContentList(new ShareContent())
                .withText(shareContent)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .withMedia(TextUtils.isEmpty(shareImg) ? null : new UMImage(mContext, shareImg))
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Shares directly to QQ, with results going to the shared umShareListener.
     */
    public void shareQQ(String shareTitle, String shareContent, String shareUrl, String shareImg, long id) {
        this.id = id;
        UMImage image;
        // TextUtils.isEmpty is true for both null and "", so either case takes the bundled icon.
        if (!TextUtils.isEmpty(shareImg)) {//像这种有时候空指针的地方就要特例处理一下
            image = new UMImage(mContext, shareImg);
        } else {
            // Decodes R.drawable.icon from resources again on each call that has no image string.
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon));
        }

        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withText(shareContent)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .withMedia(image)
                .share();

    }

    /**
     * Same image fallback as shareQQ but aimed at Sina, with an inline listener that toasts the
     * outcome instead of the shared one.
     */
    public void shareSina(String shareTitle, String shareContent, String shareUrl, String shareImg, long id) {
        this.id = id;
        UMImage image;
        if (!TextUtils.isEmpty(shareImg)) {//像这种有时候空指针的地方就要特例处理一下
            image = new UMImage(mContext, shareImg);
        } else {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon));
        }

        new ShareAction(mContext).
                setPlatform(SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Each callback toasts the fixed prefix "111" joined to its own name, e.g.
                        // "111onResult" on success.
                        ToastUtil.toastShow(mContext, "111" + "onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.toastShow(mContext, "111" + "onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.toastShow(mContext, "111" + "onCancel");
                    }
                }).withText(shareContent)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .withMedia(image)
                .share();

    }


    /**
     * 微信分享
     *
     * @param shareTitle
     * @param shareContent
     * @param shareUrl
     * @param shareImg
     */
    public void shareWx(String shareTitle, String shareContent, String shareUrl, String shareImg, long id) {
        // Differs from shareWxCircle only in the target platform, WEIXIN here rather than
        // WEIXIN_CIRCLE.
        this.id = id;
        UMImage image;
        if (!TextUtils.isEmpty(shareImg)) {//像这种有时候空指针的地方就要特例处理一下
            image = new UMImage(mContext, shareImg);
        } else {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon));
        }
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .withMedia(image)
                .withText(shareContent)
                .share();

    }

    /**
     * 朋友圈分享
     *
     * @param shareTitle
     * @param shareContent
     * @param shareUrl
     * @param shareImg
     */
    public void shareWxCircle(String shareTitle, String shareContent, String shareUrl, String shareImg, long id) {
        // Same image fallback as shareWx, but the share goes to WeChat Moments through
        // WEIXIN_CIRCLE.
        this.id = id;
        UMImage image;
        if (!TextUtils.isEmpty(shareImg)) {//像这种有时候空指针的地方就要特例处理一下
            image = new UMImage(mContext, shareImg);
        } else {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon));
        }
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText(shareContent)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .withMedia(image)
                .share();

    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Success does nothing; this listener serves shareOpenShare, shareQQ, shareWx and
        // shareWxCircle, so those callers learn no outcome.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        // Errors are dropped with no message or log.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        // Cancellation is ignored as well.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
