/*
 * A callback with no arguments, used to signal an error.
 */
package com.norberix.baoyou.cn.quote.volley;

public interface IBitmapError {
    public void onError();
}
