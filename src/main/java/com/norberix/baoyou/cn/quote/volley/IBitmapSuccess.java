/*
 * A callback that receives a Bitmap and returns a Bitmap.
 */
package com.norberix.baoyou.cn.quote.volley;

import android.graphics.Bitmap;

/**
 * Bitmap 回调
 */
public interface IBitmapSuccess {
    public Bitmap getResponse(Bitmap bitmap);
}
