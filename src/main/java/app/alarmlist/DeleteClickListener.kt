/*
 * Asks the user to confirm deleting an alarm row. No closes the dialog through
 * DialogButtonListener.NO_OP, and Yes passes the adapter, the row index and the position to
 * AlarmDeleteListener.
 */
package app.alarmlist

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.talkingclock.nightclock.speakingclock.R

class DeleteClickListener(
    val context: Context,
    val adapter: AlarmAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The adapter sets the tag to an Int, and any other tag throws ClassCastException.
        val rowIndex = view.tag as Int

        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.delete_alarm_message))
        builder.setNegativeButton(context.getString(R.string.no), DialogButtonListener.NO_OP)
        builder.setPositiveButton(
            context.getString(R.string.yes),
            AlarmDeleteListener(adapter, rowIndex, position)
        )

        builder.show()
    }
}
