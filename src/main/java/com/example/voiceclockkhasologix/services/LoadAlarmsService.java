package com.example.voiceclockkhasologix.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import broadcast.LocalBroadcaster;
import database.AlarmDbHelper;

/**
 * Worker service that reads every alarm from the database and broadcasts the list in-process under
 * ACTION_COMPLETE.
 */
public final class LoadAlarmsService extends IntentService
{

    /**
     * Listeners must register for exactly this action string to get the loaded alarms.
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
        // This runs on the IntentService worker thread, so the database read stays off the main
        // thread.
        AlarmDbHelper db = AlarmDbHelper.getInstance(this);
        List alarmsList = db.getAlarms();

        Intent i = new Intent(ACTION_COMPLETE);
        // Copied into an ArrayList because the extra requires one; every alarm must be Parcelable,
        // and receivers read it under "alarms_extra".
        i.putParcelableArrayListExtra("alarms_extra", new ArrayList<>(alarmsList));
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this);
        // Local broadcast delivery, written out in place
        synchronized (broadcaster.receivers)
        {
            i.getAction();
            // The type and scheme are only used by the debug log below.
            String type = i.resolveTypeIfNeeded(broadcaster.appContext.getContentResolver());
            i.getData();
            String scheme = i.getScheme();
            i.getCategories();
            // Verbose resolution logging happens only when the intent carries
            // FLAG_DEBUG_LOG_RESOLUTION.
            boolean debug = (i.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug)
            {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + i);
            }
            // With no receiver list for the action, or an empty one, the method returns without
            // delivering anything.
            ArrayList entries = broadcaster.actions.get(i.getAction());
            if (entries != null)
            {
                if (debug)
                {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                if (entries.size() > 0)
                {
                    LocalBroadcaster.ReceiverRecord record = (LocalBroadcaster.ReceiverRecord) entries.get(0);
                    if (debug)
                    {
                        Objects.requireNonNull(record);
                        Log.v("LocalBroadcastManager", "Matching against filter null");
                    }
                    Objects.requireNonNull(record);
                    // Delivery to a registered receiver ends in a NullPointerException
                    throw null;
                }
            }
        }
    }
}
