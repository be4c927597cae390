/*
 * Bundles a target object and one captured argument into a single callback that implements many
 * one-method listener interfaces. Each constructor records a kind number and the typed pair. Each
 * method casts target and argument back to the types of one constructor and forwards them, with
 * its own parameters, to a static helper or to the target. The apply method does its own work: it
 * queries an SQLite database for events up to a cap and merges stored metadata rows into them.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.yandex.mobile.ads.impl.a4_2;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.hd;
import com.yandex.mobile.ads.impl.k52;
import com.yandex.mobile.ads.impl.ke;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.op;
import com.yandex.mobile.ads.impl.qc1;
import com.yandex.mobile.ads.impl.qw1;
import com.yandex.mobile.ads.impl.tv1;
import com.yandex.mobile.ads.impl.ty1;
import com.yandex.mobile.ads.impl.y3_2;
import com.yandex.mobile.ads.impl.zw0;
import com.yandex.mobile.ads.video.playback.model.VideoAd;
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import r7.j0_2;

/**
 * Every method except invoke(Object) ignores kind and casts target and argument directly. Such a
 * method must only be called on an instance built by the constructor whose types it expects;
 * otherwise the cast throws ClassCastException.
 */
public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2, d6.f_2.c_2,
        b1.b_2.a_2, a1.m_2.b_2, y3_2.a_2, ke, dt0.a_2, op.h_2.a_2, Preference.OnPreferenceClickListener {
    // Selects which of the wrapped callbacks this instance forwards to.
    public final int kind;
    /**
     * Receiver of the forwarded call; its real type depends on which constructor built the
     * instance.
     */
    public final Object target;
    /**
     * Value captured at construction and passed on with each call; it is typed per constructor as
     * well.
     */
    public final Object argument;

    @Override
    public final List a(int previousRendererIndex, tv1 mediaPeriodId, int[] trackIndices) {
        // Used with kind 14: passes the captured int array and the three call arguments to op.f
        // and returns its list.
        return op.f((op.d_2) this.target, (int[]) this.argument, previousRendererIndex, mediaPeriodId, trackIndices);
    }

    @Override
    public final void a() {
        // Used with kind 7: hands the captured VideoAd to a4_2.a for the a4_2 target.
        a4_2.a((a4_2) this.target, (VideoAd) this.argument);
    }

    @Override
    public final void a(String selectedIdToKeep) {
        // Used with kind 8: passes the captured ty1 and the given id to hd.b.
        hd.b((hd) this.target, (ty1) this.argument, selectedIdToKeep);
    }

    // Loads events for the context, tops up with other priorities, then attaches their stored metadata.
    @Override
    public final Object apply(Object db) {
        a1.m_2 store = (a1.m_2) this.target;
        t0.r_2 query = (t0.r_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // The first batch uses the context as given, with the full cap from store.f.c(), so it may
        // already fill the list.
        List<a1.i_2> list = store.p(database, query, store.f.c());
        List<q0.d_2> priorities = Arrays.asList(q0.d_2.values());
        int priorityIndex = 0;
        while (priorityIndex < priorities.size()) {
            q0.d_2 priority = priorities.get(priorityIndex);
            // The context's own priority was covered by the first query, so it is skipped; every
            // other priority is tried in enum declaration order.
            if (priority != query.d()) {
                int limit = store.f.c();
                List<a1.i_2> events = list;
                // Example: with a cap of 10 and 7 events so far, 3 remain, so the next query asks
                // for at most 3. Once the list reaches the cap, the loop stops early. The cap is
                // read again on each round.
                int remainingCount = (limit - events.size());
                if (remainingCount <= 0) {
                    break;
                }
                // Results for the context under the other priority are appended to the same list,
                // so the list from store.p has to support addAll.
                list.addAll(store.p(database, query.e(priority), remainingCount));
            }
            priorityIndex++;
        }
        HashMap map = new HashMap();
        // Builds a comma-separated id list, for example ids 4 and 9 give event_id IN (4,9); no
        // comma follows the last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        int eventIndex = 0;
        while (true) {
            List<a1.i_2> events_list = list;
            if (eventIndex >= events_list.size()) {
                break;
            }
            sb.append(events_list.get(eventIndex).b());
            if (eventIndex < events_list.size() - 1) {
                sb.append(',');
            }
            eventIndex++;
        }
        StringBuilder where_clause_sb = sb.append(')');
        // Reads event_id, name and value from event_metadata for those ids. The only code given
        // map is the callback handed to a1.m_2.v, so any entries found later come from there,
        // keyed by event id with a set of entries each.
        a1.m_2.v(database.query("event_metadata", new String[]{"event_id", "name", "value"}, where_clause_sb.toString(), null, null, null, null), new androidx.constraintlayout.core.state.a_2(map));
        ListIterator listiterator = list.listIterator();
        while (listiterator.hasNext()) {
            a1.i_2 event = (a1.i_2) listiterator.next();
            // Events without metadata stay as they are. For the rest, a builder from the stored
            // event gets each entry's a and b added. The element is then replaced in place through
            // the iterator by a new a1.b_2 that keeps the original id and context.
            if (map.containsKey(event.b())) {
                t0.n_2.a_2 eventBuilder = event.a().j();
                for (a1.m_2.c_2 metadata : (Set<a1.m_2.c_2>) map.get(event.b())) {
                    eventBuilder.a(metadata.a, metadata.b);
                }
                long id = event.b();
                t0.r_2 context = event.c();
                t0.n_2 updatedEvent = eventBuilder.b();
                listiterator.set(new a1.b_2(id, context, updatedEvent));
            }
        }
        // The same list object is returned, now holding the rebuilt entries.
        return list;
    }

    /**
     * Each constructor stores its pair and a kind number unique to it, from 0 to 15.
     */
    public m_2(AppCompatActivity target, h0.b_2.a_2 argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public m_2(a1.m_2 target, t0.r_2 argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public m_2(a_2 target, an argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public m_2(b_2.a_2 target, am argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public m_2(z0.d_2 target, Iterable argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public m_2(a4_2 target, VideoAd argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public m_2(hd target, ty1 argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public m_2(op.d_2 target, int[] argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public m_2(l8_2.a_2 target, k52 argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public m_2(l8_2.a_2 target, qc1 argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public m_2(l8_2.a_2 target, qw1 argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public m_2(l8_2.a_2 target, zw0 argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public m_2(l8_2.a_2 target, List argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public m_2(b_2.a_2 target, an.a_2 argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used with kind 5: hands the captured iterable to B on the owner's c field and returns null,
     * as no result is produced.
     */
    public final Object execute() {
        z0.d_2 owner = (z0.d_2) this.target;
        Iterable items = (Iterable) this.argument;
        owner.c.B(items);
        return null;
    }

    public final void invoke(Object standard) {
        // Kinds 0, 1 and 3 go to a_2 helpers with the given object cast to b_2. Kinds 9 to 12 go
        // to mo helpers with it cast to l8_2. The default branch serves kind 13 with the qc1
        // argument.
        switch (this.kind) {
            case 0:
                a_2.u((b_2.a_2) this.target, (an.a_2) this.argument, (b_2) standard);
                return;
            case 1:
                a_2.s((b_2.a_2) this.target, (com.applovin.exoplayer2.c.e_2) this.argument, (b_2) standard);
                return;
            case 3:
                a_2.k((b_2.a_2) this.target, (am) this.argument, (b_2) standard);
                return;
            case 9:
                mo.f0((l8_2.a_2) this.target, (List) this.argument, (l8_2) standard);
                return;
            case 10:
                mo.Q((l8_2.a_2) this.target, (k52) this.argument, (l8_2) standard);
                return;
            case 11:
                mo.C((l8_2.a_2) this.target, (zw0) this.argument, (l8_2) standard);
                return;
            case 12:
                mo.O((l8_2.a_2) this.target, (qw1) this.argument, (l8_2) standard);
                return;
            default:
                mo.j((l8_2.a_2) this.target, (qc1) this.argument, (l8_2) standard);
                return;
        }
    }

    public final void invoke(Object standard, com.applovin.exoplayer2.l.m_2 flags) {
        // Used with kind 2: forwards the captured an, the given object and the flags to a_2.M.
        a_2.M((a_2) this.target, (an) this.argument, (b_2) standard, flags);
    }

    public m_2(b_2.a_2 target, com.applovin.exoplayer2.c.e_2 argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public m_2(PremiumPreference target, Context argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public final boolean onPreferenceClick(Preference preference) {
        PremiumPreference premiumPreference = (PremiumPreference) this.target;
        Context context = (Context) this.argument;
        // Each value is passed with its name to j0_2.h before anything else runs.
        j0_2.h(premiumPreference, "this$0");
        j0_2.h(context, "$context");
        j0_2.h(preference, "preference");
        // When premiumPreference.e() is false, the click goes to the listener stored in field d
        // and is left unhandled (false) if none is set.
        if (!premiumPreference.e()) {
            Preference.OnPreferenceClickListener onPreferenceClickListener = premiumPreference.d;
            if (onPreferenceClickListener == null) {
                return false;
            }
            return onPreferenceClickListener.onPreferenceClick(preference);
        }
        // From here the click is always reported as handled; a context that is not an Activity
        // gets no further action.
        if (!(context instanceof Activity)) {
            return true;
        }
        // The tag is the preference key with a preference_ prefix, for example key theme gives
        // preference_theme. It is passed with 0, 0 and 6 to o on the instance from e6.g_2.w.a().
        e6.g_2.o(e6.g_2.w.a(), android.support.v4.media.e_2.a("preference_").append((Object) premiumPreference.getKey()).toString(), 0, 0, 6);
        return true;
    }
}
