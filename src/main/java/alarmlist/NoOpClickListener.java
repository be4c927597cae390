/*
 * Dialog click listener whose onClick does nothing; the shared INSTANCE serves any button needing
 * no action.
 */
package alarmlist;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
