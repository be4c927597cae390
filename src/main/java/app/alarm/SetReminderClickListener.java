/*
 * Click handler that hides both of the fragment's floating buttons and then starts the SetReminder
 * activity, using the context given at construction to build the intent.
 */
package app.alarm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.voiceclockkhasologix.SetReminder;
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;

public final class SetReminderClickListener implements View.OnClickListener {
    public final Context context;
    public final AddAlarmFragment fragment;

    public SetReminderClickListener(AddAlarmFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View clicked) {
        // GONE also removes the buttons from the layout space.
        this.fragment.fabButton.setVisibility(View.GONE);
        this.fragment.fab2Button.setVisibility(View.GONE);
        this.fragment.startActivity(new Intent(this.context, SetReminder.class));
    }
}
