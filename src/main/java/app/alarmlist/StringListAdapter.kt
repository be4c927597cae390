/*
 * Shows each string of items as a row of list_item_layout, with the text in its title view, and
 * reuses a recycled row when the list offers one. Each row built is tagged with its position.
 * listener.onSelect receives that position every time getView runs, so scrolling back to a row
 * reports it again.
 */
package app.alarmlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.ui.listeners.IndexListener
import com.talkingclock.nightclock.speakingclock.R

class StringListAdapter(var context: Context, var items:ArrayList<String>,var listener:IndexListener):BaseAdapter() {


    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
       return 0
    }

    @SuppressLint("WrongConstant")
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        // A new row is inflated only when no recycled view is passed in. It is inflated with no
        // parent, so its root layout params are not applied.
        var row = convertView
        if (row == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row =
                inflater.inflate(R.layout.list_item_layout, null)
        }
        row?.setTag(position)
        val textView = row?.findViewById<View>(R.id.title) as TextView
        textView.text = items[position]

        listener.onSelect(position)

        return row
    }



}
