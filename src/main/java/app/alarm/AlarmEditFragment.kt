/*
 * Builds the screen for editing one alarm: onCreateView reads an Alarm parcel from the fragment
 * arguments and fills a time picker, seven day buttons, a snooze spinner, a music-volume seek bar
 * and ringtone or text-to-speech choices from it and from shared preferences. Clicks on the day,
 * mode, ringtone and save controls go to OptionsClickListener or AlarmEditClickListener, each
 * built with this fragment and an index. The label, text-to-speech and save views sit in the
 * companion object, so all instances share them and each onCreateView replaces them. A picked
 * ringtone comes back through onActivityResult, which stores its URI in preferences and shows its
 * path on the ringtone button.
 */
package app.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TimePicker
import alarmlist.StringListAdapter
import app.alarm2.Alarm
import app.listeners.IndexSelectionListener
import androidx.fragment.app.Fragment
import com.example.voiceclockkhasologix.SetReminder
import com.talkingclock.nightclock.speakingclock.R
import util.ColorUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AlarmEditFragment : Fragment(), IndexSelectionListener {
    lateinit var timePicker: TimePicker
    lateinit var currentDay: String
    lateinit var prefsEditor: SharedPreferences.Editor
    var needsRefresh: Boolean = false
    lateinit var mondayButton: RadioButton
    lateinit var tuesdayButton: RadioButton
    lateinit var wednesdayButton: RadioButton
    lateinit var fridayButton: RadioButton
    lateinit var thursdayButton: RadioButton
    lateinit var saturdayButton: RadioButton
    lateinit var sundayButton: RadioButton
    lateinit var ringtoneButton: Button


    lateinit var volumeSeekBar : android.widget.SeekBar
    lateinit var audioManager: AudioManager
     /**
      * Stays 1 until the audio setup copies the stream maximum into it; if that setup throws
      * first, it keeps 1.
      */
     var maxVolume = 1


    lateinit var ringtoneRadio: android.widget.RadioButton
    lateinit var ringtoneLayout: android.widget.LinearLayout
    lateinit var ttsRadio: android.widget.RadioButton
    lateinit var ttsLayout: android.widget.LinearLayout

    lateinit var snoozeSpinner: android.widget.Spinner
    /**
     * A spinner position indexes this list, so position 1 is "5" and position 7 is "1 Hour".
     */
    lateinit var snoozeOptions: ArrayList<String>


    /**
     * Runs once per view creation: it inflates the layout, reads the alarm and today's name, fills
     * every control and only then attaches the listeners that react to user input.
     */
    @SuppressLint("NewApi", "CommitPrefEdits", "WrongConstant", "CutPasteId", "SimpleDateFormat")
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = layoutInflater.inflate(R.layout.fragment_add_edit_alarm, container, false)

        setHasOptionsMenu(true)


        // get alarm data

        val alarm = getAlarm()
        // The day name is formatted in English, as the names compared below are.
        val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val d = Date()
        currentDay = sdf.format(d)




        // Time picker
        timePicker = view.findViewById(R.id.edit_alarm_time_picker)
        val calendar: Calendar = Calendar.getInstance()
        // A missing alarm parcel fails here. The picker shows the alarm's local hour and minute,
        // so an alarm time of 07:30 sets hour 7 and minute 30.
        calendar.timeInMillis = alarm!!.time
        val timePickerMinute = calendar.get(Calendar.MINUTE)
        val timePickerHour = calendar.get(Calendar.HOUR_OF_DAY)
        // API 23 added hour and minute; older devices only have currentHour and currentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.minute = timePickerMinute
            timePicker.hour = timePickerHour
        } else {
            timePicker.currentMinute = timePickerMinute
            timePicker.currentHour = timePickerHour
        }

        // Title Edit Text
        labelEditText = view.findViewById(R.id.edit_alarm_label)
        // The label comes from SetReminder.reminderTitle, not from the alarm.
        labelEditText.setText(SetReminder.reminderTitle)

        // Text to speech
        ttsEditText = view.findViewById(R.id.edit_alarm_texttospeech)
        saveImage = view.findViewById(R.id.save1)

        // Weeks (mon to sunday)
        mondayButton = view.findViewById(R.id.edit_alarm_mon)
        // Cleared here, then overwritten below from the alarm's enabled days.
        mondayButton.isChecked = false
        // Indexes repeat across the two listener classes (OptionsClickListener gets 0 to 5,
        // AlarmEditClickListener gets 0 to 4), so a control is identified by the class and index
        // together, not by the index alone.
        mondayButton.setOnClickListener(OptionsClickListener(this, 0))
        tuesdayButton = view.findViewById(R.id.edit_alarm_tues)
        tuesdayButton.setOnClickListener(OptionsClickListener(this, 1))
        wednesdayButton = view.findViewById(R.id.edit_alarm_wed)
        wednesdayButton.setOnClickListener(AlarmEditClickListener(this, 1))
        thursdayButton = view.findViewById(R.id.edit_alarm_thurs)
        thursdayButton.setOnClickListener(OptionsClickListener(this, 2))
        fridayButton = view.findViewById(R.id.edit_alarm_fri)
        fridayButton.setOnClickListener(AlarmEditClickListener(this, 2))
        saturdayButton = view.findViewById(R.id.edit_alarm_sat)
        saturdayButton.setOnClickListener(OptionsClickListener(this, 3))
        sundayButton = view.findViewById(R.id.edit_alarm_sun)
        sundayButton.setOnClickListener(AlarmEditClickListener(this, 3))

        // Snooze
        snoozeOptions = ArrayList()
        snoozeOptions.add("1")
        snoozeOptions.add("5")
        snoozeOptions.add("10")
        snoozeOptions.add("15")
        snoozeOptions.add("20")
        snoozeOptions.add("25")
        snoozeOptions.add("30")
        snoozeOptions.add("1 Hour")

        snoozeSpinner = view.findViewById(R.id.snooze_spinner)
        ringtoneRadio = view.findViewById(R.id.ringtone_rb)
        ringtoneLayout = view.findViewById(R.id.rin_tone_linear)
        ttsEditText = view.findViewById(R.id.edit_alarm_texttospeech)
        ttsRadio = view.findViewById(R.id.texttospeech_rb)
        ttsLayout = view.findViewById(R.id.txtspeech)

        // Snooze show adapter
        snoozeSpinner.adapter = StringListAdapter(requireContext(), snoozeOptions, this)
        // Mode 0 is private mode. A missing "selectedPosition" gives 1, the "5" entry.
        val prefs = requireContext().getSharedPreferences("myPref", 0)
        val pos = prefs.getInt("selectedPosition", 1)
        snoozeSpinner.setSelection(pos)

        // Only when the stored position differs from 1 is the selection replaced, and then the
        // alarm's snooze value is used as a position: a stored 3 with snooze "6" selects position
        // 6, "30".
        if (!(pos == 1))
            snoozeSpinner.setSelection(alarm.snooze!!.toInt())
        // Both callbacks of this listener are empty, so changing the spinner stores nothing here.
        snoozeSpinner.onItemSelectedListener = SnoozeSelectionListener()

        // volume seekbar

        volumeSeekBar = view.findViewById(R.id.seekbar)
        volumeSeekBar.thumbTintList = ColorUtils.getColorStateList(requireContext() , R.color.days)
        try {
            audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            volumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Progress is set before the listener is attached, so filling in the current volume
            // does not write it back to the stream.
            volumeSeekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            volumeSeekBar.keyProgressIncrement = 1
            maxVolume = volumeSeekBar.max


            volumeSeekBar.setOnSeekBarChangeListener(object :
                android.widget.SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seek: android.widget.SeekBar,
                    progress: Int, fromUser: Boolean
                ) {

                    // The fromUser flag is not checked, so any progress change writes the stream
                    // volume; flags 0 shows no system volume UI. With a maximum of 15, dragging to
                    // 8 sets music volume 8 of 15.
                    audioManager.setStreamVolume(

                        AudioManager.STREAM_MUSIC,

                        progress, 0
                    )


                }

                @SuppressLint("NewApi")
                override fun onStartTrackingTouch(seek: android.widget.SeekBar) {



                    // Reapplies the same tint as at setup. The context!! call throws if the
                    // fragment has been detached.
                    volumeSeekBar.thumbTintList = ColorUtils.getColorStateList(context!! , R.color.days)

                }

                @SuppressLint("NewApi")
                override fun onStopTrackingTouch(seek: android.widget.SeekBar) {

                    volumeSeekBar.thumbTintList = ColorUtils.getColorStateList(context!! , R.color.days)

                }
            })

        } catch (e: Exception) {
            // Any failure is only printed, leaving the seek bar partly set up and maxVolume
            // possibly still 1.
            e.printStackTrace()
        }

        // Ring Tone Button
        ringtoneButton = view.findViewById(R.id.edit_ringtones)

        ringtoneRadio.setOnClickListener(OptionsClickListener(this, 4))
        ttsRadio.setOnClickListener(AlarmEditClickListener(this, 4))

        ringtoneButton.setOnClickListener(OptionsClickListener(this, 5))
        saveImage.setOnClickListener(AlarmEditClickListener(this, 0))

        // set day of week (1 = Monday ... 7 = Sunday)
        mondayButton.isChecked = alarm.isDayEnabled(1)
        // A day left unchecked here can still be checked by the today rule below.
        tuesdayButton.isChecked = alarm.isDayEnabled(2)
        wednesdayButton.isChecked = alarm.isDayEnabled(3)
        thursdayButton.isChecked = alarm.isDayEnabled(4)
        fridayButton.isChecked = alarm.isDayEnabled(5)
        saturdayButton.isChecked = alarm.isDayEnabled(6)
        sundayButton.isChecked = alarm.isDayEnabled(7)


        // today is always checked
        when (currentDay) {
            "Monday" -> mondayButton.isChecked = true
        }
        when (currentDay) {
            "Tuesday" -> tuesdayButton.isChecked = true
        }
        when (currentDay) {
            "Wednesday" -> wednesdayButton.isChecked = true
        }
        when (currentDay) {
            "Thursday" -> thursdayButton.isChecked = true
        }
        when (currentDay) {
            "Friday" -> fridayButton.isChecked = true
        }
        when (currentDay) {
            "Saturday" -> saturdayButton.isChecked = true
        }
        when (currentDay) {
            "Sunday" -> sundayButton.isChecked = true
        }





        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * requireArguments throws when the fragment has no arguments; a bundle without "alarm_extra"
     * gives null, which onCreateView then rejects at alarm!!.
     */
    fun getAlarm(): Alarm? {
        return requireArguments().getParcelable<Alarm>("alarm_extra")
    }

    /**
     * The snooze adapter gets this fragment as its listener, but this body ignores the index it
     * reports.
     */
    override fun onSelected(index: Int) {
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment.
     */
    class SnoozeSelectionListener : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {

        }
        override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val uri: Uri
        // Only an OK result for request code 999 is handled, so a cancelled pick, or one confirmed
        // with no tone picked, keeps the stored ringtone.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {

            // A null data intent throws here, before the picked-URI check.
            uri = data!!.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) ?: return
            val preferences = requireContext().getSharedPreferences("mypref", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            // The whole URI, which AlarmReceiver plays.
            editor.putString("alarm", uri.toString())
            editor.apply()
            // Logs and shows only the URI path, while the full URI string is what gets stored.
            Log.d("ring:", uri.path!!)
            ringtoneButton.text = "From :" + uri.path

        }

    }

    /**
     * These views live on the class, not the instance, so each new onCreateView replaces them for
     * every holder of the reference.
     */
    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var labelEditText: EditText

        @SuppressLint("StaticFieldLeak")
        lateinit var ttsEditText: EditText

        @SuppressLint("StaticFieldLeak")
        lateinit var saveImage: ImageView
    }
}
