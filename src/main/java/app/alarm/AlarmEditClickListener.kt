/*
 * Saves and schedules an alarm, or toggles day buttons and layouts on the edit screen, depending
 * on the case index the listener was built with. The save path reads the picked time, label,
 * snooze and weekday buttons from the fragment into its alarm. It then writes the alarm to the
 * "alarms" table and either cancels its pending broadcast or books the next matching day with
 * AlarmManager. Last, it closes the activity and stores the ringtone-or-speech choice in shared
 * preferences. The shared PickedTime object carries the hour and minute into the save path.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import app.alarm.db.AlarmDbHelper
import app.alarm.db.AlarmDbTable
import app.alarm.db.PickedTime
import com.example.voiceclockkhasologix.AddEditAlarmActivity
import com.example.voiceclockkhasologix.AlarmLandingPageActivity
import com.example.voiceclockkhasologix.services.AlarmReceiver
import com.talkingclock.nightclock.speakingclock.R
import java.util.Calendar

/**
 * One listener class serves several views: caseIndex 0 saves, 1 to 3 toggle Wednesday, Friday and
 * Sunday, and any other value updates the sound layouts.
 */
class AlarmEditClickListener(
    val fragment: AlarmEditFragment,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val alarm = fragment.getAlarm()
                val timePicker = fragment.timePicker!!
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion >= 23) {
                    // PickedTime is filled from the picker only on API 23 and up, and the calendar
                    // below reads PickedTime, so on older releases it keeps whatever values it
                    // already held.
                    PickedTime.hour = timePicker.hour
                    PickedTime.minute = timePicker.minute
                    timePicker.minute = timePicker.minute
                    timePicker.hour = timePicker.hour
                } else {
                    timePicker.setCurrentMinute(timePicker.getCurrentMinute())
                    timePicker.setCurrentHour(timePicker.getCurrentHour())
                }
                // This calendar is only logged; the stored alarm time comes from the second
                // calendar below.
                val c = Calendar.getInstance()
                c[Calendar.HOUR] = timePicker.hour
                c[Calendar.MINUTE] = timePicker.minute
                Log.e("timemil", c.timeInMillis.toString() + "")
                var selectedhour = 0
                Log.e("hour", timePicker.hour.toString() + "::" + timePicker.minute + "::" + timePicker.getCurrentHour() + "::" + timePicker.getCurrentMinute())
                if (sdkVersion < 23) {
                    selectedhour = timePicker.getCurrentHour()
                }

                // Today's date with the picked hour and minute and zeroed seconds, so the result
                // can already be in the past; the weekday loop below moves it forward when days
                // are chosen.
                val calendar = Calendar.getInstance()
                calendar[Calendar.MINUTE] = PickedTime.minute
                calendar[Calendar.HOUR_OF_DAY] = PickedTime.hour
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                alarm!!.setTime(calendar.timeInMillis)
                alarm.setLabel(AlarmEditFragment.labelEditText!!.text.toString())
                // Snooze is stored as the spinner's item position written as a string, not as a
                // duration.
                alarm.setSnooze(fragment.snoozeSpinner!!.selectedItemPosition.toString())
                // Day keys run 1 for Monday through 7 for Sunday.
                alarm.setDay(1, fragment.mondayButton!!.isChecked)
                alarm.setDay(2, fragment.tuesdayButton!!.isChecked)
                alarm.setDay(3, fragment.wednesdayButton!!.isChecked)
                alarm.setDay(4, fragment.thursdayButton!!.isChecked)
                alarm.setDay(5, fragment.fridayButton!!.isChecked)
                alarm.setDay(6, fragment.saturdayButton!!.isChecked)
                alarm.setDay(7, fragment.sundayButton!!.isChecked)
                val context = fragment.context
                val dbHelper = AlarmDbHelper.getInstance(fragment.requireContext())!!
                // A row is inserted only when the action contains "start", and its id becomes the
                // alarm's. The update below runs for every action.
                if (AddEditAlarmActivity.action.contains("start")) {
                    alarm.setAlarmId(dbHelper.writableDatabase.insert(
                        "alarms", null, AlarmDbTable.toContentValues(
                            alarm
                        )
                    ))
                } else if (AddEditAlarmActivity.action.contains("edit")) {
                }
                // After an insert this rewrites the same values to the new row; a count of 0 means
                // no row matched the alarm id, which shows the failure toast.
                val updateCount: Int = dbHelper.writableDatabase.update(
                    "alarms",
                    AlarmDbTable.toContentValues(alarm),
                    "_id=?",
                    arrayOf<String>(alarm.getAlarmId().toString())
                )
                Toast.makeText(
                    context, if (updateCount == 0) R.string.update_failed else R.string.update_complete,
                    Toast.LENGTH_SHORT
                )
                    .show()
                val alarmContext = fragment.requireContext()
                // With no weekday chosen, any pending broadcast for this alarm is cancelled. The
                // cancel matches the one scheduled below because both use the same request code
                // and receiver class, and extras are ignored when pending intents are matched.
                if (!AlarmDbTable.hasAnyDay(alarm)) {
                    val now = java.util.Calendar.getInstance()
                    val alarmManager = alarmContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(alarmContext, AlarmReceiver::class.java)
                    alarmManager.cancel(
                        PendingIntent.getBroadcast(
                            alarmContext,
                            alarm.hashId(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                } else {
                    // Set once a day is both enabled and later than now; it ends the search.
                    var hasSchedule = false
                    val scheduledTime: java.util.Calendar = Calendar.getInstance()
                    scheduledTime.timeInMillis = alarm.getTime()
                    val systemTime: Long = System.currentTimeMillis()
                    // Index of the scheduled weekday in the Monday-first day array
                    val firstDay: Int = when (scheduledTime.get(java.util.Calendar.DAY_OF_WEEK)) {
                        java.util.Calendar.SUNDAY -> {
                            6
                        }
                        java.util.Calendar.MONDAY -> {
                            0
                        }
                        java.util.Calendar.TUESDAY -> {
                            1
                        }
                        java.util.Calendar.WEDNESDAY -> {
                            2
                        }
                        java.util.Calendar.THURSDAY -> {
                            3
                        }
                        java.util.Calendar.FRIDAY -> {
                            4
                        }
                        java.util.Calendar.SATURDAY -> {
                            5
                        }
                        else -> {
                            0
                        }
                    }
                    var step = 0
                    // Example: alarm stored for Wednesday 07:00, now Wednesday 08:00, only
                    // Thursday enabled. firstDay is 2; step 0 is in the past, so one day is added;
                    // step 1 reads index 3 (Thursday), finds it enabled and in the future, and
                    // stops at Thursday 07:00.
                    while (!hasSchedule && step < 7) {
                        // Move forward one day at a time until an enabled day lies in the future
                        val positionToDay = alarm.getAllDays()!!.valueAt((step + firstDay) % 7)
                        val stepInTheFuture: Boolean =
                            scheduledTime.getTimeInMillis() > systemTime.toLong()
                        if (positionToDay && stepInTheFuture) {
                            hasSchedule = true
                        } else {
                            scheduledTime.add(java.util.Calendar.DAY_OF_MONTH, 1)
                            step++
                        }
                    }
                    // If no step matched within 7 tries, the time has been moved exactly 7 days
                    // past the stored time and is used as is.
                    alarm.setTime(scheduledTime.timeInMillis)

                    val my_intent = Intent(alarmContext, AlarmReceiver::class.java)
                    val extras = Bundle()
                    // The alarm is passed as a Parcelable inside a nested Bundle under
                    // "bundle_extra", so the receiver must unpack both keys.
                    extras.putParcelable("alarm_key", alarm)
                    my_intent.putExtra("bundle_extra", extras)
                    val alarmManager = alarmContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with
                    // the same request code, so rescheduling an alarm overwrites its earlier entry
                    // instead of adding a second one.
                    val alarmIntent = PendingIntent.getBroadcast(
                        alarmContext,
                        alarm.hashId(), my_intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // Above LOLLIPOP the alarm is set as an alarm clock, whose info intent opens
                    // the landing page when the user taps the system's next-alarm display.
                    if (sdkVersion > Build.VERSION_CODES.LOLLIPOP) {
                        val timeAtWhichToStart = alarm.getTime()
                        val requestCode = alarm.hashId()
                        val viewIntent = Intent(alarmContext, AlarmLandingPageActivity::class.java)
                        viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        val viewAlarmPendingIntent = PendingIntent.getActivity(
                            alarmContext,
                            requestCode, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        val alarmInfo =
                            AlarmManager.AlarmClockInfo(timeAtWhichToStart, viewAlarmPendingIntent)
                        alarmManager.setAlarmClock(alarmInfo, alarmIntent)
                    } else if (sdkVersion > Build.VERSION_CODES.M) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm.getTime(), alarmIntent)
                    } else {
                        // Older releases use the plain set call with RTC_WAKEUP at the alarm's
                        // wall-clock time.
                        alarmManager[AlarmManager.RTC_WAKEUP, alarm.getTime()] = alarmIntent
                    }
                }

                // finish only asks the activity to close; the fragment stays attached for the rest
                // of this call, so requireContext below still works.
                fragment.requireActivity().finish()

                // Ringtone mode stores showlayout as false; speech mode saves the spoken text and
                // stores true; with neither radio checked the method returns before showlayout is
                // written.
                if (fragment.ringtoneRadio!!.isChecked) {
                    fragment.needsRefresh = false
                } else {
                    if (fragment.ttsRadio!!.isChecked) {
                        var text_read: String = AlarmEditFragment.ttsEditText!!.text.toString()
                        fragment.prefsEditor = fragment.requireContext()
                            .getSharedPreferences("mypref1", Context.MODE_PRIVATE).edit()
                        // The speech text goes to the "mypref1" file, while the layout flag below
                        // goes to "mypref".
                        fragment.prefsEditor!!.putString("text", text_read)
                        fragment.prefsEditor!!.apply()
                        fragment.needsRefresh = true
                    }
                    else{
                        return

                    }
                }

                fragment.prefsEditor = fragment.requireContext()
                    .getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                fragment.prefsEditor!!.putBoolean("showlayout", fragment.needsRefresh)
                fragment.prefsEditor!!.apply()
            }
            1 -> {
                val wednesdayButton = fragment.wednesdayButton!!
                // The new state is taken from isSelected, and both checked and selected are set to
                // it, so the two flags stay in step across repeated taps.
                val newState = !wednesdayButton.isSelected
                with(wednesdayButton) {
                    isChecked = newState
                    isSelected = newState

                }
            }
            2 -> {
                val fridayButton = fragment.fridayButton!!
                val newState = !fridayButton.isSelected
                with(fridayButton) {
                    isChecked = newState
                    isSelected = newState
                }
            }
            3 -> {
                val sundayButton = fragment.sundayButton!!
                val newState = !sundayButton.isSelected
                with(sundayButton) {
                    isChecked = newState
                    isSelected = newState
                }
            }
            else -> {
                // Only shows the speech layout when its radio is checked; in any other state the
                // layouts are left unchanged here.
                if (fragment.ttsRadio!!.isChecked) {
                    fragment.ttsLayout!!.visibility = View.VISIBLE
                    fragment.ringtoneLayout!!.visibility = View.GONE
                }
            }
        }
    }
}
