/*
 * Each call resolves the url through ApiConfig, records it as the view's latest request, and
 * decodes the picture on a new thread, with no caching. The bitmap is handed to the view's UI
 * thread through post() and is shown only if it is still that view's latest request.
 */
package com.garsano.fangchanzhichuang.general.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garsano.fangchanzhichuang.general.marco.ApiConfig;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a picture off the main thread and shows it in its ImageView; a failed load leaves the view
 * as it was.
 */
public class AsyncImageLoader {

    /** The address each view is waiting for; the view's own tag is left to the screens. */
    private static final Map<ImageView, String> requests = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public static void setAsynImages(final ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final String address = ApiConfig.getImageUrl(url);
        // The last call wins: if a row asks for A and then B, and A arrives later, A no longer
        // matches and is dropped. Weak keys let views that are gone fall out of the map.
        requests.put(imageView, address);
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
                        if (address.equals(requests.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Avatars go through the same path with no separate handling.
     */
    public static void setAsynAvatarImagesInfo(ImageView imageView, String url) {
        setAsynImages(imageView, url);
    }
}
