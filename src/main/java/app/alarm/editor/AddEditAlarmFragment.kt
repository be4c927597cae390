/*
 * Builds the screen for editing one alarm. onCreateView inflates the layout, reads the Alarm
 * parcelable from the arguments, and uses it to fill the time picker, the seven day buttons, the
 * label, the snooze spinner and a volume seek bar. Clicks on the days, the two sound radios, the
 * ringtone button and the save image all go to EditClickListener instances, each carrying this
 * fragment and an integer code. The ringtone button's result comes back through onActivityResult,
 * which stores the picked URI in shared preferences. The save image and the label and speech
 * inputs live in companion fields, so each created view replaces them.
 */
package app.alarm.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TimePicker

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import com.example.voiceclockkhasologix.SetReminder
import com.example.voiceclockkhasologix.models.Alarm
import app.alarmlist.StringListAdapter
import app.ui.listeners.IndexListener
import com.talkingclock.nightclock.speakingclock.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Implements IndexListener so it can be passed to the snooze adapter, but its onSelect is empty.
 */
class AddEditAlarmFragment :  Fragment(), IndexListener{

    //Attributes
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Set in onCreateView to today's English day name, such as "Wednesday", and compared there
     * against seven literal names.
     */
    var currentDayName:String ?= null
    lateinit var timePicker: TimePicker
    var monday: RadioButton? = null
    var tuesday: RadioButton? = null
    var wednesday: RadioButton? = null
    var thursday:RadioButton? = null
    var friday:RadioButton? = null
    var saturday:RadioButton? = null
    var sunday:RadioButton? = null
    var ringtoneButton:Button? = null
    var snoozeOptions:ArrayList<String>? = null
    var prefsEditor: SharedPreferences. Editor? = null
    var snoozeSpinner: Spinner? = null
    var volumeSeekBar:SeekBar? = null
    var ringtoneRadio: RadioButton? = null
    var ringtoneLayout: LinearLayout? = null
    var isReady = false
    /**
     * Copied from the seek bar maximum once the AudioManager lookup succeeds; it stays 1 if that
     * block throws before the copy.
     */
    var maxVolume = 1
    var audioManager: AudioManager? = null
    var textToSpeechRadio: RadioButton? = null
    var textToSpeechLayout: LinearLayout? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick with request code 999 is handled; a cancelled picker, or one
        // confirmed with no tone picked, leaves the stored ringtone and the button text unchanged.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // data is asserted non-null, so an OK result without an Intent throws; a missing
            // EXTRA_RINGTONE_PICKED_URI returns early instead.
            val uri: Uri = data!!.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) ?: return
            val editor: SharedPreferences.Editor = requireContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE).edit()
            // The whole URI is stored under "alarm", for AlarmReceiver to play. The preference file
            // name "mypref" is case-sensitive and differs from "myPref" below.
            editor.putString("alarm", uri.toString())
            editor.apply()
            // The button shows the R.string.from text followed by only the URI's path, without its
            // scheme or authority.
            ringtoneButton!!.text = getString(R.string.from) + uri.path
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var saveButton: ImageView? = null


        @SuppressLint("StaticFieldLeak")
        @JvmField
        var textToSpeechInput: EditText? = null


        @SuppressLint("StaticFieldLeak")
        @JvmField
        var labelInput: EditText? = null

    }

        @SuppressLint("NewApi", "CommitPrefEdits", "WrongConstant", "CutPasteId", "SimpleDateFormat")
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view: View = inflater.inflate(R.layout.fragment_add_edit_alarm, container, false)
            this.setHasOptionsMenu(true)
            // The alarm_extra argument is required: requireArguments throws when there are no
            // arguments, and !! throws when the parcelable is absent.
            val alarm: Alarm = requireArguments().getParcelable("alarm_extra")!!
            // "EEEE" in English gives the full day name that the checks further down compare.
            val dayNameFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
            currentDayName = dayNameFormat.format(Date())
            timePicker = view.findViewById<TimePicker>(R.id.edit_alarm_time_picker)
            val alarmTime = alarm.time
            val calendar = Calendar.getInstance()
            // The stored time is in epoch milliseconds and Calendar reads it in the default time
            // zone, so a value at 07:30 local time puts hour 7 and minute 30 on the picker
            // (HOUR_OF_DAY runs 0–23).
            calendar.timeInMillis = alarmTime
            timePicker.minute = calendar[Calendar.MINUTE]
            timePicker.hour = calendar[Calendar.HOUR_OF_DAY]
            labelInput = view.findViewById<EditText>(R.id.edit_alarm_label)

            // Placeholder text, replaced by alarm.label further down.
            labelInput!!.setText(SetReminder.TAG)


            val speechInput: EditText = view.findViewById(R.id.edit_alarm_texttospeech)


            saveButton = view.findViewById(R.id.save1)

            monday = view.findViewById<RadioButton?>(R.id.edit_alarm_mon)
            monday!!.isChecked = false
            // Each EditClickListener gets this fragment and an integer code. The codes used here
            // are 0 and 2–7 for the day buttons, 1 for save, 8 and 9 for the two sound radios, and
            // 10 for the ringtone button.
            monday!!.setOnClickListener(EditClickListener(this, 0))

            tuesday = view.findViewById<RadioButton?>(R.id.edit_alarm_tues)
            tuesday!!.setOnClickListener(EditClickListener(this, 2))

            wednesday = view.findViewById<RadioButton?>(R.id.edit_alarm_wed)
            wednesday!!.setOnClickListener(EditClickListener(this, 3))

            thursday = view.findViewById<RadioButton?>(R.id.edit_alarm_thurs)
            thursday!!.setOnClickListener(EditClickListener(this, 4))

            friday = view.findViewById<RadioButton?>(R.id.edit_alarm_fri)
            friday!!.setOnClickListener(EditClickListener(this, 5))

            saturday = view.findViewById<RadioButton?>(R.id.edit_alarm_sat)
            saturday!!.setOnClickListener(EditClickListener(this, 6))

            sunday = view.findViewById<RadioButton?>(R.id.edit_alarm_sun)
            sunday!!.setOnClickListener(EditClickListener(this, 7))

            // Eight entries at positions 0–7. The spinner is positioned by index, so a stored
            // number picks one of these strings rather than a minute value.
            snoozeOptions = ArrayList<String>()
            snoozeOptions!!.add("1")
            snoozeOptions!!.add("5")
            snoozeOptions!!.add("10")
            snoozeOptions!!.add("15")
            snoozeOptions!!.add("20")
            snoozeOptions!!.add("25")
            snoozeOptions!!.add("30")
            snoozeOptions!!.add(String.format(getString(R.string.hour), "1"))

            snoozeSpinner = view.findViewById<Spinner>(R.id.snooze_spinner)

            ringtoneRadio = view.findViewById(R.id.ringtone_rb)
            ringtoneLayout = view.findViewById(R.id.rin_tone_linear)

            textToSpeechInput = view.findViewById(R.id.edit_alarm_texttospeech)
            textToSpeechRadio = view.findViewById(R.id.texttospeech_rb)
            textToSpeechLayout = view.findViewById(R.id.txtspeech)



            snoozeSpinner!!.adapter = StringListAdapter(requireContext(), snoozeOptions!!, this)
            val sharedPreferences = requireContext().getSharedPreferences("myPref", Context.MODE_PRIVATE)
            val savedPosition = sharedPreferences.getInt("selectedPosition", 1)
            // The saved preference position (default 1, the "5" entry) is applied first. It is
            // replaced by alarm.snooze when the saved position is not 1, and that branch asserts
            // snooze is non-null. For example, snooze 3 lands on position 3, the "15" entry.
            snoozeSpinner!!.setSelection(savedPosition)
            if (savedPosition != 1) {
                snoozeSpinner!!.setSelection(alarm.snooze!!.toInt())
            }
            // Both listener callbacks are empty, so choosing an item is not stored from here.
            snoozeSpinner!!.onItemSelectedListener = SnoozeSpinnerListener()

            volumeSeekBar = view.findViewById(R.id.seekbar)
            volumeSeekBar!!.thumbTintList =
                AppCompatResources.getColorStateList(requireContext(), R.color.days)


            try {
                audioManager =
                    requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // The range and start value mirror STREAM_MUSIC, so one step of the bar equals one
                // volume step of that stream.
                volumeSeekBar!!.max =
                    audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                volumeSeekBar!!.progress =
                    audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeSeekBar!!.keyProgressIncrement = 1
                maxVolume = volumeSeekBar!!.max
                volumeSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Flags 0 passes no AudioManager flags, so the system volume panel is not
                        // shown. Every progress change, whether from the user or from code, is
                        // written to the stream.
                        audioManager!!.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            progress,
                            0
                        )
                        Objects.requireNonNull(this@AddEditAlarmFragment)
                    }

                    @SuppressLint("NewApi")
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        // Tint the thumb while it is dragged
                        volumeSeekBar!!.thumbTintList =
                            AppCompatResources.getColorStateList(
                                context!!,
                                R.color.days
                            )
                    }

                    @SuppressLint("NewApi")
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // Tint the thumb after dragging ends
                        volumeSeekBar!!.thumbTintList =
                            AppCompatResources.getColorStateList(
                                context!!,
                                R.color.days
                            )
                    }
                })
            } catch (e: Exception) {
                // A failure in the cast or any AudioManager call is printed, and view setup goes
                // on with the seek bar only partly configured.
                e.printStackTrace()
            }




            ringtoneButton = view.findViewById<Button?>(R.id.edit_ringtones)
            ringtoneRadio!!.setOnClickListener(EditClickListener(this, 8))

            textToSpeechRadio!!.setOnClickListener(EditClickListener(this, 9))


            ringtoneButton!!.setOnClickListener(EditClickListener(this, 10))
            saveButton!!.setOnClickListener(EditClickListener(this, 1))



            // Alarm.isDayEnabled numbers the days from Monday = 1 to Sunday = 7.
            monday!!.isChecked = alarm.isDayEnabled(1)
            tuesday!!.isChecked = alarm.isDayEnabled(2)
            wednesday!!.isChecked = alarm.isDayEnabled(3)
            thursday!!.isChecked = alarm.isDayEnabled(4)
            friday!!.isChecked = alarm.isDayEnabled(5)
            saturday!!.isChecked = alarm.isDayEnabled(6)
            sunday!!.isChecked = alarm.isDayEnabled(7)

            // Today's button is then checked regardless of the alarm; an alarm with no days opened
            // on a Wednesday shows Wednesday checked.
            if (currentDayName == "Monday") monday!!.isChecked = true
            if (currentDayName == "Tuesday") tuesday!!.isChecked = true
            if (currentDayName == "Wednesday") wednesday!!.isChecked = true
            if (currentDayName == "Thursday") thursday!!.isChecked = true
            if (currentDayName == "Friday") friday!!.isChecked = true
            if (currentDayName == "Saturday") saturday!!.isChecked = true
            if (currentDayName == "Sunday") sunday!!.isChecked = true
            // The day buttons' click listener toggles by isSelected, so it starts equal to isChecked.
            for (day in listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday))
                day!!.isSelected = day.isChecked

            if (labelInput != null) {
                // labelInput was just assigned from findViewById, so this replaces the
                // SetReminder.TAG text with the alarm's own label.
                labelInput!!.setText(alarm.label)
            }

            if (alarm.snooze != null) {
                // This last call overrides both earlier setSelection calls whenever the alarm
                // carries a snooze value.
                snoozeSpinner!!.setSelection(alarm.snooze!!.toInt())
            }
            return view
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view map when the view hierarchy is torn down.
        viewCache.clear()
    }
    /**
     * Both callbacks are empty, so the chosen snooze position stays only in the Spinner's own
     * state.
     */
    class SnoozeSpinnerListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }
        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
    /**
     * Callback for the adapter built in onCreateView; the body is empty, so any index it reports
     * has no effect here.
     */
    override fun onSelect(index: Int) {
    }
}
