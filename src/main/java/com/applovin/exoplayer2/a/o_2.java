/*
 * Callback holding a target and one float; invoke forwards both, with the given object, to a_2.Q
 * when kind is 0 (b_2.a_2 target) or to mo.b when kind is 1 (l8_2.a_2 target).
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, dt0.a_2 {
    public final int kind;
    public final Object target;
    public final float value;

    public final void invoke(Object standard) {
        switch (this.kind) {
            case 0:
                a_2.Q((b_2.a_2) this.target, this.value, (b_2) standard);
                return;
            default:
                // Any kind other than 0 takes this mo path.
                mo.b((l8_2.a_2) this.target, this.value, (l8_2) standard);
                return;
        }
    }

    public o_2(b_2.a_2 target, float argument) {
        this.kind = 0;
        this.target = target;
        this.value = argument;
    }

    public o_2(l8_2.a_2 target, float argument) {
        this.kind = 1;
        this.target = target;
        this.value = argument;
    }
}
