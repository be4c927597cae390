/*
 * Returns from the help screen to home when clicked, through HelpActivity.returnToHome().
 */
package app.listeners;

import android.view.View;

import com.example.voiceclockkhasologix.HelpActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode ends in returnToHome(), so mode does not change the result.
 */
public final class HelpBackListener implements View.OnClickListener{

    public final HelpActivity activity;
    /**
     * Kept only to choose a switch branch. A new value needs no new case, because the default
     * branch covers it.
     */
    public final int mode;

    public HelpBackListener(HelpActivity helpActivity, int mode){
        this.activity = helpActivity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                // Throws a Kotlin null-parameter error when the listener was built with a null
                // activity, before returnToHome runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.returnToHome();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.returnToHome();
                break;
        }
    }
}
