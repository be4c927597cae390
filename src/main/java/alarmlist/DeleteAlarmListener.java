/*
 * Dialog button handler that deletes one alarm: it reads the id of the alarm at position, deletes
 * that row from the alarms table through alarmStore's writable database, closes it, shows a short
 * toast, then drops the list entry at index.
 */
package alarmlist;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.alarmdb.AlarmDbHelper;
import ui.ads.NullChecks;

public final class DeleteAlarmListener implements DialogInterface.OnClickListener {
    public final AlarmAdapter owner;
    public final int position;
    public final int index;

    public DeleteAlarmListener(AlarmAdapter owner, int position, int index) {
        this.owner = owner;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlarmAdapter this$0 = this.owner;
        int $position = this.position;
        int $index = this.index;
        NullChecks.checkParameterIsNotNull(this$0, "this$0");
        AlarmDbHelper alarmDbHelper = this$0.alarmStore;
        NullChecks.checkNotNull(alarmDbHelper);

        // position selects the row to delete and index the list entry to remove, so both must
        // refer to the same alarm.
        String id = String.valueOf(this$0.alarms.get($position).id);
        NullChecks.checkNotNullExpressionValue(id, "valueOf((mAlarms[intValue]).id)");
        NullChecks.checkParameterIsNotNull(id, "str");
        SQLiteDatabase db = alarmDbHelper.getWritableDatabase();
        // The id is bound as a parameter; if no row matches, nothing is deleted, yet the list
        // entry is still removed below.
        db.execSQL("DELETE FROM alarms WHERE _id=?", new Object[]{id});
        db.close();

        Toast.makeText(alarmDbHelper.context, "Alarm Deleted successfully", 0).show();
        this$0.alarms.remove($index);
        this$0.a.b();
    }
}
