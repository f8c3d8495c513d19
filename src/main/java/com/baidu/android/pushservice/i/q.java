/*
 * Runnable that, if a.b accepts the owner's a_4, passes the owner and its stored flag to
 * p.access$3000 and then clears the owner's c_3; otherwise it only logs and returns.
 */
package com.baidu.android.pushservice.i;

import com.baidu.android.pushservice.f.a;

class q implements Runnable {
    final p b;
    final boolean a_4;

    q(p owner, boolean force) {
        this.b = owner;
        this.a_4 = force;
    }

    @Override
    public void run() {
        if (!a.b(b.a_4)) {
            com.baidu.android.pushservice.h.a.d("Statistics-BaseSender", "Network is not reachable!");
            return;
        }

        p.access$3000(b, a_4);
        b.c_3 = false;
    }
}
