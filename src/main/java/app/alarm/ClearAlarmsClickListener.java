/*
 * Dialog button handler that empties the alarms table through the fragment's alarm store, then
 * reads the store again and gives the fragment's recycler a new adapter built from that result,
 * with its empty view looked up in the view passed at construction.
 */
package app.alarm;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.talkingclock.nightclock.speakingclock.R;

import java.util.List;

import app.alarmlist.AlarmAdapter;
import kotlin.collections.CollectionsKt;

public final class ClearAlarmsClickListener implements DialogInterface.OnClickListener {
    public final AddAlarmFragment fragment;
    public final View view;

    public ClearAlarmsClickListener(AddAlarmFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Deletes every stored alarm, then rebinds the list with what is left.
        SQLiteDatabase database = this.fragment.alarmStore.getWritableDatabase();
        database.execSQL("delete from alarms");
        // The write connection is closed before the store is asked for alarms again.
        database.close();
        List alarms = CollectionsKt.toList(this.fragment.alarmStore.getAlarms());
        this.fragment.alarmAdapter = new AlarmAdapter(alarms);
        this.fragment.alarmRecycler.setEmptyView(this.view.findViewById(R.id.empty_view));
        this.fragment.alarmRecycler.setAdapter(this.fragment.alarmAdapter);
    }
}
