package com.umeng.socialize.bean;

/**
 * Stands in for Umeng's SHARE_MEDIA, written from the app's calls: the platforms the app shares
 * to and logs in with, each knowing the package of its app.
 */
public enum SHARE_MEDIA {
    /**
     * Only four platforms are defined here, while Umeng's enum has many more, such as QZONE.
     */
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "朋友圈"),
    QQ("com.tencent.mobileqq", "QQ"),
    SINA("com.sina.weibo", "新浪微博");

    private final String appPackage;
    private final String label;

    SHARE_MEDIA(String appPackage, String label) {
        this.appPackage = appPackage;
        this.label = label;
    }

    /** The package of the platform's app, which the stand-in hands every call to. */
    public String getAppPackage() {
        return appPackage;
    }

    /** The name shown in the share panel. */
    public String getLabel() {
        return label;
    }
}
