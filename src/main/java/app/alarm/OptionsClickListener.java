/*
 * Handles clicks on the alarm edit screen, with the behaviour fixed by the action code given at
 * construction. Codes 0 to 3 each flip one of the owner's four option radio buttons. Code 4 swaps
 * from the default to the custom options layout when the custom radio is checked. Any other code
 * launches the system ringtone picker for a result. All state read or changed lives on the owner
 * fragment.
 */
package app.alarm;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class OptionsClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 4 all fall into the ringtone picker branch.
     */
    public final int action;
    public final AlarmEditFragment owner;

    public OptionsClickListener(AlarmEditFragment alarmEditFragment, int action) {
        this.action = action;
        this.owner = alarmEditFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View clicked) {
        switch(this.action) {
            case 0: {
                RadioButton button = this.owner.repeatRadio;
                // The new state comes from isSelected, not isChecked, and both flags are then set
                // to it; a selected button becomes unchecked and unselected.
                boolean select = !button.isSelected();
                this.owner.repeatRadio.setChecked(select);
                this.owner.repeatRadio.setSelected(select);
                return;
            }
            case 1: {
                RadioButton button = this.owner.vibrateRadio;
                boolean select = !button.isSelected();
                this.owner.vibrateRadio.setChecked(select);
                this.owner.vibrateRadio.setSelected(select);
                return;
            }
            case 2: {
                RadioButton button = this.owner.snoozeRadio;
                boolean select = !button.isSelected();
                this.owner.snoozeRadio.setChecked(select);
                this.owner.snoozeRadio.setSelected(select);
                return;
            }
            case 3: {
                RadioButton button = this.owner.speakRadio;
                boolean select = !button.isSelected();
                this.owner.speakRadio.setChecked(select);
                this.owner.speakRadio.setSelected(select);
                return;
            }
            case 4: {
                RadioButton customRadio = this.owner.customRadio;
                // When the custom radio is unchecked nothing changes, so the layouts are never
                // switched back here.
                if(customRadio.isChecked()) {
                    LinearLayout customLayout = this.owner.customOptionsLayout;
                    // 0 is View.VISIBLE and 8 is View.GONE, so the custom layout shows and the
                    // default one takes no space.
                    customLayout.setVisibility(0);
                    LinearLayout defaultLayout = this.owner.defaultOptionsLayout;
                    defaultLayout.setVisibility(8);
                }
                return;
            }
            default: {
                // Opens the system ringtone picker with request code 999.
                Fragment fragment = this.owner;
                // Type 1 is the ringtone type, and the current default is passed to the picker as
                // the existing choice.
                Uri currentUri = RingtoneManager.getActualDefaultRingtoneUri(fragment.l(), 1);
                Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", false);
                intent.putExtra("android.intent.extra.ringtone.TYPE", 1);
                intent.putExtra("android.intent.extra.ringtone.TITLE", "Select Tone");
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", currentUri);
                intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
                // Throws before anything is queued when fragment.z is null.
                if(fragment.z == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                FragmentManager manager = fragment.t();
                if(manager.w == null) {
                    Objects.requireNonNull(manager.q);
                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                }
                // The fragment's l is paired with code 999 and appended to manager.z before the
                // intent is handed to manager.w.
                FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo(fragment.l, 999);
                manager.z.addLast(launchedInfo);
                manager.w.a(intent, null);
            }
        }
    }
}
