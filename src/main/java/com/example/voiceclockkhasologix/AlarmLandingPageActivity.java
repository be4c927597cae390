package com.example.voiceclockkhasologix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.LinkedHashMap;

public final class AlarmLandingPageActivity extends AppCompatActivity {

   public AlarmLandingPageActivity() {
      new LinkedHashMap();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Window flags are set before super.onCreate and setContentView, so they are already in
      // place when the layout is attached.
      this.getWindow().setFlags(512, 512);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_alarm_landing_page);
   }
}
