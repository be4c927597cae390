package com.example.voiceclockkhasologix.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.voiceclockkhasologix.AlarmLandingPageActivity
import com.example.voiceclockkhasologix.models.Alarm
import com.talkingclock.nightclock.speakingclock.R
import java.util.Locale

/**
 * Runs when an alarm goes off. It posts an ongoing notification with dismiss and snooze actions,
 * then plays a tone or speaks the alarm's text.
 */
class AlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Kept in the companion so the player and the speech engine outlive this receiver
         * instance, which is created anew for each broadcast.
         */
        var mediaPlayer: MediaPlayer? = null
        var playbackMode: String? = null
        var textToSpeech: TextToSpeech? = null
    }

    private var alarmUri: Uri? = null
    private var context: Context? = null


    override fun onReceive(context2: Context, intent: Intent) {

        this.context = context2
        //get data from intent extra bundle to initialize variables
        val bundle: Bundle = intent.getBundleExtra("bundle_extra")!!
        val alarm: Alarm? = bundle.getParcelable("alarm_key")

        if (alarm == null) {
            Log.e("AlarmReceiver", "Alarm is null", NullPointerException())
            return
        }

        // Used both as the notification id and as the PendingIntent request code. Each alarm
        // therefore has one notification, and re-firing replaces it.
        val notificationId: Int = alarm.hashId()

        //create logic for dismiss button
        val dismissIntent = Intent(this.context, NotificationReceiver::class.java)
        // Both action intents share one request code. Their different actions, "0" and "1", keep
        // the two PendingIntents distinct, so FLAG_UPDATE_CURRENT does not merge them.
        dismissIntent.action = "0"
        dismissIntent.putExtra("notificationId", notificationId)
        // From Android 12 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE.
        val dismissPendingIntent = PendingIntent.getBroadcast(
            this.context, notificationId, dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //create logic for snooze button
        val snoozeIntent = Intent(this.context, NotificationReceiver::class.java)
        snoozeIntent.action = "1"
        snoozeIntent.putExtra("notification", notificationId)
        val snoozePendingIntent = PendingIntent.getBroadcast(
            this.context, notificationId, snoozeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Channels exist only from Oreo on. On older versions the channel id given to the builder
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //create default sound variable
            val sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            //create a notification manager
            val notificationManager: NotificationManager = this.context!!.getSystemService(NotificationManager::class.java) as NotificationManager

            //create a notification channel
            val name: String = this.context!!.getString(R.string.channel_name)
            if (notificationManager.getNotificationChannel(name) == null)
            {
                // Most channel settings cannot be changed after creation. Changing importance or
                // the DND bypass needs a new channel id.
                val notificationChannel = NotificationChannel("alarm_channel", name, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.setBypassDnd(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        //build notification
        val builder = NotificationCompat.Builder(this.context!!, "alarm_channel")
        builder.setSmallIcon(R.drawable.ic_baseline_access_alarm_24)
        builder.setColor(ContextCompat.getColor(this.context!!, R.color.accent))
        builder.setContentTitle(this.context!!.getString(R.string.app_name))
        builder.setContentText(alarm.label)
        builder.setTicker(alarm.label)
        builder.addAction(R.drawable.ic_baseline_cancel_24, "DISMISS", dismissPendingIntent)
        builder.addAction(R.drawable.ic_alarm_white, "SNOOZE", snoozePendingIntent)
        builder.setOngoing(true) //the user cannot swipe the notification away
        builder.setAutoCancel(false) //when touch the notification, it will not be dismissed
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // A tap on the ringing alarm opens its landing page.
        builder.setContentIntent(PendingIntent.getActivity(
            this.context, notificationId, Intent(this.context, AlarmLandingPageActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        //the notification will be created
        val notificationManager: NotificationManager = this.context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an existing id replaces that notification rather than adding a second one.
        notificationManager.notify(notificationId, builder.build())


        // Get SharedPreferences
        val sharedPreferences: SharedPreferences = this.context!!.getSharedPreferences("mypref", Context.MODE_PRIVATE)

        // "showlayout" false, which is also the default, selects ringtone playback. True selects
        // speech mode.
        if (!sharedPreferences.getBoolean("showlayout", false)) {
            playbackMode = "Ringtone"

                // The editor stores the picked tone's whole URI; with none stored it is empty.
                alarmUri = Uri.parse(
                    this.context!!.getSharedPreferences("mypref", Context.MODE_PRIVATE
                ).getString("alarm", ""))
                Log.d("Sound", alarmUri.toString())


                val toneUri = alarmUri

            if ((toneUri == null || toneUri == Uri.EMPTY)) {
                // getRingtone gives null when the default tone cannot be opened.
                val ringtone = RingtoneManager.getRingtone(this.context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                ringtone?.play()
            }
            else {
                // MediaPlayer.create returns null when the URI cannot be opened, and then no sound
                // plays. A tone still playing from an earlier alarm is released first.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(this.context!!.applicationContext, toneUri)
                if (mediaPlayer != null) {
                    mediaPlayer!!.start()
                }

            }
        } else {
            //speech
            playbackMode = "speech"
            val speechText = this.context!!.getSharedPreferences("mypref1", Context.MODE_PRIVATE).getString("text", "good")
            // Spoken in US English once the engine has started, as MyService speaks the time. An
            // engine still speaking an earlier alarm is shut down first.
            textToSpeech?.shutdown()
            textToSpeech = TextToSpeech(this.context!!.applicationContext) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result: Int = textToSpeech!!.setLanguage(Locale.US)
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language specified is not supported!")
                    } else {
                        textToSpeech!!.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "")
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!")
                }
            }
        }
    }
}
