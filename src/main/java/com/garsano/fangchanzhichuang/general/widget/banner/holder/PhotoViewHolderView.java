/*
 * createView() builds a FIT_CENTER ImageView whose click goes to the optional listener, and
 * UpdateUI() loads the url into it through AsyncImageLoader, so createView() must run first.
 */
package com.garsano.fangchanzhichuang.general.widget.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;

/**
 * A banner page showing one picture by its url; a tap on it goes to the listener.
 */
public class PhotoViewHolderView implements Holder<String> {

    public interface OnViewClickListener {
        void onViewClick();
    }

    /**
     * Set by createView(); one holder serves one page, so this is that page's view.
     */
    private ImageView imageView;
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener listener) {
        onViewClickListener = listener;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the view was built still
                // applies.
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick();
                }
            }
        });
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        AsyncImageLoader.setAsynImages(imageView, data);
    }
}
