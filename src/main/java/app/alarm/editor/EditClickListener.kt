/*
 * Handles every click on the alarm editor screen through one listener type, with the action code
 * given at construction choosing the branch. Day buttons flip their own checked and selected
 * state. The save branch reads the time picker, label, snooze spinner and those day buttons into
 * the Alarm from the fragment arguments, writes it to the alarms table, then cancels or schedules
 * its broadcast with AlarmManager. The radio branches switch which input layout is visible, and
 * the fallback opens the system ringtone picker. All widget state lives in the owning fragment, so
 * saving reads whatever state earlier clicks left in those widgets.
 */
package app.alarm.editor

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.voiceclockkhasologix.AddEditAlarmActivity
import com.example.voiceclockkhasologix.models.Alarm
import com.example.voiceclockkhasologix.services.AlarmReceiver
import com.talkingclock.nightclock.speakingclock.R
import alarm.AdHelper
import alarm.AlarmDbUtils
import alarm.PickedTime
import database.AlarmDbHelper
import java.util.Calendar

/**
 * One instance is made per control. Action codes are 0 for Monday, 2 to 7 for Tuesday to Sunday, 1
 * for save, 8 and 9 for the two radio buttons, and any other value for the ringtone picker.
 */
class EditClickListener(
    val owner: AddEditAlarmFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Inside this block, unqualified names such as monday, timePicker and prefsEditor resolve
        // against the fragment, while labelInput and textToSpeechInput are read through the
        // fragment class itself.
        with(owner) {
            when (action) {
                // Each day branch reads isSelected as the current state and sets isChecked and
                // isSelected together, so the two stay equal; the save branch later reads only
                // isChecked.
                0 -> {
                    if (monday!!.isSelected) {
                        monday!!.isChecked = false
                        monday!!.isSelected = false
                    } else {
                        monday!!.isChecked = true
                        monday!!.isSelected = true
                    }
                }
                1 -> { // Save Button
                    AdHelper.showAdForResult(requireActivity() as AppCompatActivity, 1500)

                    // The Alarm to fill comes from the fragment arguments under alarm_extra, and
                    // it is not null-checked until its time is set below.
                    val alarm = requireArguments().getParcelable<Alarm>("alarm_extra")

                    // Get the user-chosen time
                    val picker = timePicker
                    // The picked hour and minute are copied into the shared PickedTime fields, and
                    // the stored alarm time below is built from those fields rather than from the
                    // picker.
                    PickedTime.pickedHour = picker.hour
                    PickedTime.pickedMinute = picker.minute

                    picker.minute = picker.minute
                    picker.hour = picker.hour
                    // This calendar only feeds the log lines that follow; the stored time is built
                    // separately in alarmTime.
                    val pickedTime: Calendar = Calendar.getInstance()
                    pickedTime[Calendar.HOUR] = picker.hour
                    pickedTime[Calendar.MINUTE] = picker.minute
                    Log.e("timemil", "" + pickedTime.timeInMillis)
                    Log.e(
                        "hour",
                        "" + picker.hour + "::" + picker.minute + "::" + picker.currentHour + "::" + picker.currentMinute
                    )
                    // Create a new calendar set for the specified time to save in the database
                    val alarmTime = Calendar.getInstance()
                    // The time comes from the hour and minute stored at the top of this branch.
                    // HOUR_OF_DAY takes the 24-hour value, so 19:30 gives today at 19:30:00, which
                    // may already be past.
                    alarmTime[Calendar.MINUTE] = PickedTime.pickedMinute
                    alarmTime[Calendar.HOUR_OF_DAY] = PickedTime.pickedHour
                    alarmTime[Calendar.SECOND] = 0
                    alarmTime[Calendar.MILLISECOND] = 0
                    // Only the hour and minute come from the picker, so the date stays today's;
                    // the repeat branch below may move it forward.
                    alarm!!.time = alarmTime.timeInMillis

                    alarm.label = AddEditAlarmFragment.labelInput!!.text.toString()

                    // The snooze choice is saved as the spinner position turned into text, so the
                    // third entry becomes "2", not the label shown to the user.
                    alarm.snooze = snoozeSpinner!!.selectedItemPosition.toString()

                    // Days are passed as 1 for Monday through 7 for Sunday, each taken from its
                    // day button's checked state.
                    alarm.setDay(
                        1,
                        monday!!.isChecked
                    ) // Monday
                    alarm.setDay(
                        2,
                        tuesday!!.isChecked
                    ) // Tuesday
                    alarm.setDay(
                        3,
                        wednesday!!.isChecked
                    ) // Wednesday
                    alarm.setDay(
                        4,
                        thursday!!.isChecked
                    ) // Thursday
                    alarm.setDay(
                        5,
                        friday!!.isChecked
                    ) // Friday
                    alarm.setDay(
                        6,
                        saturday!!.isChecked
                    ) // Saturday
                    alarm.setDay(
                        7,
                        sunday!!.isChecked
                    ) // Sunday

                    // Save the alarm
                    val success = AlarmDbHelper
                        .getInstance(requireContext())?.run {
                            // The mode is matched by substring. "start" inserts, where -1 means
                            // failure. "edit" updates by _id and counts as success only if exactly
                            // one row changed. Any other mode writes nothing and reports failure,
                            // as does a null helper.
                            // A new row's id becomes the alarm's id, so each alarm keeps its own schedule.
                            when {
                                AddEditAlarmActivity.mode.contains("start") -> {
                                    writableDatabase.insert(
                                        "alarms",
                                        null,
                                        AlarmDbUtils
                                            .toContentValues(alarm)
                                    ).also { alarm.alarmId = it }.toInt() >= 0
                                }
                                AddEditAlarmActivity.mode.contains("edit") -> {
                                    writableDatabase.update(
                                        "alarms",
                                        AlarmDbUtils
                                            .toContentValues(alarm),
                                        "_id=?",
                                        arrayOf(alarm.alarmId.toString())
                                    ) == 1
                                }
                                else -> {
                                    false
                                }
                            }
                        } ?: false

                    // Display toast based on result
                    Toast.makeText(
                        context, if (success) {
                            R.string.update_complete
                        } else {
                            R.string.update_failed
                        }, Toast.LENGTH_SHORT
                    ).show()

                    // Schedule or cancel the alarm
                    val receiverContext = requireContext()
                    AlarmDbUtils.hasRepeatDay(alarm)
                    // Without any repeat day, the alarm's broadcast is cancelled rather than set.
                    // Cancelling matches a pending intent by request code and intent target, not
                    // by extras, so hashId must give the same value here as in the scheduling
                    // branch.
                    if (!AlarmDbUtils.hasRepeatDay(alarm)) {
                        Calendar.getInstance()
                        val manager = receiverContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        manager.cancel(
                            PendingIntent.getBroadcast(
                                receiverContext,
                                alarm.hashId(),
                                Intent(receiverContext, AlarmReceiver::class.java),
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    } else {
                        // Scheduling starts from the stored time, today at the picked hour and
                        // minute, and walks forward to the first enabled day whose moment is still
                        // in the future.
                        val next = Calendar.getInstance()
                        next.timeInMillis = alarm.time
                        val currentTimeMillis = System.currentTimeMillis()
                        // Index of the alarm's weekday in the repeat days, Monday first
                        val startIndex = when (next[Calendar.DAY_OF_WEEK]) {
                            Calendar.SUNDAY -> 6
                            Calendar.TUESDAY -> 1
                            Calendar.WEDNESDAY -> 2
                            Calendar.THURSDAY -> 3
                            Calendar.FRIDAY -> 4
                            Calendar.SATURDAY -> 5
                            else -> 0
                        }
                        val days = alarm.allDays
                        // Move forward day by day until an enabled day in the future is found
                        var offset = 0
                        var found: Boolean
                        // Worked case: stored time Wednesday 07:00, now Wednesday 08:00, only
                        // Monday and Friday enabled. Offset 0 fails because Wednesday is off,
                        // offset 1 fails on Thursday, and offset 2 reaches Friday 07:00, later
                        // than now, so the loop stops. If nothing qualifies within seven steps,
                        // the time ends up seven days after the stored one. With only Wednesday
                        // enabled and 07:00 already past, that gives next Wednesday at 07:00.
                        do {
                            found = days!!.valueAt((startIndex + offset) % 7) &&
                                next.timeInMillis > currentTimeMillis
                            if (!found) {
                                next.add(Calendar.DATE, 1)
                                offset++
                            }
                        } while (!found && offset < 7)
                        // The alarm time is overwritten with the scheduled moment only after the
                        // database write, so the saved row keeps the earlier value.
                        alarm.time = next.timeInMillis

                        val intent = Intent(receiverContext, AlarmReceiver::class.java)
                        val bundle = Bundle()
                        // Because the Parcelable is nested in a Bundle, a reader must fetch
                        // bundle_extra first and then read alarm_key from it.
                        bundle.putParcelable("alarm_key", alarm)
                        intent.putExtra("bundle_extra", bundle)
                        val sdk = Build.VERSION.SDK_INT
                        // From Android 12 a pending intent must declare its mutability, so
                        // FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT replaces the extras
                        // of an existing intent with the same request code, so the latest copy of
                        // the alarm is delivered.
                        val flags = if (sdk >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                        val manager = receiverContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val broadcast = PendingIntent.getBroadcast(
                            receiverContext,
                            alarm.hashId(),
                            intent,
                            flags
                        )
                        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. setExact
                        // asks for the exact moment on releases above Android 6.0, while set lets
                        // the system shift delivery.
                        if (sdk > Build.VERSION_CODES.M) {
                            manager.setExact(AlarmManager.RTC_WAKEUP, alarm.time, broadcast)
                        } else {
                            manager.set(AlarmManager.RTC_WAKEUP, alarm.time, broadcast)
                        }
                    }
                    // finish only asks the activity to close, so the rest of this block still runs
                    // and the preference writes below still happen.
                    requireActivity().finish()

                    // Send a save value to handle different edittext layout view
                    if (ringtoneRadio!!.isChecked) {
                        isReady = false
                        prefsEditor = requireContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                        prefsEditor!!.putBoolean("showlayout", isReady)
                        prefsEditor!!.apply()
                    } else if (textToSpeechRadio!!.isChecked) {
                        val speechText = AddEditAlarmFragment.textToSpeechInput!!.text.toString()
                        prefsEditor = requireContext().getSharedPreferences("mypref1", Context.MODE_PRIVATE).edit()
                        prefsEditor!!.putString("text", speechText)
                        prefsEditor!!.apply()
                        isReady = true
                        prefsEditor = requireContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                        prefsEditor!!.putBoolean("showlayout", isReady)
                        prefsEditor!!.apply()
                    }
                }
                2 -> {
                    if (tuesday!!.isSelected) {
                        tuesday!!.isChecked = false
                        tuesday!!.isSelected = false
                    } else {
                        tuesday!!.isChecked = true
                        tuesday!!.isSelected = true
                    }
                }
                3 -> {
                    if (wednesday!!.isSelected) {
                        wednesday!!.isChecked = false
                        wednesday!!.isSelected = false
                    } else {
                        wednesday!!.isChecked = true
                        wednesday!!.isSelected = true
                    }
                }
                4 -> {
                    if (thursday!!.isSelected) {
                        thursday!!.isChecked = false
                        thursday!!.isSelected = false
                    } else {
                        thursday!!.isChecked = true
                        thursday!!.isSelected = true
                    }
                }
                5 -> {
                    if (friday!!.isSelected) {
                        friday!!.isChecked = false
                        friday!!.isSelected = false
                    } else {
                        friday!!.isChecked = true
                        friday!!.isSelected = true
                    }
                }
                6 -> {
                    if (saturday!!.isSelected) {
                        saturday!!.isChecked = false
                        saturday!!.isSelected = false
                    } else {
                        saturday!!.isChecked = true
                        saturday!!.isSelected = true
                    }
                }
                7 -> {
                    if (sunday!!.isSelected) {
                        sunday!!.isChecked = false
                        sunday!!.isSelected = false
                    } else {
                        sunday!!.isChecked = true
                        sunday!!.isSelected = true
                    }
                }
                // Each radio branch acts only when its button ends up checked, showing one input
                // layout and hiding the other; a click that leaves it unchecked changes nothing.
                8 -> // Ringtone Radio Button
                    if (ringtoneRadio!!.isChecked) {

                        ringtoneLayout!!.visibility = View.VISIBLE
                        textToSpeechLayout!!.visibility = View.GONE
                    }
                9 -> {
                    // Text To Speech Radio Button
                    if (textToSpeechRadio!!.isChecked) {

                        textToSpeechLayout!!.visibility = View.VISIBLE
                        ringtoneLayout!!.visibility = View.GONE
                    }
                }
                else -> { // Ringtone Button
                    AdHelper.loadAds()
                    // The current default ringtone is passed as the preselected entry. The picker
                    // itself lists ringtones only, with no default or silent choice.
                    val currentTone = RingtoneManager.getActualDefaultRingtoneUri(
                        context,
                        RingtoneManager.TYPE_RINGTONE
                    )
                    // Extra flags hide the default and silent entries and limit the list to
                    // ringtones; the current default ringtone is passed as the preselected entry.
                    val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    intent.putExtra(
                        RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
                        false
                    )
                    intent.putExtra(
                        RingtoneManager.EXTRA_RINGTONE_TYPE,
                        RingtoneManager.TYPE_RINGTONE
                    )
                    intent.putExtra(
                        RingtoneManager.EXTRA_RINGTONE_TITLE,
                        getString(R.string.select_tone)
                    )
                    intent.putExtra(
                        RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        currentTone
                    )
                    intent.putExtra(
                        RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT,
                        false
                    )
                    // Request code 999 lets the fragment's onActivityResult recognise the picker's
                    // answer; the chosen tone arrives there, not in this listener.
                    startActivityForResult(intent, 999)
                }
            }
        }
    }
}
