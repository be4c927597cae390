/*
 * Shows the reminder screen and gives each of its five tappable views its own
 * ReminderClickListener, built with this activity and a distinct index from 0 to 4.
 */
package com.example.voiceclockkhasologix

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ReminderClickListener
import com.talkingclock.nightclock.speakingclock.R

class SetReminder : AppCompatActivity(){

    private lateinit var firstOption: LinearLayout
    private lateinit var secondOption: LinearLayout
    private lateinit var thirdOption: LinearLayout
    private lateinit var fourthOption: LinearLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_reminder)

        // These lookups must follow setContentView; before it, findViewById finds nothing, and a
        // lateinit field left unset throws on first read.
        firstOption = findViewById(R.id.linear1)
        secondOption = findViewById(R.id.linear2)
        thirdOption = findViewById(R.id.linear3)
        fourthOption = findViewById(R.id.linear4)


        // Index 0 goes to the back arrow and 1 to 4 follow the row order linear1 to linear4, so
        // changing a number changes which case the listener is given for that view.
        findViewById<ImageView>(R.id.reminderBack).setOnClickListener(ReminderClickListener(this, 0))
        firstOption.setOnClickListener(ReminderClickListener(this, 1))
        secondOption.setOnClickListener(ReminderClickListener(this, 2))
        thirdOption.setOnClickListener(ReminderClickListener(this, 3))
        fourthOption.setOnClickListener(ReminderClickListener(this, 4))
    }

    companion object {
        @JvmField
        var TAG: String? = null
    }

}
