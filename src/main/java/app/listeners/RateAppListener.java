/*
 * Sends the user to this app's store page whenever the rating bar's value changes, whatever the
 * rating or fromUser value.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.example.voiceclockkhasologix.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppListener implements RatingBar.OnRatingBarChangeListener {

    public final HomeActivity activity;
    public RateAppListener(HomeActivity homeActivity){
        this.activity = homeActivity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Uri marketUri = Uri.parse(Intrinsics.stringPlus("market://details?id=", activity.getPackageName()));
        Intent goToMarket = new Intent("android.intent.action.VIEW", marketUri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException unused) {
            // With no app for the market scheme, startActivity throws ActivityNotFoundException,
            // which becomes a toast instead of a crash.
            Toast.makeText(activity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
        }
    }
}
