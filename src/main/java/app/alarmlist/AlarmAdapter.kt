/*
 * Binds a list of alarms to RecyclerView rows. Each row shows the formatted time, the AM/PM
 * marker, the label and the seven abbreviated day names, with the alarm's active days colored.
 * onCreateViewHolder inflates the row and stores the context and a database helper.
 * onBindViewHolder fills the row and, on first use, caches the day color and the day names. The
 * row icon gets a NavClickListener for its alarm, and the delete icon gets a DeleteClickListener
 * that receives this adapter and the row position.
 */
package app.alarmlist

import alarm.AlarmDbUtils.AM_PM_FORMAT
import alarm.AlarmDbUtils.TIME_FORMAT
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.NavClickListener
import com.example.voiceclockkhasologix.models.Alarm
import com.talkingclock.nightclock.speakingclock.R
import database.AlarmDbHelper

class AlarmAdapter(val alarms: List<Alarm>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Loaded from resources on the first bind and reused for every row after that.
   */
  lateinit var daysAbbreviated: Array<String>
  /**
   * -1 marks the color as not yet resolved, and the first bind replaces it.
   */
  var dayColor: Int = -1
  /**
   * Both are assigned in onCreateViewHolder and replaced each time a holder is created, so reading
   * them before the first holder exists throws UninitializedPropertyAccessException.
   */
  lateinit var dbHelper:AlarmDbHelper
  lateinit var context: Context

  override fun getItemCount() = alarms.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val vh = holder as AlarmViewHolder
    val context = vh.itemView.context

      // Only the first row shows the relative1 layout. The GONE branch matters because a recycled
      // holder keeps the visibility it had at its last position.
      if (position==0){
          vh.layout.setVisibility(View.VISIBLE)
      } else {
          vh.layout.setVisibility(View.GONE)
      }




    if (dayColor == -1) dayColor = ContextCompat.getColor(context, R.color.days)
    if (!this::daysAbbreviated.isInitialized) {
      daysAbbreviated = context.resources.getStringArray(R.array.days_abbreviated)
    }

    val alarm = alarms[position]
    val time = alarm.time
    val days = alarm.allDays
    val title = alarm.label

    vh.time.text = TIME_FORMAT.format(time)
    vh.amPm.text = AM_PM_FORMAT.format(time)
    vh.label.text = title

      vh.icon.setOnClickListener (NavClickListener(alarms[position]))
    // Indices in the SparseBooleanArray correspond to the indices
    // of days in the abbreviated days String array
    val daysText = SpannableStringBuilder()

    // Every name is followed by ", ", the last one too, and a span covers only the name. With
    // three-letter names the first spans 0 to 3, the second 5 to 8 and the third 10 to 13. The
    // loop assumes days holds seven entries in day order and daysAbbreviated holds seven names.
    for (dayIndex in 0..6) {
      val start = daysText.length
      val dayName = daysAbbreviated[dayIndex]
      daysText.append(dayName).append(", ")
      if (days!!.valueAt(dayIndex)) {
        val span = ForegroundColorSpan(dayColor)
        val end = start + dayName.length
          Log.e("checkindexend",end.toString())
          Log.e("checkindexstart",start.toString())
        daysText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    vh.days.text = daysText

      // The tag and the position handed to DeleteClickListener carry the same row index as of this
      // bind.
      vh.deleteIcon.tag = position
    vh.deleteIcon.setOnClickListener (DeleteClickListener(context,this, position))

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    context = parent.context
    dbHelper = AlarmDbHelper(context)
    val rowView = LayoutInflater.from(context).inflate(R.layout.alarm_row, parent, false)
    return AlarmViewHolder(rowView)
  }

  /**
   * Looks up each child view once, so binds don't search the row again.
   */
  class AlarmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val amPm: TextView = view.findViewById(R.id.ar_am_pm)
    val days: TextView = view.findViewById(R.id.days)

    val deleteIcon: ImageView = view.findViewById(R.id.ar_delete)
    val icon: ImageView = view.findViewById(R.id.ar_icon)
    val label: TextView = view.findViewById(R.id.ar_label)
    val time: TextView = view.findViewById(R.id.ar_time)
    var layout:RelativeLayout = view.findViewById(R.id.relative1)

  }


}
