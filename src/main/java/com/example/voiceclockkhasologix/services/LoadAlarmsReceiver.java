/*
 * Receives a broadcast and only checks that the context and intent are non-null, doing nothing
 * else with them.
 */
package com.example.voiceclockkhasologix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class LoadAlarmsReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(intent, "intent");
	}
}
