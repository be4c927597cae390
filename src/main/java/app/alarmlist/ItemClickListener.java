/*
 * Serves four different click targets with one `View.OnClickListener`. The constructor chosen
 * fixes `kind` and stores three objects, and `onClick` casts them back according to `kind`. Kinds
 * 0 and 1 apply an analog or digital face: when the "isChecked" flag is set they save its layout
 * resource and open `ApplyClockActivity` along with a rewarded ad, and otherwise they show a
 * toast. Kind 2 asks before clearing alarms, and kind 3 sends a support email and then closes the
 * activity.
 */
package app.alarmlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.talkingclock.nightclock.speakingclock.R;
import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity;

import alarm.AdHelper;

import app.alarm.ClearAlarmsClickListener;

import java.util.Locale;

import support.EmailSender;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Each constructor sets `kind` together with `primary`, `secondary` and `tertiary` of matching
     * types; the casts in `onClick` hold only because of this pairing.
     */
    public final int kind;
	public final Object primary;
	public final Object secondary;
	public final Object tertiary;

	
	/**
	 * Kind 0, from `AnalogClockAdapter`'s holder: the row view, the adapter and the holder itself.
	 */
	public ItemClickListener(View view, AnalogClockAdapter analogClockAdapter, AnalogClockAdapter.AnalogClockViewHolder analogClockViewHolder) {
		this.primary = view;
		this.secondary = analogClockAdapter;
		this.tertiary = analogClockViewHolder;
        kind = 0;
    }

    public ItemClickListener(View view, DigitalClockAdapter digitalClockAdapter, DigitalClockAdapter.DigitalClockViewHolder holder) {
		this.primary = view;
		this.secondary = digitalClockAdapter;
		this.tertiary = holder;
        kind = 1;
    }

    /**
     * Kind 2: the context builds the dialog, and the fragment and its root view go on to
     * `ClearAlarmsClickListener`.
     */
    public ItemClickListener(Context context, AddAlarmFragment addAlarmFragment, View view) {
		this.primary = context;
		this.secondary = addAlarmFragment;
		this.tertiary = view;
        kind = 2;
    }

	/**
	 * Kind 3: the support activity, whose text becomes the message body, plus the address and
	 * subject.
	 */
	public ItemClickListener(ContactSupportActivity contactSupportActivity, String email, String subject) {
		this.primary = contactSupportActivity;
		this.secondary = email;
		this.tertiary = subject;
        kind = 3;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
            case 0: {
                final View itemView = (View) primary;
                final AnalogClockAdapter adapter = (AnalogClockAdapter) secondary;
                final AnalogClockAdapter.AnalogClockViewHolder holder = (AnalogClockAdapter.AnalogClockViewHolder) tertiary;

                // Applying a clock requires the "isChecked" flag in "com.example.clockprefs". When
                // the flag is false or absent, only a toast is shown.
                boolean serviceEnabled = itemView.getContext().getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE).getBoolean("isChecked", false);

                if (serviceEnabled) {
                    // A holder that has not been bound yet has no clock; the click then does
                    // nothing, not even the toast.
                    if (holder.clock == null) {
                        return;
                    }
                    // The layout resource id is saved in "analog.clock" under "image" and also
                    // sent as the "AnalogClock" extra, both as a decimal string.
                    SharedPreferences.Editor edit = adapter.context.getSharedPreferences("analog.clock", Context.MODE_PRIVATE).edit();
                    if (edit != null) {
                        edit.putString("image", String.valueOf(holder.clock.layoutResource));
                    }
                    edit.apply();

                    // The intent, the ad and the start all use the adapter's stored context and
                    // activity, not the clicked view's context.
                    Intent intent = new Intent(adapter.context, ApplyClockActivity.class);
                    intent.putExtra("AnalogClock", String.valueOf(holder.clock.layoutResource));
                    AdHelper.showRewardedAd(adapter.activity);

                    adapter.context.startActivity(intent);
                    return;
                }
                Context context = adapter.context;
                Toast.makeText(context, context.getString(R.string.enable_service), Toast.LENGTH_SHORT).show();

                return;
            }



            case 1: {
                View itemView = (View) primary;
                DigitalClockAdapter adapter = (DigitalClockAdapter) secondary;
                DigitalClockAdapter.DigitalClockViewHolder holder = (DigitalClockAdapter.DigitalClockViewHolder) tertiary;
                int viewType = DigitalClockAdapter.DigitalClockViewHolder.VIEW_TYPE;
                // Same flag check as the analog branch. Digital faces are saved under the same
                // "analog.clock" key and sent as the same "AnalogClock" extra, so
                // `ApplyClockActivity` gets both kinds the same way.
                boolean serviceEnabled = itemView.getContext().getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE).getBoolean("isChecked", false);
                if (serviceEnabled) {
                    if (holder.clock == null) {
                        return;
                    }
                    SharedPreferences.Editor edit = adapter.context.getSharedPreferences("analog.clock", Context.MODE_PRIVATE).edit();
                    if (edit != null) {
                        edit.putString("image", String.valueOf(holder.clock.layoutResource));
                    }
                    edit.apply();
                    Intent intent = new Intent(adapter.context, ApplyClockActivity.class);
                    intent.putExtra("AnalogClock", String.valueOf(holder.clock.layoutResource));
                    AdHelper.showRewardedAd(adapter.activity);
                    adapter.context.startActivity(intent);
                    return;
                }
                Context context = adapter.context;
                Toast.makeText(context, context.getString(R.string.enable_service), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                Context context = (Context) primary;
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) secondary;
                View rootView = (View) tertiary;

                // NO uses the shared `NEGATIVE` listener, which does nothing itself, so the dialog
                // just closes through AlertDialog's usual button handling. YES passes the fragment
                // and root view to `ClearAlarmsClickListener`.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(addAlarmFragment.getString(R.string.delete_history_message));
                String noText = addAlarmFragment.getString(R.string.no);
                // `Locale.ROOT` keeps the upper-casing of both labels independent of the device
                // language; a Turkish locale, for example, would map "i" to a dotted capital.
                Locale locale = Locale.ROOT;
                String noLabel = noText.toUpperCase(locale);
                builder.setNegativeButton(noLabel, DialogButtonListener.NEGATIVE);
                String yesText = addAlarmFragment.getString(R.string.yes);
                String yesLabel = yesText.toUpperCase(locale);
                builder.setPositiveButton(yesLabel, new ClearAlarmsClickListener(addAlarmFragment, rootView));
                builder.show();
                return;
            }
            // Reached only by kind 3, the support constructor.
            default:
            final ContactSupportActivity activity = (ContactSupportActivity) primary;
            String email = (String) secondary;
            String subject = (String) tertiary;
            int supportFlag = ContactSupportActivity.f;
            // The body is the text read through `activity.j()` at click time; after the send call
            // returns, the activity is finished.
            EmailSender.sendEmail(activity, email, subject, activity.j().getText().toString());
            activity.finish();
            return;
        }
	}
}
