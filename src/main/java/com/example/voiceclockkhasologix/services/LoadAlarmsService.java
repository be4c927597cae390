/*
 * Background IntentService that reads every alarm from the AlarmDbHelper singleton. It broadcasts
 * them within the app under ACTION_COMPLETE, with the list stored in the "alarms_extra" extra.
 */
package com.example.voiceclockkhasologix.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import database.AlarmDbHelper;

public final class LoadAlarmsService extends IntentService
{

    /**
     * Receivers must register for exactly this action string to get the loaded alarms.
     */
    public static String ACTION_COMPLETE = "LoadAlarmsService" + ".ACTION_COMPLETE";

    public static final LoadAlarmsService instance=null;

    public LoadAlarmsService()
    {
        super("LoadAlarmsService");
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        AlarmDbHelper db = AlarmDbHelper.getInstance(this);
        List alarmsList = db.getAlarms();

        Intent i = new Intent(ACTION_COMPLETE);
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one. Each
        // element must be Parcelable.
        i.putParcelableArrayListExtra("alarms_extra", new ArrayList<>(alarmsList));
        // A local broadcast is delivered only to receivers inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }
}
