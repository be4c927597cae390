/*
 * Shows the alarm landing screen in a window that may extend outside the screen bounds.
 */
package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.talkingclock.nightclock.speakingclock.R;

public final class AlarmLandingPageActivity extends AppCompatActivity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set before setContentView so the window already has the no-limits flag when its content is
      // first laid out.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_alarm_landing_page);
   }
}
