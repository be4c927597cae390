package alarmlist

import android.app.AlertDialog
import android.content.Context
import android.view.View

class DeleteClickListener(
    private val context: Context,
    private val adapter: AlarmAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The tag must hold an Int. AlarmAdapter sets it to the row index, which DeleteAlarmListener
        // uses to look up the alarm's id.
        val id = v.tag as Int
        AlertDialog.Builder(context).apply {
            setMessage("Are You Sure You Want To Delete?")
            setNegativeButton("NO", NoOpClickListener)
            setPositiveButton("YES", DeleteAlarmListener(adapter, id, position))
            show()
        }
    }
}
