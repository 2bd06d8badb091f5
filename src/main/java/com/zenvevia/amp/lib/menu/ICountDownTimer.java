package com.zenvevia.amp.lib.menu;

import android.widget.TextView;

/**
 * Receives the ticks and the end of an event countdown, and makes countdown timers.
 */
public interface ICountDownTimer {

	void onCountdownFinish(TextView timerTV, TextView titleTV);

	void onCountdownTick(String[] timeParts, long millisUntilFinished, TextView timerTV, TextView titleTV);

	EventCountdownTimer getCountdownTimer(long millisInFuture);
}
