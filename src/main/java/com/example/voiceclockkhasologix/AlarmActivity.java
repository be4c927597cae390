package com.example.voiceclockkhasologix;

import android.os.Bundle;

import base.BaseActivity;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.LinkedHashMap;

public final class AlarmActivity extends BaseActivity {

    public AlarmActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Only sets the activity_alarm content view on top of BaseActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alarm);
    }

}
