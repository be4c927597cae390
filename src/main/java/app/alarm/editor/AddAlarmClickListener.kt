/*
 * Routes a click to one of three actions by the option fixed at construction, building a fresh
 * delegate listener around the fragment on every click and handing it the same view.
 */
package app.alarm.editor

import android.view.View
import app.alarm.ToggleOrExitClickListener
import app.listeners.MultiClickListener
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment

/**
 * The alarm list's buttons: option 0 shows or hides the two add options, 1 opens the editor for a
 * new alarm, any other value goes back.
 */
class AddAlarmClickListener(private val fragment: AddAlarmFragment, private val option: Int) :
    View.OnClickListener {

    /**
     * Because the delegate is new per click, nothing it holds carries over from one click to the
     * next.
     */
    override fun onClick(view: View) = when (option) {
        0 -> ToggleOrExitClickListener(fragment).onClick(view)
        1 -> MultiClickListener(fragment).onClick(view)
        else -> fragment.requireActivity().onBackPressed()
    }
}
