package com.example.voiceclockkhasologix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talkingclock.nightclock.speakingclock.R;

public final class AlarmActivity extends AppCompatActivity {

    /**
     * Only sets the activity_alarm content view on top of AppCompatActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alarm);
    }

}
