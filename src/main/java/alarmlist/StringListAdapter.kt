/*
 * Adapts a nullable list of strings to a ListView, one TextView row per entry. Each row's tag is
 * set to its position. Every time getView builds or rebinds a row, that position is passed to the
 * IndexSelectionListener. getItem always returns null and getItemId always returns 0. titles must
 * be non-null whenever the count or a view is requested.
 */
package alarmlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import app.listeners.IndexSelectionListener

import com.talkingclock.nightclock.speakingclock.R

class StringListAdapter(
    private val context: Context,
    private val titles: ArrayList<String>?, listener: IndexSelectionListener
) : BaseAdapter() {
    private val listener: IndexSelectionListener

    init {
        this.listener = listener
    }

    override fun getCount(): Int {
        return titles!!.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("WrongConstant")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        // A recycled convertView is reused, and only a missing view is inflated.
        if (view == null) {
            val layoutInflater: LayoutInflater = context
                .getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
            view = layoutInflater.inflate(R.layout.list_item_layout, null)
        }
        // The tag is set again on every call, so a reused view always carries its current
        // position.
        view!!.setTag(position)
        val textview: TextView = view.findViewById(R.id.title)
        textview.setText(titles!![position])
        // This runs on every getView call, including redraws while scrolling, and does not wait
        // for a user tap.
        listener.onSelected(position)
        return view
    }
}
