/*
 * Chooses between two shared listener classes by the option given at construction, building a new
 * one for every click and passing the tapped view straight through.
 */
package app.alarm.editor

import android.view.View
import app.alarm.ToggleOrExitClickListener
import app.listeners.MultiClickListener
import com.example.voiceclockkhasologix.fragments.AlarmLandingPageFragment

/**
 * The ringing alarm's two buttons: option 0 opens the alarm list, any other value dismisses.
 */
class AlarmLandingClickListener(private val fragment: AlarmLandingPageFragment, private val option: Int) :
    View.OnClickListener {

    /**
     * Every option other than 0, negative values included, takes the dismiss path.
     */
    override fun onClick(view: View) = when (option) {
        0 -> MultiClickListener(fragment).onClick(view)
        else -> ToggleOrExitClickListener(fragment).onClick(view)
    }
}
