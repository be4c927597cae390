/*
 * Creates the alarms table on first open and reads all rows back through AlarmDbUtils. A
 * process-wide instance comes from the synchronized getInstance.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.voiceclockkhasologix.models.Alarm;

import java.util.List;

import alarm.AlarmDbUtils;

/**
 * The SQLite helper of the alarms table, whose columns AlarmDbUtils reads and writes.
 */
public final class AlarmDbHelper extends SQLiteOpenHelper {

    /**
     * Set once by getInstance and built on the application context, so it holds no activity.
     */
    public static AlarmDbHelper instance;
    public final Context context;

    public AlarmDbHelper(Context context) {
        // The database file is alarms.db at version 1; onUpgrade runs only when this number is
        // raised.
        super(context, "alarms.db", null, 1);
        this.context = context;
    }

    public static synchronized AlarmDbHelper getInstance(Context context) {
        // getInstance is synchronized on the class, so two threads calling at once get the same
        // helper.
        if (instance == null) {
            instance = new AlarmDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The weekday and is_enabled columns are INTEGER because SQLite has no boolean type.
        // AUTOINCREMENT never reuses the id of a deleted row, so ordering by _id sorts by
        // insertion.
        db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, "
                + "label TEXT, snoozePosition TEXT, mon INTEGER NOT NULL, tues INTEGER NOT NULL, "
                + "wed INTEGER NOT NULL, thurs INTEGER NOT NULL, fri INTEGER NOT NULL, "
                + "sat INTEGER NOT NULL, sun INTEGER NOT NULL, is_enabled INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /** Every stored alarm, oldest first. */
    public List<Alarm> getAlarms() {
        // try-with-resources closes the cursor once cursorToAlarms returns, so the conversion must
        // read every row before then.
        try (Cursor cursor = getReadableDatabase().query("alarms", null, null, null, null, null, "_id")) {
            return AlarmDbUtils.cursorToAlarms(cursor);
        }
    }
}
