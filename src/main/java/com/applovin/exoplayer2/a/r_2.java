/*
 * Callback capturing a target, two load-related objects, an IOException and a flag, and replaying
 * them with the given object to a_2.B for kind 0 or to mo.g0 for kind 1.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.ht0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.yw0;

import java.io.IOException;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, dt0.a_2 {
    public final IOException error;
    public final int kind;
    /**
     * Holds the wasCanceled constructor argument and is forwarded unchanged as the boolean
     * parameter.
     */
    public final boolean retry;
    /**
     * request and response are typed Object so one class covers both helper families; invoke casts
     * them to the h package types for kind 0 and to ht0 and yw0 for kind 1.
     */
    public final Object request;
    public final Object response;
    public final Object target;

    public final void invoke(Object standard) {
        int i = this.kind;
        // Both kinds are tested explicitly, so any other kind value makes invoke do nothing.
        if (i == 0) {
            a_2.B((b_2.a_2) this.target, (com.applovin.exoplayer2.h.j_2) this.request, (com.applovin.exoplayer2.h.m_2) this.response, this.error, this.retry, (b_2) standard);
        } else if (i == 1) {
            mo.g0((l8_2.a_2) this.target, (ht0) this.request, (yw0) this.response, this.error, this.retry, (l8_2) standard);
        }
    }

    public r_2(b_2.a_2 target, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, IOException error, boolean wasCanceled) {
        this.kind = 0;
        this.target = target;
        this.request = loadEventInfo;
        this.response = mediaLoadData;
        // The error is stored as given, null included, and only passed on, never thrown here.
        this.error = error;
        this.retry = wasCanceled;
    }

    public r_2(l8_2.a_2 target, ht0 loadEventInfo, yw0 mediaLoadData, IOException error, boolean wasCanceled) {
        this.kind = 1;
        this.target = target;
        this.request = loadEventInfo;
        this.response = mediaLoadData;
        this.error = error;
        this.retry = wasCanceled;
    }
}
