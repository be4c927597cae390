/*
 * Provides one shared callback, INSTANCE, that takes each activity result delivered to it, casts
 * it to ActivityResult and reads its result code.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Listener that handles the result of an activity.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    public static final ActivityResultHandler INSTANCE = new ActivityResultHandler();

    @Override
    public final void onActivityResult(Object output) {
        // The raw callback type passes Object, so a value that is not an ActivityResult fails here
        // with ClassCastException.
        ActivityResult result = (ActivityResult) output;
        int resultCode = result.getResultCode();
    }
}
