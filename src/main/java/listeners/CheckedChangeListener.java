/*
 * Handles the two switches of the speak-clock screen by writing one boolean preference and showing
 * one toast per change, reading sharedPreferences and speakerEnabled from the activity on each
 * call. Both indexes follow the same three paths with their own key and texts. Unchecking stores
 * false. Checking while speakerEnabled is false stores false and unchecks the switch, which
 * re-enters this listener. Checking while it is true stores true. With sharedPreferences unset,
 * every path throws the uninitialized-property exception naming "sharedPreferences" before writing
 * or toasting.
 */
package listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.voiceclockkhasologix.SpeakClockActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switch handler on the speak-clock screen: index 0 stores its state under "isChecked1", and every
 * other index under "isChecked3".
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Both fields are read fresh on every change and the activity is the toast's context, so later
     * changes to those activity fields take effect without a new listener.
     */
    public final SpeakClockActivity activity;
    /**
     * Fixed at construction; only 0 selects the "isChecked1" path, and any other value, negative
     * ones included, selects "isChecked3".
     */
    public final int index;

    public CheckedChangeListener(SpeakClockActivity speakClockActivity, int index) {
        this.index = index;
        this.activity = speakClockActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String message;
        // Used only as the property name in the exception raised when the activity's
        // sharedPreferences is null.
        String preferencesName = "sharedPreferences";
        switch (this.index) {
            case 0: {
                SpeakClockActivity speakClockActivity = this.activity;
                // Fails before any preference or toast if the listener was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(speakClockActivity, "this$0");
                // Turning off always stores false, whatever serviceEnabled holds.
                if (!isChecked) {
                    SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                    if (sharedPreferences != null) {
                        // apply updates the in-memory value at once and writes to disk in the
                        // background, so a read right after this sees false.
                        sharedPreferences.edit().putBoolean("isChecked1", false).apply();
                        message = "Wave to speak time feature is turned off!";
                        break;
                    } else {
                        // Reached only when sharedPreferences was never assigned on the activity;
                        // nothing is stored and no toast appears.
                        Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                        // If the call above returns, throw null still raises a
                        // NullPointerException, so message is never read unassigned.
                        throw null;
                    }
                } else {
                    // Read only when turning on; the turning-off path above never touches it.
                    Boolean serviceEnabled = speakClockActivity.speakerEnabled;
                    // serviceEnabled must already be set before a switch is turned on, because it
                    // is unboxed right below.
                    Intrinsics.checkNotNull(serviceEnabled);
                    // This listener stores true only when serviceEnabled is true; otherwise the
                    // switch is flipped back.
                    if (!serviceEnabled) {
                        SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                        if (sharedPreferences != null) {
                            // Written before setChecked, so the nested call finds the key already
                            // false and writes false a second time.
                            sharedPreferences.edit().putBoolean("isChecked1", false).apply();
                            // setChecked(false) changes the state, so CompoundButton calls this
                            // listener again with isChecked false. That nested call stores false
                            // and shows the "turned off" toast before this one.
                            compoundButton.setChecked(false);
                            // One tap in this case thus leads to two writes of false and two short
                            // toasts.
                            message = "Please enable the service to use this feature";
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                            throw null;
                        }
                    } else {
                        // The button is already checked here, so this call changes nothing and
                        // does not re-enter the listener.
                        compoundButton.setChecked(true);
                        SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                        if (sharedPreferences != null) {
                            sharedPreferences.edit().putBoolean("isChecked1", true).apply();
                            message = "Wave to speak time feature is turned On!";
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                            throw null;
                        }
                    }
                }
            }
            // Index 0 never falls through into this block, because every index 0 path above ends
            // in break or throw. The paths here mirror index 0 with "isChecked3" and the
            // lock-screen texts.
            default: {
                SpeakClockActivity speakClockActivity = this.activity;
                Intrinsics.checkNotNullParameter(speakClockActivity, "this$0");
                // Unchecking stores false without reading speakerEnabled, so it works even while
                // that flag is null.
                if (!isChecked) {
                    SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putBoolean("isChecked3", false).apply();
                        message = "Lock Screen speak clock feature is turned off!";
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                        throw null;
                    }
                } else {
                    Boolean serviceEnabled = speakClockActivity.speakerEnabled;
                    // As in index 0, a null speakerEnabled fails here on the turning-on path,
                    // before anything is written or shown.
                    Intrinsics.checkNotNull(serviceEnabled);
                    if (!serviceEnabled) {
                        SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                        if (sharedPreferences != null) {
                            // Stored before the switch is flipped back, mirroring the index 0
                            // order.
                            sharedPreferences.edit().putBoolean("isChecked3", false).apply();
                            // As in the index 0 branch, unchecking re-enters this listener, which
                            // writes "isChecked3" false again and shows its own toast.
                            compoundButton.setChecked(false);
                            message = "Please enable the service to use this feature";
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                            throw null;
                        }
                    } else {
                        // As in index 0, the switch is already checked here, so this triggers no
                        // second call.
                        compoundButton.setChecked(true);
                        SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                        if (sharedPreferences != null) {
                            // After this write the key reads true until the switch is next turned
                            // off.
                            sharedPreferences.edit().putBoolean("isChecked3", true).apply();
                            message = "Lock Screen speak clock is turned On!";
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                            throw null;
                        }
                    }
                }
            }
        }
        // Every branch either sets message and breaks or throws, so one short toast follows each
        // change.
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
