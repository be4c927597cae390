/*
 * Stateless dialog click handler that ignores every click; INSTANCE is the one shared object,
 * created when the class loads.
 */
package app.alarm;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE;

    static {
        INSTANCE = new NoOpDialogClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
