/*
 * Converts alarms between database rows and the Alarm model. cursorToAlarms reads every row of a
 * cursor into an Alarm, and toContentValues builds the column values that write one back. Both use
 * the same column names and number the days 1 (mon) to 7 (sun), stored as the integers 1 or 0. The
 * class also holds shared time formats and the vibration permission list.
 */
package alarm;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseBooleanArray;

import com.example.voiceclockkhasologix.models.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmDbUtils
{
    public static final AlarmDbUtils INSTANCE = null;
    /**
     * Gives the hour without a leading zero and two-digit minutes, for example 7:05; the AM/PM
     * marker comes separately from AM_PM_FORMAT. The locale is read once when the class loads, so
     * later locale changes are not picked up.
     */
    @SuppressLint({"ConstantLocale"})
    public static final SimpleDateFormat TIME_FORMAT;

    @SuppressLint({"ConstantLocale"})
    public static final SimpleDateFormat AM_PM_FORMAT = new SimpleDateFormat("a", Locale.getDefault());
    public static final String[] PERMISSIONS = new String[] {"android.permission.VIBRATE"};

    /**
     * Stops at the first true day value. An alarm with no true day, including one whose day array
     * is empty, returns false. A null day array fails checkNotNull.
     */
    public static final boolean hasRepeatDay(Alarm alarm) {
        SparseBooleanArray days = alarm.getAllDays();
        Intrinsics.checkNotNull(days);
        int idx = 0;
        boolean hasRepeatDay;
        for(hasRepeatDay = false; idx < days.size() && !hasRepeatDay; idx++) {
            hasRepeatDay = days.valueAt(idx);
        }

        return hasRepeatDay;
    }

    @SuppressLint({"Range"})
    public static final ArrayList<Alarm> cursorToAlarms(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ArrayList<Alarm> alarms = new ArrayList<>(cursor.getCount());
        if (!cursor.moveToFirst()) {
            return alarms;
        } else {
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                String label = cursor.getString(cursor.getColumnIndex("label"));
                String snoozePosition = cursor.getString(cursor.getColumnIndex("snoozePosition"));
                // Only a stored 1 counts as true; 0 or any other value counts as false.
                boolean mon = cursor.getInt(cursor.getColumnIndex("mon")) == 1;
                boolean tues = cursor.getInt(cursor.getColumnIndex("tues")) == 1;
                boolean wed = cursor.getInt(cursor.getColumnIndex("wed")) == 1;
                boolean thurs = cursor.getInt(cursor.getColumnIndex("thurs")) == 1;
                boolean fri = cursor.getInt(cursor.getColumnIndex("fri")) == 1;
                boolean sat = cursor.getInt(cursor.getColumnIndex("sat")) == 1;
                boolean sun = cursor.getInt(cursor.getColumnIndex("sun")) == 1;
                boolean enabled = cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1;
                // The alarm starts with an empty int array. Days are then set by number, 1 for
                // Monday through 7 for Sunday, the same mapping toContentValues writes.
                Alarm alarm = new Alarm(id, time, label, snoozePosition, new int[0]);
                alarm.setDay(1, mon);
                alarm.setDay(2, tues);
                alarm.setDay(3, wed);
                alarm.setDay(4, thurs);
                alarm.setDay(5, fri);
                alarm.setDay(6, sat);
                alarm.setDay(7, sun);
                alarm.setEnabled(enabled);
                alarms.add(alarm);
            } while(cursor.moveToNext());

            return alarms;
        }
    }

    /**
     * Leaves out _id, so the row id comes from the insert or update call that uses these values.
     */
    public static final ContentValues toContentValues(Alarm alarm) {
        ContentValues content = new ContentValues(10);
        content.put("time", alarm.getTime());
        content.put("label", alarm.getLabel());
        content.put("snoozePosition", alarm.getSnooze());
        SparseBooleanArray days = alarm.getAllDays();
        Intrinsics.checkNotNull(days);
        // A day missing from the sparse array reads as false and is stored as 0.
        content.put("mon", days.get(1) ? 1 : 0);
        content.put("tues", days.get(2) ? 1 : 0);
        content.put("wed", days.get(3) ? 1 : 0);
        content.put("thurs", days.get(4) ? 1 : 0);
        content.put("fri", days.get(5) ? 1 : 0);
        content.put("sat", days.get(6) ? 1 : 0);
        content.put("sun", days.get(7) ? 1 : 0);
        content.put("is_enabled", alarm.getEnabled());
        return content;
    }

    static {
        TIME_FORMAT = new SimpleDateFormat("h:mm", Locale.getDefault());
    }
}
