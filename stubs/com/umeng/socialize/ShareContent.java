/*
 * Only title, text, target url and picture; Umeng's ShareContent has more fields.
 */
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

/**
 * Stands in for Umeng's ShareContent, written from the app's calls: the content of one share.
 */
public class ShareContent {

    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMImage mMedia;
}
