// Stand-in for the Baidu push SDK's statistics sender (obfuscated class i.p): the send only logs.
package com.baidu.android.pushservice.i;

import android.content.Context;

public class p {
    Context a_4;
    boolean c_3;

    public p(Context context) {
        this.a_4 = context;
    }

    static void access$3000(p owner, boolean force) {
        com.baidu.android.pushservice.h.a.d("Statistics-BaseSender", "send statistics, force=" + force);
    }
}
