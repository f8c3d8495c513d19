package com.norberix.baoyou.cn.quote.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.norberix.baoyou.cn.quote.MyApplication;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images into ImageViews through one shared Volley ImageLoader backed by an in-memory LRU
 * cache. Call from the main thread.
 */
public class ImageCacheManager {
    /**
     * sizeOf is not overridden, so this counts bitmaps: 20 of them whatever their size.
     */
    private static final int CACHE_ENTRIES = 20;

    private static ImageLoader sImageLoader;
    /**
     * Last url asked for each view, so a late response for a re-bound view is ignored.
     */
    private static final Map<ImageView, String> sViewUrls = new WeakHashMap<ImageView, String>();

    private ImageCacheManager() {
    }

    /**
     * Shows loading at once, then the loaded bitmap, or error on failure.
     *
     * @param url     image url
     * @param view    target view
     * @param loading bitmap shown while loading
     * @param error   bitmap shown when loading fails
     */
    public static void loadImage(final String url, final ImageView view, final Bitmap loading, final Bitmap error) {
        ImageLoader imageLoader = getImageLoader(view.getContext());
        // Recorded before get, because a cached image answers inside get and isCurrent must
        // already see this url. The weak keys do not keep views alive.
        sViewUrls.put(view, url);
        // Shown first, so an immediate cached answer replaces it right away.
        view.setImageBitmap(loading);
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // An immediate call with a null bitmap only means "not cached yet".
                if (response.getBitmap() != null && isCurrent()) {
                    view.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure for a view since bound to another url leaves that view alone.
                if (isCurrent()) {
                    view.setImageBitmap(error);
                }
            }

            private boolean isCurrent() {
                return url.equals(sViewUrls.get(view));
            }
        });
    }

    /**
     * Synchronized so concurrent first calls build a single loader. Later contexts are ignored.
     */
    private static synchronized ImageLoader getImageLoader(Context context) {
        if (sImageLoader == null) {
            // The cast requires the manifest's application class to be MyApplication.
            RequestQueue queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();
            sImageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(CACHE_ENTRIES);

                @Override
                public Bitmap getBitmap(String key) {
                    return mCache.get(key);
                }

                @Override
                public void putBitmap(String key, Bitmap bitmap) {
                    mCache.put(key, bitmap);
                }
            });
        }
        return sImageLoader;
    }
}
