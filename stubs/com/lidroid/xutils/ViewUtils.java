// Stand-in for xUtils 2's ViewUtils: inject() is a no-op, since no caller's field carries an
// injection annotation (views are looked up by hand).
package com.lidroid.xutils;

import android.view.View;

public class ViewUtils {
    public static void inject(Object target, View view) {
    }
}
