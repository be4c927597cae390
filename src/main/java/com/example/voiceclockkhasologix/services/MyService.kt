package com.example.voiceclockkhasologix.services

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.voiceclockkhasologix.ClockActivity
import com.example.voiceclockkhasologix.HomeActivity
import com.talkingclock.nightclock.speakingclock.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Foreground service that watches screen, unlock and battery broadcasts. It opens ClockActivity
 * when the screen turns off and can speak the time.
 */
class MyService : Service() {
    private val channelId = "ForegroundServiceChannel"
    private var tts: TextToSpeech? = null


    companion object {
        //if a service is running
        @JvmField var running = false

        /**
         * Set on the first screen-off and cleared on unlock. Repeated screen-off broadcasts before
         * unlocking therefore open ClockActivity only once. speakTime also speaks only while this
         * is true.
         */
        @JvmField var screenOff = false

    }

    //screen state receiver created and its objects are initialized here
    private val screenReceiver: BroadcastReceiver = ScreenStateReceiver()

    //when the service is created
    override fun onCreate() {
        super.onCreate()

        //we are setting the "running" boolean to true
        running = true
        //creating an intent filter to register broadcast receiver
        val intentFilter = IntentFilter()

        // Screen on/off broadcasts reach only receivers registered at runtime, which is why this
        // is done in code.
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF) //adding action if screen is turned off

        intentFilter.addAction(Intent.ACTION_SCREEN_ON) //adding action if screen is turned on

        intentFilter.addAction(Intent.ACTION_USER_PRESENT) //this action will fire when the screen is unlocked by user.
        // Battery changes are sticky, so registering delivers the current state at once and
        // onReceive runs right after registration.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED) //this line is to get current charge data

        //registering broadcast receiver(screenReceiver in our case) and intent_filter
        registerReceiver(screenReceiver, intentFilter)

        //first checking if version of android is greater than or equal to oreo or not
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //if it is, then we are creating a notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does nothing new, so repeating this
                // on every service start is harmless.
                val serviceChannel = NotificationChannel(
                    channelId, "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                val manager = getSystemService(NotificationManager::class.java)
                manager.createNotificationChannel(serviceChannel)
            }

            //creating intent of home activity
            val notificationIntent = Intent(this, HomeActivity::class.java)

            //creating pending intent referencing to our Activity
            val pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            //creating builder of notification with context and channel id
            val mBuilder = NotificationCompat.Builder(
                this,
                channelId
            )


            mBuilder.setContentTitle("Voice Clock is running") //the title of the notification which will be visible to user

            mBuilder.setContentText("Touch for more information or stop the service") //the content of the notification

            mBuilder.setSmallIcon(
                R.drawable.notification_icon) //when the notification is displayed, this will be the icon


            /*now we will set the pending intent on the notification
            this means when user will touch the notification, it  will directed to the desired activity due to pending intent
            So on tapping the notification, the user will be directed to home activity
            */mBuilder.setContentIntent(pendingIntent) //when the notification is touched, this will be the intent (activity) to take the user to

            // The id given to startForeground must not be zero.
            mBuilder.setCategory(Notification.CATEGORY_SERVICE)

            //we are building the notification and storing it to notification object
            val notification = mBuilder.build()

            //now final step is calling the start foreground method of service and pass the notification constant and notification object to this method
            startForeground(1, notification)
        } else {
            startService(Intent(this, MyService::class.java))
        }
    }

    inner class ScreenStateReceiver() : BroadcastReceiver(), TextToSpeech.OnInitListener, SensorEventListener {
        /**
         * Reading this before its first assignment throws. It is assigned at the start of every
         * onReceive.
         */
        private var isCharging by Delegates.notNull<Boolean>()
        private var sensorManager : SensorManager? = null
        private var sensor : Sensor? = null
        private var lastValue : Float = 0f
        private var shakeCount = 0f
        /**
         * With a threshold of 1, every counted proximity event triggers the check below.
         */
        private var shakeThreshold: Int = 1

        override fun onReceive(context: Context?, intent: Intent){

            // Check the value of 'isChecked3'
            val clockPrefs: SharedPreferences = getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE)
            val isChecked3 : Boolean = clockPrefs.getBoolean("isChecked3", false)

            //checking if device is charging or not
            val status : Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL

            if (isCharging || !isCharging) {
                sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                // Starts the comparison from the sensor's maximum range. On these sensors that
                // reading usually means nothing is near. A device without the sensor keeps 0.
                lastValue = sensor?.maximumRange ?: 0f
            }

            //keyguard manager is used to check whether the screen is locked
            val keyGuardManager = context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            val action = intent.action
            if (action == Intent.ACTION_USER_PRESENT) { //if the action of intent is USER_PRESENT, the user has unlocked the screen
                val closeClock = Intent()
                closeClock.action = "com.hello.action"
                context!!.sendBroadcast(closeClock)
                screenOff = false
            } else if (intent.action == Intent.ACTION_SCREEN_OFF &&
                !screenOff
            ) { //if the screen is turned off
                screenOff = true
                // TextToSpeech starts asynchronously. The time is spoken from onInit once the
                // engine is ready, and only when "isChecked3" is set.
                tts?.shutdown()
                if (isChecked3) tts = TextToSpeech(context, this)
                val clockIntent = Intent(context, ClockActivity::class.java) //opening the clock activity
                context!!.startActivity(clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

            } else if ((action == Intent.ACTION_SCREEN_OFF
                        && keyGuardManager.isKeyguardLocked) && !screenOff
            ) { //if the screen is turned off and locked as well
                tts?.shutdown()
                if (isChecked3) tts = TextToSpeech(context, this)
                screenOff = true
                val clockIntent = Intent(context, ClockActivity::class.java) //opening the clock activity
                context!!.startActivity(clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

            } else if (action == Intent.ACTION_SCREEN_OFF &&
                action != Intent.ACTION_USER_PRESENT && !screenOff
            ) {
                tts?.shutdown()
                if (isChecked3) tts = TextToSpeech(context, this)
                screenOff = true
                val clockIntent = Intent(context, ClockActivity::class.java) //opening the clock activity
                context!!.startActivity(clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun speakTime() {
            if (screenOff) {
                // This gives 12-hour hours with an AM/PM marker, for example "02:05 PM". It uses
                // the default locale, while speech is set to US English.
                val sdf = SimpleDateFormat("hh:mm a")
                val timeToSpeak: String = sdf.format(Calendar.getInstance().time)
                tts!!.speak("The time is $timeToSpeak", TextToSpeech.QUEUE_FLUSH, null, "")
            }
        }

        override fun onInit(status: Int) {
            if (status == TextToSpeech.SUCCESS) {
                // A missing or unsupported language is only logged, and nothing is spoken.
                val result: Int = tts!!.setLanguage(Locale.US)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "The Language specified is not supported!")
                } else {
                    speakTime()
                }
            } else {
                Log.e("TTS", "Initialization Failed!")
            }
        }

        override fun onSensorChanged(event: SensorEvent?) {
            // With lastValue at a maximum range of 5.0, a reading of 5.0 counts and a reading of
            // 0.0 does not. If lastValue were 0, any non-zero reading would count. lastValue is
            // only reset by onReceive, never here.
            if ((event!!.values[0] != lastValue && 0.0f == lastValue) ||
                (event.values[0] == lastValue && 0.0f != lastValue)) {
                shakeCount++
                val sensorSharedPreferences: SharedPreferences = getSharedPreferences("com.example.clockprefs",
                    Context.MODE_PRIVATE
                )
                val isChecked1: Boolean = sensorSharedPreferences.getBoolean("isChecked1", false)

                // The float counter is compared as an int and reset to 0 after each trigger.
                if (shakeCount.toInt() == shakeThreshold) {
                    if (isChecked1) { //conditions that needs to be fulfilled before speaking time
                        // speakTime returns without speaking unless screenOff is true, so the flag
                        // is set first.
                        screenOff = true


                        tts?.shutdown()
                        tts =
                            TextToSpeech(applicationContext, this)
                        speakTime()
                    }
                    val curTime = System.currentTimeMillis()
                    shakeCount = 0f
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    //if the service is destroyed
    override fun onDestroy()
    {
        super.onDestroy()

        //we want that when the service is destroyed, the tts resources are released properly.
        if(tts != null){
            tts!!.stop() //stop the tts object
            tts!!.shutdown() //to release all the resources used by this object
        }

        //the screen receiver is unregistered from the broadcast and from the proximity sensor.
        unregisterReceiver(screenReceiver)
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(screenReceiver as SensorEventListener)

        //the service is now not running, so a value of false is set
        running = false

    }

    //this service is not meant to be bound, so we will be returning null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    //called each time the service is started. Arguments: intent: Intent, flags: Int, startId: Int
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After the system kills it, the service is recreated with a null intent, which is why the
        // parameter is nullable.
        return START_STICKY //if the system kills the service, it will be re-created as soon as possible
    }

}
