/*
 * Counts down to an absolute event time and passes each tick's remaining time, split into day,
 * hour, minute and second strings, to an ICountDownTimer listener along with the two text views it
 * was given. Instances come only from the static getEventCountdownTimer methods, and the shorter
 * one uses a 1000 ms tick. The remaining time is computed once at construction, and counting runs
 * from that value once start() is called.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class EventCountdownTimer extends CountDownTimer {

	private ICountDownTimer mListener;
	private TextView mTimerTV;
	private TextView mTitleTV;
	
	private static final long COUNTDOWN_INTERVAL_DEFAULT = 1000;
	
	public static EventCountdownTimer getEventCountdownTimer(Context context, long countDownDate, long countdownInterval, ICountDownTimer listener, TextView timerTV, TextView titleTV) {
		return new EventCountdownTimer(context, countDownDate, countdownInterval, listener, timerTV, titleTV);
	}

	public static EventCountdownTimer getEventCountdownTimer(Context context, long countDownDate, ICountDownTimer listener, TextView timerTV, TextView titleTV) {
		return new EventCountdownTimer(context, countDownDate, COUNTDOWN_INTERVAL_DEFAULT, listener, timerTV, titleTV);
	}
	
	private EventCountdownTimer(Context context, long countDownDate, long countdownInterval, ICountDownTimer listener, TextView timerTV, TextView titleTV) {
		// An event time already past gives a negative duration, and Android's CountDownTimer then
		// calls onFinish as soon as it is started.
		super(getMillisUntilEventDate(countDownDate), countdownInterval);
		
		mListener = listener;
		mTimerTV = timerTV;
		mTitleTV = titleTV;
	}

	@Override
	public void onFinish() {
		
		// With a null listener, ticks and finish do nothing.
		if(mListener != null){
			mListener.onCountdownFinish(mTimerTV, mTitleTV);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(mListener != null){
			mListener.onCountdownTick(getCountDownText(millisUntilFinished), millisUntilFinished, mTimerTV, mTitleTV);
		}
	}

	public static long getMillisUntilEventDate(long countDownDate){
		// subtract the current date from the count down date to get a time remaining - send this to the countdown timer
		return countDownDate - System.currentTimeMillis();
	}
	
	/**
	 * Index 0 holds whole days without padding; hours, minutes and seconds are padded to two
	 * digits. For 90061000 ms this gives ["1", "01", "01", "01"].
	 */
	public static String[] getCountDownText(long millisUntilFinished) {
		//Convert millisUntilFinished into a time string ----->
		// the getText method of the CountDownTimer class returns the time in milliseconds
		//therefore, you need to convert it to a time string...
		
		int seconds = (int) (millisUntilFinished / 1000) % 60 ;
		int minutes = (int) (( millisUntilFinished / (1000*60)) % 60);
		int hours = (int)  ((millisUntilFinished / (1000*60*60)) % 24);
		int days = (int) ((millisUntilFinished / (1000*60*60)) / 24);
		
		String[] timeStrings = new String[4];
		
		timeStrings[0] = String.valueOf(days);
		timeStrings[1] = String.valueOf(hours);
		timeStrings[2] = String.valueOf(minutes);
		timeStrings[3] = String.valueOf(seconds);
		
		for(int i = 1; i < timeStrings.length; i++){
			if(timeStrings[i].length() == 1){
				timeStrings[i] = "0" + timeStrings[i];
			}
		}
		
		return timeStrings;
	}


}
