package com.garsano.fangchanzhichuang.vendors;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Wraps UMShareAPI for third-party login; every call uses the Activity given to the constructor.
 */
public class UmengSocialLogin {


    private Activity mContext;
    private UMShareAPI mShareAPI = null;


    public UmengSocialLogin(Activity context) {
        mContext = context;

        // One UMShareAPI handle is taken per instance and bound to this Activity.
        mShareAPI = UMShareAPI.get(mContext);
    }


    /**
     * 授权
     * @param platform
     */
    public void Auth(SHARE_MEDIA platform) {
        // The built-in listener only shows toasts, so the returned user data is dropped. Use the
        // overload below to read it.
        mShareAPI.doOauthVerify(mContext, platform, umAuthListener);//授权
    }

    /**
     * Same authorization, but the caller's listener receives the result instead of the toast-only
     * one.
     */
    public void Auth(SHARE_MEDIA platform, UMAuthListener listener) {
        mShareAPI.doOauthVerify(mContext, platform, listener);//授权
    }


    /**
     * 删除授权
     *
     * @param platform
     */
    public void deletAuth(SHARE_MEDIA platform) {
        // The outcome of removing authorization is shown only as a toast; nothing else here reacts
        // to it.
        mShareAPI.deleteOauth(mContext, platform, umdelAuthListener);
    }

    /**
     * 获取用户信息
     *
     * @param platform
     * @param umAuthListener
     */
    public void getUserInfo(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // The user info reaches only the given listener; this class keeps none of it.
        mShareAPI.getPlatformInfo(mContext, platform, umAuthListener);
    }

    /**
     * 授权回调函数。在Activity的onActivityResult（int requestCode，int resultCode,Intent data）中调用
     * 授权，请在目标主Activity（登录页面Activity）中添加以下代码
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**使用SSO授权必须添加如下代码 */
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 授权的回调接口实现，
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {//data 获取的用户资料
            // The data map from the platform is ignored here; only a toast is shown.
            Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消授权", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 授权删除回调
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(mContext, "删除授权成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "删除授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消删除授权", Toast.LENGTH_SHORT).show();
        }
    };


}
