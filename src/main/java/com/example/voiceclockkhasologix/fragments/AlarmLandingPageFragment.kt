/*
 * Runs the alarm-ringing screen. onCreateView starts a looping vibration, looks up the
 * accelerometer and wires two buttons to AlarmLandingClickListener options 0 and 1. Between
 * onStart and onStop the fragment is the registered sensor listener, and onSensorChanged counts
 * sharp changes in acceleration; the tenth one ends the alarm. lastUpdate and lastX, lastY and
 * lastZ carry the previous accepted sample from one callback to the next.
 */
package com.example.voiceclockkhasologix.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.alarm.editor.AlarmLandingClickListener
import com.talkingclock.nightclock.speakingclock.R
import kotlin.math.abs

class AlarmLandingPageFragment : Fragment(), SensorEventListener{
    private var lastUpdate: Long = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private  var accelerometer: Sensor? = null
    private var shakeCount = 0
    private var sensorManager: SensorManager? = null
    @JvmField var vibrator: Vibrator? = null
    @SuppressLint("WrongConstant", "UseRequireInsteadOfGet")
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        val view = layoutInflater.inflate(R.layout.fragment_alarm_landing_page, container, false)
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // This is null on devices without an accelerometer; onStart then registers nothing, and
        // shaking cannot dismiss the alarm.
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        view.findViewById<Button>(R.id.load_main_activity_btn).setOnClickListener(AlarmLandingClickListener(this, option = 0))
        view.findViewById<Button>(R.id.dismiss_btn).setOnClickListener(AlarmLandingClickListener(this, option = 1))

        val powerManager = activity!!.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The pattern lists off and on times in milliseconds, starting with an off time. Repeat
        // index 2 loops it from the third entry, the 100 ms pause before the 500 ms buzz, until
        // cancel is called.
        vibrator!!.vibrate(longArrayOf(100, 1000, 100,500, 100, 1000,500,1000,500,1000,500,1000), 2)
        return view
    }
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
    // Counts strong shakes; the tenth one stops the vibration and closes the activity
    override fun onSensorChanged(sensorEvent: SensorEvent){
        val mySensor = sensorEvent.sensor
        if (mySensor.type == Sensor.TYPE_ACCELEROMETER) {
            val curTime = System.currentTimeMillis()
            // Samples arriving within 100 ms of the last accepted one are dropped, so diffTime is
            // always above 100 and the division below never divides by zero. On the first call
            // lastUpdate is 0, so diffTime is the whole clock value and the speed comes out near
            // zero.
            if (curTime - lastUpdate > 100) {
                val diffTime = curTime - lastUpdate
                lastUpdate = curTime

                val x = sensorEvent.values[0]
                val y = sensorEvent.values[1]
                val z = sensorEvent.values[2]

                // This compares the sum of the three axes with the previous sum per millisecond: a
                // change of 2 over 120 ms gives 2 / 120 * 10000 ≈ 167 and counts as a shake, while
                // 1 over 120 ms gives about 83 and does not.
                val speed = abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000
                if (speed > 100) {
                    lastUpdate = curTime
                    shakeCount++
                    if (shakeCount == 10) {
                        vibrator!!.cancel()
                        requireActivity().finish()
                    }
                }
                // The stored values update on every accepted sample, shake or not, so the next
                // speed is measured against this reading.
                lastX = sensorEvent.values[0]
                lastY = sensorEvent.values[1]
                lastZ = sensorEvent.values[2]
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Callbacks arrive only between onStart and onStop; shakeCount keeps its value across a
        // stop and restart.
        accelerometer?.let {
            sensorManager!!.registerListener(this,
                it, SensorManager.SENSOR_DELAY_GAME)
        }
    }
    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }
    // A screen left by back or closed any other way stops the vibration that onCreateView started.
    override fun onDestroyView() {
        super.onDestroyView()
        vibrator?.cancel()
    }
}
