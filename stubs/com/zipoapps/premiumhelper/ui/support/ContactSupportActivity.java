// Stand-in for the premium helper's contact-support screen: it only holds the message text view.
package com.zipoapps.premiumhelper.ui.support;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

public class ContactSupportActivity extends Activity {
    public static int f;

    private TextView message;

    /** The message the user typed. */
    public TextView j() {
        if (message == null) {
            message = new EditText(this);
        }
        return message;
    }
}
