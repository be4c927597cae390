package app.alarm;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.example.voiceclockkhasologix.views.EmptyRecyclerView;
import com.talkingclock.nightclock.speakingclock.R;

import java.util.List;

import app.alarmlist.AlarmAdapter;
import kotlin.collections.CollectionsKt;
import database.AlarmDbHelper;

/**
 * Dialog button handler that wipes the alarms table and rebuilds the list, so the screen and the
 * database agree afterwards.
 */
public final class ClearAlarmsClickListener implements DialogInterface.OnClickListener {
    public final AddAlarmFragment fragment;
    public final View view;

    public ClearAlarmsClickListener(AddAlarmFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Deletes every stored alarm, then rebinds the list with what is left.
        SQLiteOpenHelper openHelper = this.fragment.alarmStore;
        SQLiteDatabase database = openHelper.getWritableDatabase();
        // No WHERE clause: every row is removed, whatever the alarm's state.
        database.execSQL("delete from alarms");
        database.close();
        AlarmDbHelper dbHelper = this.fragment.alarmStore;
        // Reads back after the delete, so the new adapter shows the stored state, not an old
        // in-memory list.
        List alarms = CollectionsKt.toList(dbHelper.getAlarms());
        this.fragment.alarmAdapter = new AlarmAdapter(alarms);
        EmptyRecyclerView recyclerView = this.fragment.alarmRecycler;
        recyclerView.setEmptyView(this.view.findViewById(R.id.empty_view));
        EmptyRecyclerView listView = this.fragment.alarmRecycler;
        listView.setAdapter(this.fragment.alarmAdapter);
    }
}
