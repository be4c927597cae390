/*
 * One class implements many unrelated callback interfaces. The final int kind, set in the
 * constructor, decides what apply, c and fromBundle do, and the other overrides ignore it. In
 * apply, kinds 12 to 19 work on SQLite cursors or wrap timeout causes in exceptions, and kind 12
 * hands its query cursor on together with CASE_16. Each switch has a default branch, so a kind
 * that is not listed never fails to dispatch.
 */
package app.dispatch;

import a1.m_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.appcompat.app.AlertDialog;

import app.permission.ui.PermissionChecks;
import app.permission.ui.SettingsDialogClickListener;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.i_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.firebase.components.ComponentRegistrar;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import f4.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q0.b_2;
import q0.h_2;

import r7.j0_2;

import t0.j_2;
import t0.r_2;

import x3.s_2;

public final class ObjectDispatcher implements g_2.a_2, PermissionChecks.ResultCallback, PermissionChecks.TripleResultCallback, h_2, m_2.b_2, c5.f_2.a_2, x3.g_2, t4.a_2.a_3, c_2.a_2 {
    // Selects which of the callbacks this instance performs.
    public final int kind;

    /**
     * Prebuilt instances cover each kind from 0 to 29 except 10. The only state is the final kind,
     * so one instance can serve many callers.
     */
    public static final ObjectDispatcher CASE_0 = new ObjectDispatcher(0);
    public static final ObjectDispatcher CASE_1 = new ObjectDispatcher(1);
    public static final ObjectDispatcher CASE_2 = new ObjectDispatcher(2);
    public static final ObjectDispatcher CASE_3 = new ObjectDispatcher(3);
    public static final ObjectDispatcher CASE_4 = new ObjectDispatcher(4);
    public static final ObjectDispatcher CASE_5 = new ObjectDispatcher(5);
    public static final ObjectDispatcher CASE_6 = new ObjectDispatcher(6);
    public static final ObjectDispatcher CASE_7 = new ObjectDispatcher(7);
    public static final ObjectDispatcher CASE_8 = new ObjectDispatcher(8);
    public static final ObjectDispatcher CASE_9 = new ObjectDispatcher(9);
    public static final ObjectDispatcher CASE_11 = new ObjectDispatcher(11);
    public static final ObjectDispatcher CASE_12 = new ObjectDispatcher(12);
    public static final ObjectDispatcher CASE_13 = new ObjectDispatcher(13);
    public static final ObjectDispatcher CASE_14 = new ObjectDispatcher(14);
    public static final ObjectDispatcher CASE_15 = new ObjectDispatcher(15);
    public static final ObjectDispatcher CASE_16 = new ObjectDispatcher(16);
    public static final ObjectDispatcher CASE_17 = new ObjectDispatcher(17);
    public static final ObjectDispatcher CASE_18 = new ObjectDispatcher(18);
    public static final ObjectDispatcher CASE_19 = new ObjectDispatcher(19);
    public static final ObjectDispatcher CASE_20 = new ObjectDispatcher(20);
    public static final ObjectDispatcher CASE_21 = new ObjectDispatcher(21);
    public static final ObjectDispatcher CASE_22 = new ObjectDispatcher(22);
    public static final ObjectDispatcher CASE_23 = new ObjectDispatcher(23);
    public static final ObjectDispatcher CASE_24 = new ObjectDispatcher(24);
    public static final ObjectDispatcher CASE_25 = new ObjectDispatcher(25);
    public static final ObjectDispatcher CASE_26 = new ObjectDispatcher(26);
    public static final ObjectDispatcher CASE_27 = new ObjectDispatcher(27);
    public static final ObjectDispatcher CASE_28 = new ObjectDispatcher(28);
    public static final ObjectDispatcher CASE_29 = new ObjectDispatcher(29);

    public ObjectDispatcher(int i) {
        this.kind = i;
    }

    /**
     * This works the same for every kind: it returns whatever the registrar's getComponents gives.
     */
    @Override
    public List a(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public Object apply(Object o) {
        // Any kind outside 12 to 19 falls through to the default branch, which treats the input as
        // a Cursor.
        switch(this.kind) {
            case 12: {
                SQLiteDatabase db = (SQLiteDatabase) o;
                b_2 logger = m_2.h;
                // The column order is a contract with case 16, which reads backend_name at index
                // 1, priority at 2 and extras at 3. DISTINCT lists a context once even when it has
                // many events.
                Cursor c = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List) m_2.v(c, CASE_16);
            }
            case 13: {
                Throwable ex0 = (Throwable) o;
                b_2 logger = m_2.h;
                // Kinds 13 and 15 never return: they rethrow the cause wrapped in b1.a_2, with a
                // message naming which wait timed out.
                throw new b1.a_2("Timed out while trying to open db.", ex0);
            }
            case 14: {
                Cursor c = (Cursor) o;
                b_2 logger = m_2.h;
                // This reads column 0 of the first row only. An empty cursor gives 0L here, where
                // the default branch gives null, so these two kinds differ only when there are no
                // rows.
                return c.moveToNext() ? Long.valueOf(c.getLong(0)) : 0L;
            }
            case 15: {
                Throwable ex1 = (Throwable) o;
                b_2 logger = m_2.h;
                throw new b1.a_2("Timed out while trying to acquire the lock.", ex1);
            }
            case 16: {
                Cursor c = (Cursor) o;
                b_2 logger = m_2.h;
                ArrayList list = new ArrayList<>();
                while (c.moveToNext()) {
                    r_2.a_2 b = r_2.a();
                    b.b(c.getString(1));
                    b.c(d1.a_2.b(c.getInt(2)));
                    String extras = c.getString(3);
                    // A null extras column stays null rather than becoming an empty array. Other
                    // text is Base64-decoded with flags 0, which is Base64.DEFAULT.
                    byte[] extrasBytes = extras == null ? null : Base64.decode(extras, 0);
                    // The extras are written through a cast to j_2.b_2, so r_2.a() must return
                    // that type or the cast throws ClassCastException.
                    j_2.b_2 builder = (j_2.b_2) b;
                    builder.b = extrasBytes;
                    list.add(builder.a());
                }
                return list;
            }
            case 17: {
                Cursor c = (Cursor) o;
                b_2 logger = m_2.h;
                // This is true when the query matched at least one row, and the cursor position is
                // not moved.
                return c.getCount() > 0;
            }
            case 18: {
                Cursor c = (Cursor) o;
                return c.moveToNext();
            }
            case 19: {
                Cursor c = (Cursor) o;
                b_2 logger = m_2.h;
                List<byte[]> chunks = new ArrayList<>();
                int total = 0;
                // There are two passes. The first collects each row's blob and sums the lengths so
                // the result is allocated once, and the second copies the blobs back to back in
                // row order. For example, blobs of 3 and 5 bytes give an 8-byte array with the
                // second blob starting at offset 3.
                while (c.moveToNext()) {
                    byte[] b = c.getBlob(0);
                    chunks.add(b);
                    total += b.length;
                }
                byte[] merged = new byte[total];
                int pos = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] slice = chunks.get(i);
                    System.arraycopy(slice, 0, merged, pos, slice.length);
                    pos += slice.length;
                }
                return merged;
            }
            default: {
                Cursor c = (Cursor) o;
                b_2 logger = m_2.h;
                return c.moveToNext() ? Long.valueOf(c.getLong(0)) : null;
            }
        }
    }

    @Override
    public void b(Exception e) {
    }

    @Override
    public Object c(JsonReader reader) throws IOException {
        // Kinds 27 and 28 both parse with c_2.b, and every other kind uses c_2.d.
        switch(this.kind) {
            case 27:
                return c_2.b(reader);
            case 28:
                return c_2.b(reader);
            default:
                return c_2.d(reader);
        }
    }

    @Override
    public void d(t4.b_2 b) {
        t4.a_2.a_3 callback = s_2.c;
    }

    @Override
    public void showPermissionRationale(Object o, Object o1) {
        // The first argument must be a MultiplePermissionsRequester, or the cast throws.
        BasePermissionRequester requester = (MultiplePermissionsRequester) o;
        Context context = requester.c;
        j0_2.h(context, "context");
        // Despite the ResId names, these locals hold the resolved text, and that text is what the
        // dialog builder gets.
        String titleResId = context.getString(com.talkingclock.nightclock.speakingclock.R.string.permission_needed);
        j0_2.g(titleResId, "context.getString(titleResId)");
        String messageResId = context.getString(com.talkingclock.nightclock.speakingclock.R.string.rationale_message);
        j0_2.g(messageResId, "context.getString(messageResId)");
        String positiveTextResId = context.getString(com.talkingclock.nightclock.speakingclock.R.string.ok);
        j0_2.g(positiveTextResId, "context.getString(positiveTextResId)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        builder.setMessage(messageResId);
        // Only a positive button is added, and its listener is built with the same requester.
        builder.setPositiveButton(positiveTextResId, new SettingsDialogClickListener(requester));
        builder.show();
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Kinds 0 to 6 each pick their own Bundle factory, and any other kind falls back to o_2.b.
        switch(this.kind) {
            case 0:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 1:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 2:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 3:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 4:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 5:
                return i_2.b(bundle);
            case 6:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }
}
