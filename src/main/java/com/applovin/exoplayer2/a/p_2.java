/*
 * Callback holding a target and two ints; invoke passes them in stored order, with the given
 * object, to a_2.y for kind 0 or to mo.X for kind 1.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, dt0.a_2 {
    public final int first;
    public final int kind;
    public final int second;
    public final Object target;

    public final void invoke(Object standard) {
        // Kind is fixed by the constructor: the b_2.a_2 one sets 0 and the l8_2.a_2 one sets 1,
        // which the default branch serves.
        switch (this.kind) {
            case 0:
                a_2.y((b_2.a_2) this.target, this.first, this.second, (b_2) standard);
                return;
            default:
                mo.X((l8_2.a_2) this.target, this.first, this.second, (l8_2) standard);
                return;
        }
    }

    public p_2(b_2.a_2 target, int first, int second) {
        this.kind = 0;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public p_2(l8_2.a_2 target, int first, int second) {
        this.kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
    }

}
