package app.alarmlist;

import android.content.DialogInterface;

/**
 * Shared button handler whose behavior is fixed by kind. 0 and 1 do nothing, and any other value
 * dismisses the dialog explicitly.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public static final DialogButtonListener NO_OP = new DialogButtonListener(0);
    public static final DialogButtonListener NEGATIVE = new DialogButtonListener(1);
    public static final DialogButtonListener DISMISS = new DialogButtonListener(2);
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
