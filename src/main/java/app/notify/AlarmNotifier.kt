/*
 * Checks once per call whether the current 24-hour "HH:mm" time equals the given time and, when it
 * does and the receiver's canNotify flag is set, posts a notification with a dismiss action that
 * broadcasts back to NotificationReceiver. Unless the "showlayout" preference is true, it also
 * plays the alarm sound saved in preferences through NotificationReceiver's shared player. It then
 * clears canNotify and, in every case, posts itself again on the receiver's handler one second
 * later, so that handler must be non-null before the first run.
 */
package app.notify

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import b0.k_2
import c0.a_2
import com.example.voiceclockkhasologix.services.NotificationReceiver
import com.talkingclock.nightclock.speakingclock.R
import java.text.SimpleDateFormat
import java.util.Calendar

class AlarmNotifier(
    private val time: String,
    private val receiver: NotificationReceiver,
    private val context: Context
) :
    Runnable {
    @SuppressLint("SimpleDateFormat")
    override fun run() {
        // The match works at minute precision, so 07:05:00 through 07:05:59 all give "07:05" and
        // up to 60 ticks can match; canNotify stops the repeats.
        val strDate =
            SimpleDateFormat("HH:mm").format(Calendar.getInstance().time)
        Log.e("strDate", strDate)
        Log.e("newTime",time)
        if (strDate == time) {
            if (receiver.canNotify) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = k_2(context, null)
                // The action "0" and notificationId 0 line up with the id 0 passed to notify
                // below.
                val dismissIntent = Intent(context, NotificationReceiver::class.java)
                dismissIntent.action = "0"
                dismissIntent.putExtra("notificationId", 0)
                val piDismiss = PendingIntent.getBroadcast(context, 0, dismissIntent, 0)
                builder.q.icon = R.drawable.ic_baseline_access_alarm_24
                builder.n = a_2.b(context, R.color.accent)
                builder.e(context.getString(R.string.app_name))
                builder.a(
                    R.drawable.ic_alarm_white,
                    "DISMISS",
                    piDismiss
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "100",
                        "NOTIFICATION_CHANNEL_NAME",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    builder.o = "100"
                    notificationManager.createNotificationChannel(channel)
                }
                // A fixed id of 0 means each alarm replaces the last one still shown.
                notificationManager.notify(0, builder.b())
                val playbackSharedPreferences2 = context.getSharedPreferences("mypref",0)
                receiver.showLayout= (playbackSharedPreferences2.getBoolean("showlayout",false))
                if(!receiver.showLayout){
                    NotificationReceiver.ringType="notificationRing"
                    val settingvalue = context
                        .getSharedPreferences("mypref",  0)
                    receiver.alarmUri = Uri.parse(
                        settingvalue.getString("alarm","0")
                    )
                    NotificationReceiver.notificationPlayer=MediaPlayer.create(context.applicationContext, Uri.parse("content://media${receiver.alarmUri}"))
                    // MediaPlayer.create returns null when the URI can't be played, and then no
                    // sound plays.
                    if(NotificationReceiver.notificationPlayer!=null){
                        NotificationReceiver.notificationPlayer!!.start()
                    }
                }
                receiver.canNotify = false
            }
            Log.e("notify", strDate)
        }
        // This runs whether or not the time matched, so polling goes on until the callback is
        // removed from that handler.
        receiver.handler!!.postDelayed(this, 1000)
    }
}
