/*
 * Handles the actions of an alarm notification: action "0" dismisses, and any other action
 * snoozes. A snooze finds the alarm whose id matches the "notification" extra, moves its stored
 * time forward by its snooze code, writes that time back to the alarms table and cancels the
 * alarm's notification. A Handler then checks the clock every second. Once HH:mm equals the new
 * time, it posts notification 0 with a DISMISS action aimed back at this receiver and plays the
 * "alarm" preference URI. The players in the companion object and in AlarmReceiver are shared
 * across instances, so a later dismiss can stop a sound started by an earlier snooze.
 */
package com.example.voiceclockkhasologix.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.talkingclock.nightclock.speakingclock.R
import database.AlarmDbHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class NotificationReceiver : BroadcastReceiver() {
    /**
     * Read from the "showlayout" preference only inside the snooze runnable. It is therefore still
     * false at the end of snooze and in stopPlayer unless that runnable of this same instance has
     * already fired.
     */
    var showLayout = false

    /**
     * Kept in the companion object so they outlive a single receiver instance: the player started
     * when a snooze fires can be stopped by whichever instance handles its DISMISS.
     */
    companion object {
        var notificationPlayer: MediaPlayer? = null
        var ringType: String? = null

        /**
         * Millis of the most recent snooze target, the same value written to the alarm's row.
         */
        var snoozeTime: Long = 0
    }

    /**
     * The HH:mm comparison matches for every second of the target minute, and this flag lets only
     * the first match post and play.
     */
    var notifyEnabled = true
    var alarmId = 0

    lateinit var database: AlarmDbHelper
    lateinit var handler: Handler
    lateinit var alarmUri: Uri

    /**
     * Action "0" comes from the DISMISS button, and any other action, null included, snoozes. If
     * no alarm row has the notification's id, snooze throws IndexOutOfBoundsException and the
     * notification is cancelled instead. Other exceptions from snooze are not caught here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "0") {
            try {
                cancelNotification(context, intent)
                stopPlayer()
            } catch (_: Exception) {
            }
        } else {
            try {
                snooze(context, intent)
                stopPlayer()
            } catch (e: IndexOutOfBoundsException) {
                cancelNotification(context, intent)
                stopPlayer()
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun cancelNotification(context: Context, intent: Intent) {
        // DISMISS carries the id as "notificationId", SNOOZE as "notification". The id defaults to
        // 0, the same id the snoozed notification is posted with, so its DISMISS action cancels it.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager!!.cancel(intent.getIntExtra("notificationId", intent.getIntExtra("notification", 0)))

    }

    @SuppressLint("WrongConstant", "ShowToast", "SimpleDateFormat")
    fun snooze(context: Context, intent: Intent) {
        val action = intent.action
        Log.e("checkData", "snooze")
        // Without a "notification" extra, alarm id 5 is used.
        alarmId = intent.getIntExtra("notification", 5)

        database = AlarmDbHelper(context)
        // The alarm is the row whose id is the notification id; with no such row [0] throws
        // IndexOutOfBoundsException, which onReceive handles.
        var time: Long = database.getAlarms().filter { it.alarmId == alarmId.toLong() }[0].time
        // A null snooze value throws NullPointerException here, which onReceive does not catch.
        val snoozeText: String = database.getAlarms().filter { it.alarmId == alarmId.toLong() }[0].snooze!!

        // cal starts at the alarm's stored time, date included. An alarm at 07:30 with snooze "1"
        // becomes 07:35 on the same day, and that is the value written back.
        val sdf = SimpleDateFormat("HH:mm")
        val cal = Calendar.getInstance()
        cal.timeInMillis = time

        // Codes "0" to "8" add 1, 5, 10, 15, 20, 25 or 30 minutes, 1 hour or 24 hours; any other
        // value leaves the time unchanged. Only HH:mm is compared later, and "8" gives the alarm's
        // own clock minute, so its first check waits until the minute of the snooze has passed.
        when (snoozeText) {
            "0" -> {
                cal.add(Calendar.MINUTE, 1)
            }
            "1" -> {
                cal.add(Calendar.MINUTE, 5)
            }
            "2" -> {
                cal.add(Calendar.MINUTE, 10)
            }
            "3" -> {
                cal.add(Calendar.MINUTE, 15)
            }
            "4" -> {
                cal.add(Calendar.MINUTE, 20)
            }
            "5" -> {
                cal.add(Calendar.MINUTE, 25)
            }
            "6" -> {
                cal.add(Calendar.MINUTE, 30)
            }
            "7" -> {
                cal.add(Calendar.HOUR, 1)
            }
            "8" -> {
                cal.add(Calendar.HOUR, 24)
            }
        }

        // Only hour and minute are kept for the poller, so the date in cal plays no part in when
        // the snooze fires.
        val newTime = sdf.format(cal.time)
        snoozeTime = cal.timeInMillis
        val snoozeTimeText = java.lang.String.format("%1\$tH:%1\$tM", snoozeTime)
        val db = database.writableDatabase
        val values = ContentValues()
        // The alarm's row now holds the snoozed time in place of its original time.
        values.put("time", snoozeTime)
        db.update("alarms", values, "_id = ? ", arrayOf(alarmId.toString()))
        Toast.makeText(context, "snooze" + action, Toast.LENGTH_SHORT).show()

        // Handler() uses the looper of the thread running onReceive, so the checks below run on
        // that thread.
        handler = Handler()
        // The runnable posts itself again every second, whether or not it matched.
        handler.postDelayed(object : Runnable {
            @SuppressLint("SimpleDateFormat")
            override fun run() {
                val simpleDateFormat = SimpleDateFormat("HH:mm")
                val currentTime = simpleDateFormat.format(Calendar.getInstance().time)
                if (currentTime == newTime) {
                    if (notifyEnabled)
                        run {
                            val alarmNotificationManager =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            val mBuilder =
                                NotificationCompat.Builder(context, "100")

                            // Action "0" and id 0 send the DISMISS tap back to onReceive's dismiss
                            // branch, which cancels the notification 0 posted below.
                            val dismiss = Intent(context, NotificationReceiver().javaClass)

                            dismiss.action = "0"
                            dismiss.putExtra("notificationId", 0)
                            val dismissPendingIntent =
                                PendingIntent.getBroadcast(context, 0, dismiss, PendingIntent.FLAG_IMMUTABLE)
                            mBuilder.setSmallIcon(R.drawable.ic_baseline_access_alarm_24)
                            mBuilder.color = ContextCompat.getColor(context, R.color.accent)
                            mBuilder.setContentTitle(context.getString(R.string.app_name))
                            mBuilder.addAction(
                                R.drawable.ic_alarm_white,
                                "DISMISS",
                                dismissPendingIntent
                            )

                            // On Android 8.0 and later a notification needs a channel, so channel
                            // "100" is created before notify, with the same id the builder was
                            // given.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channelId = "100"
                                val channel = NotificationChannel(
                                    channelId,
                                    "NOTIFICATION_CHANNEL_NAME",
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                                mBuilder.setChannelId(channelId)
                                channel.setShowBadge(false)
                                alarmNotificationManager.createNotificationChannel(channel)
                            }

                            // The fixed id 0 makes each fired snooze replace the previous snooze
                            // notification.
                            alarmNotificationManager.notify(0, mBuilder.build())
                            showLayout =
                                context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                                    .getBoolean("showlayout", false)
                            // With "showlayout" true, no sound is started here.
                            if (!showLayout) {
                                ringType =
                                    "notificationRing"
                                alarmUri =
                                    Uri.parse(
                                        context.getSharedPreferences(
                                            "mypref",
                                            Context.MODE_PRIVATE
                                        )
                                            .getString("alarm", "")
                                    )
                                // A snoozed ring still playing is released first.
                                notificationPlayer?.release()
                                // MediaPlayer.create returns null when the URI can't be prepared,
                                // so start is guarded.
                                notificationPlayer = MediaPlayer.create(
                                    context.applicationContext,
                                    alarmUri
                                )
                                if (notificationPlayer != null)
                                    notificationPlayer!!.start()
                            }

                            notifyEnabled = false

                        }
                    Log.e("notify", currentTime)
                }
                handler.postDelayed(this, 1000)
            }

        }, if (snoozeText == "8") 60000 else 1000)


        // Cancels the alarm's own notification, whose id is the alarm id.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager!!.cancel(alarmId)
        // The AlarmReceiver player is stopped only in a ringtone mode without speech. An
        // IllegalStateException from a player in a bad state is printed and ignored.
        if (!showLayout) {

            try {
                // No mode is known once the process has restarted, and no player is kept when the
                // default ringtone played.
                if (AlarmReceiver.playbackMode?.contains("speech") == false)
                    if (AlarmReceiver.playbackMode!!.contains("Ringtone")) {
                        if (AlarmReceiver.mediaPlayer?.isPlaying == true) {
                            AlarmReceiver.mediaPlayer!!.stop()
                            AlarmReceiver.mediaPlayer!!.release()
                            AlarmReceiver.mediaPlayer = null
                        }
                    }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * A player is stopped if it is playing, and released either way.
     */
    fun stopPlayer() {
        if (!showLayout) {
            // The alarm's own player if there is one, else the player of the snoozed ring.
            if (AlarmReceiver.mediaPlayer != null || notificationPlayer != null) {
                if (AlarmReceiver.mediaPlayer != null) {
                    if (AlarmReceiver.mediaPlayer!!.isPlaying) {
                        AlarmReceiver.mediaPlayer!!.stop()
                    }
                    AlarmReceiver.mediaPlayer!!.release()
                    AlarmReceiver.mediaPlayer = null
                } else {
                    // The snoozed ring's player is touched only after the runnable has set
                    // ringType to "notificationRing", which it does just before creating that
                    // player.
                    if (ringType == "notificationRing") {
                        if (notificationPlayer!!.isPlaying) {
                            notificationPlayer!!.stop()
                        }
                        notificationPlayer!!.release()
                        // Clearing the reference makes the release before the next snooze ring
                        // skip it.
                        notificationPlayer = null
                    }
                }
            }
        }

    }



}
