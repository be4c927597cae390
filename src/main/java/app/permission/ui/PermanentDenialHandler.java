/*
 * Adapts a three-argument callback to Kotlin's Function3 so that Kotlin code can invoke it as a
 * function taking a requester, a result map and a denied-before flag. When the flag is true,
 * invoke builds and shows a dialog offering the app's settings page; when false, nothing is shown.
 * Either way it returns Unit.
 */
package app.permission.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.alarmlist.DialogButtonListener;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Function3's raw invoke takes three Objects, which are cast back to their real types inside.
 */
public final class PermanentDenialHandler extends Lambda implements Function3 {
    public final PermissionChecks.TripleResultCallback<MultiplePermissionsRequester, Map<String, Boolean>, Boolean> callback;

    public PermanentDenialHandler(PermissionChecks.TripleResultCallback<MultiplePermissionsRequester, Map<String, Boolean>, Boolean> callback) {
        // Arity 3 matches the three parameters of invoke.
        super(3);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object rawRequester, Object rawResult, Object rawDeniedBefore) {
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) rawRequester;
        Map result = (Map) rawResult;
        // Unboxing throws NullPointerException if the third argument is null, before the parameter
        // checks below run; a wrongly typed argument throws ClassCastException in the casts above.
        boolean deniedBefore = (Boolean) rawDeniedBefore;
        // checkNotNullParameter throws with the given parameter name on null, matching Kotlin's
        // non-null parameter contract.
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(result, "result");
        // A null callback fails here even when deniedBefore is false and no dialog would be shown.
        Objects.requireNonNull(this.callback);
        // When false, the call returns Unit at once and shows nothing.
        if (deniedBefore) {
            // Offer to open the app's system settings page
            Context context = requester.c;
            Intrinsics.checkNotNullParameter(context, "context");
            // Each string is fetched and checked in turn. getString on an id with no resource
            // throws Resources.NotFoundException.
            String title = context.getString(com.talkingclock.nightclock.speakingclock.R.string.permission_needed);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleResId)");
            String message = context.getString(com.talkingclock.nightclock.speakingclock.R.string.show_settings_message);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(messageResId)");
            String positiveText = context.getString(com.talkingclock.nightclock.speakingclock.R.string.go_to_settings);
            Intrinsics.checkNotNullExpressionValue(positiveText, "context.getString(positiveTextResId)");
            String negativeText = context.getString(com.talkingclock.nightclock.speakingclock.R.string.later);
            Intrinsics.checkNotNullExpressionValue(negativeText, "context.getString(negativeTextResId)");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            // Same listener class as RationaleHandler's button, but built here from the context
            // instead of the requester.
            builder.setPositiveButton(positiveText, new SettingsDialogClickListener(context));
            // Uses the shared DialogButtonListener.NEGATIVE instance rather than a new listener
            // per dialog.
            builder.setNegativeButton(negativeText, DialogButtonListener.NEGATIVE);
            // show both creates and displays the dialog; the builder is not kept afterwards.
            builder.show();
        }
        // Unit.INSTANCE is Kotlin's no-value result, returned on both paths.
        return Unit.INSTANCE;
    }
}
