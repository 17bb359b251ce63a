package com.garsano.fangchanzhichuang.general.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garsano.fangchanzhichuang.general.marco.ApiConfig;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture off the main thread and shows it in its ImageView; a failed load leaves the view
 * as it was.
 */
public class AsyncImageLoader {

    public static void setAsynImages(final ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final String address = ApiConfig.getImageUrl(url);
        imageView.setTag(address);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(address).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row may show another picture by now.
                        if (address.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    public static void setAsynAvatarImagesInfo(ImageView imageView, String url) {
        setAsynImages(imageView, url);
    }
}
