/*
 * Binds a mutable list of Alarm objects to RecyclerView rows. Each row shows the time, an AM/PM
 * marker, the label, and the seven abbreviated day names separated by commas, with enabled days
 * tinted. onCreateViewHolder inflates each row and keeps its context and a database helper in
 * fields. onBindViewHolder fills the cached child views, loading the highlight color and day names
 * from resources once on first use. The delete button opens a confirmation through
 * DeleteClickListener, and the icon passes the row's alarm to MultiClickListener.
 */
package alarmlist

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

import app.alarm2.Alarm
import app.listeners.MultiClickListener

import app.database.AlarmDbHelper
import app.tables.AlarmDbTable

import com.talkingclock.nightclock.speakingclock.R

/**
 * Adapter which fills a list with Alarm Items.
 */
class AlarmAdapter(
    private val alarms: MutableList<Alarm>
) : RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so it is only set once the first row has been created.
     */
    private lateinit var context: Context
    /**
     * A new helper is built on every onCreateViewHolder call, replacing the previous one.
     */
    private lateinit var alarmStore: AlarmDbHelper
    // -1 until the color is loaded from the resources
    private var highlightColor = -1
    /**
     * Stays null until the first bind. It is indexed 0..6, so the resource array needs at least
     * seven entries.
     */
    private var dayNames: Array<out String>? = null

    override fun onBindViewHolder(holder: AlarmViewHolder, index: Int) {
        val context = holder.itemView.context
        // Only position 0 shows rowLayout. Both branches are needed because a recycled holder
        // keeps whatever visibility it had before.
        if (index == 0) {
            holder.rowLayout.visibility = View.VISIBLE
        } else {
            holder.rowLayout.visibility = View.GONE
        }
        if (highlightColor == -1) {
            highlightColor = ContextCompat.getColor(context, R.color.days)
        }
        if (dayNames == null) {
            dayNames = context.resources.getStringArray(R.array.days_abbreviated)
        }
        val alarm = alarms[index]
        holder.timeView.text = AlarmDbTable.TIME_FORMAT.format(alarm.time)
        holder.amPmView.text = AlarmDbTable.AM_PM_FORMAT.format(alarm.time)
        holder.labelView.text = alarm.label

        with(holder.daysView) {
            val enabledDays = alarm.allDays
            val builder = SpannableStringBuilder()
            // The span covers only the name and not the following ", ". With three-letter names,
            // the first day spans 0..3 and the second spans 5..8. The text ends with a trailing ",
            // ".
            for (dayIndex in 0..6) {
                val dayBegin = builder.length
                val day = dayNames!![dayIndex]
                builder.append(day)
                builder.append(", ")

                val dayEnd = dayBegin + day.length
                // allDays must be non-null. Its positions 0..6 are read in the same order as
                // dayNames.
                if (enabledDays!!.valueAt(dayIndex)) {
                    val foregroundColorSpan = ForegroundColorSpan(highlightColor)
                    Log.e("checkindexend", dayEnd.toString())
                    Log.e("checkindexstart", dayBegin.toString())
                    // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span is
                    // not tinted.
                    builder.setSpan(
                        foregroundColorSpan,
                        dayBegin,
                        dayEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            text = builder
        }

        // DeleteClickListener reads this tag as the row index; DeleteAlarmListener deletes that
        // row's alarm by its id.
        holder.deleteButton.tag = index
        // The listener keeps this adapter and the index as they were at bind time.
        holder.deleteButton.setOnClickListener(DeleteClickListener(context, this, index))
        holder.iconView.setOnClickListener(MultiClickListener(alarm))
    }

    /**
     * The second parameter is the view type, and every type inflates the same alarm_row layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): AlarmViewHolder {
        context = viewGroup.context
        alarmStore = AlarmDbHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.alarm_row, viewGroup, false)
        return AlarmViewHolder(view)
    }

    override fun getItemCount(): Int {
        return alarms.size
    }

    /**
     * Cache of the children views for an alarm row.
     */
    class AlarmViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amPmView: TextView = itemView.findViewById(R.id.ar_am_pm)
        val deleteButton: ImageView = itemView.findViewById(R.id.ar_delete)
        val iconView: ImageView = itemView.findViewById(R.id.ar_icon)
        val daysView: TextView = itemView.findViewById(R.id.days)
        val labelView: TextView = itemView.findViewById(R.id.ar_label)
        var rowLayout: RelativeLayout = itemView.findViewById(R.id.relative1)
        val timeView: TextView = itemView.findViewById(R.id.ar_time)
    }
}
