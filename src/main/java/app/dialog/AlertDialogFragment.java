/*
 * Dialog fragment that uses the dialog set in its public dialog field, or an empty alert dialog
 * when that field is null, and passes cancel events to an optional listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog alertDialog;

    @Override  // android.app.DialogFragment
    public void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
        // Cancel is passed on only when a listener has been set.
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if(listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override  // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result;
        Dialog provided = this.dialog;
        if(provided == null) {
            // No dialog was supplied: fall back to an empty alert dialog.
            this.setShowsDialog(false);
            Dialog fallback = this.alertDialog;
            // The fallback is built once and cached in alertDialog, so later calls return the same
            // instance.
            if(fallback == null) {
                fallback = new AlertDialog.Builder(this.getActivity()).create();
                this.alertDialog = fallback;
            }
            result = fallback;
        }
        else {
            result = provided;
        }
        return result;
    }

    @Override  // android.app.DialogFragment
    public void show(@RecentlyNonNull FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
