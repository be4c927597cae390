/*
 * Callback holding a target, an int index and two position-info objects. Invoke forwards them with
 * the given object to a_2.f0 when kind is 0 or to mo.c0 otherwise. Each constructor fixes kind and
 * the types stored in first and second.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.xc1;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, dt0.a_2 {
    public final int index;
    public final int kind;
    public final Object target;
    /**
     * first and second keep the two position-info objects in the order they were passed, and
     * invoke hands them on in that same order.
     */
    public final Object first;
    public final Object second;

    public final void invoke(Object standard) {
        // The casts of first and second follow kind: an.e_2 for 0 and xc1.e_2 for any other value.
        switch (this.kind) {
            case 0:
                a_2.f0((b_2.a_2) this.target, this.index, (an.e_2) this.first, (an.e_2) this.second, (b_2) standard);
                return;
            default:
                mo.c0((l8_2.a_2) this.target, this.index, (xc1.e_2) this.first, (xc1.e_2) this.second, (l8_2) standard);
                return;
        }
    }

    public q_2(b_2.a_2 target, int index, an.e_2 previousPositionInfo, an.e_2 positionInfo) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.first = previousPositionInfo;
        this.second = positionInfo;
    }

    public q_2(l8_2.a_2 target, int index, xc1.e_2 previousPositionInfo, xc1.e_2 positionInfo) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.first = previousPositionInfo;
        this.second = positionInfo;
    }

}
