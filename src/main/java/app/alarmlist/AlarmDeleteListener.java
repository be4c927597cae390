/*
 * Deletes one alarm when its confirm dialog's button is pressed. The row is removed from the
 * alarms table, a toast confirms it, and the adapter drops the matching list entry and redraws.
 * The button pressed (`which`) is ignored.
 */
package app.alarmlist;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.talkingclock.nightclock.speakingclock.R;

import database.AlarmDbHelper;

public final class AlarmDeleteListener implements DialogInterface.OnClickListener {
    public final AlarmAdapter adapter;
    public final int position;
    public final int index;

    public AlarmDeleteListener(AlarmAdapter alarmAdapter, int position, int index) {
        this.adapter = alarmAdapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlarmDbHelper dbHelper = adapter.dbHelper;
        // The id is read before anything is removed from the list. `position` chooses the database
        // row and `index` chooses the list entry, so the caller must pass two values that point at
        // the same alarm.
        String alarmId = String.valueOf(adapter.getAlarms().get(position).getAlarmId());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.execSQL("DELETE FROM alarms WHERE _id=?", new Object[]{alarmId});
        database.close();
        Context context = dbHelper.context;
        Toast.makeText(context, context.getString(R.string.alarm_delete_successful), Toast.LENGTH_SHORT).show();
        adapter.getAlarms().remove(index);
        adapter.notifyDataSetChanged();
    }
}
