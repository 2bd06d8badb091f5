/*
 * Lets the user tally sightings of five kinds of critter by tapping each critter's image or its
 * surrounding layout, and stores every tally through CritterCountDBManager so it survives a new
 * view. onCreateView looks up the views, makes this fragment the touch listener for all ten touch
 * targets, loads the stored counts and writes them into the text views. While the fragment is
 * resumed, a repeating timer swaps each image between two drawables every three seconds. A touch
 * stops that animation, bumps one count, rewrites the total, saves and redraws; lifting the finger
 * restarts the animation. The StartOver menu item asks for confirmation, then clears the stored
 * table and reloads.
 */
package com.zenvevia.amp.lib.crittercount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.util.LOG;

public class CritterCountFragment extends AmpFragment implements View.OnTouchListener{

	private ImageView butterfly_iv, bird_iv, rabbit_iv, frog_iv, fox_iv;
	private RelativeLayout butterfly_rl, bird_rl, rabbit_rl, frog_rl, fox_rl;
	private TextView butterfly_tv, bird_tv, rabbit_tv, frog_tv, fox_tv, total_tv;
	/**
	 * Created anew by each setTimedChangeImage call; onPause and onTouch cancel it, so they rely
	 * on onResume having created it first.
	 */
	private CountDownTimer countDownTimer;
	
	private int butterflyCount = 0;
	private int birdCount = 0;
	private int rabbitCount = 0;
	private int frogCount = 0;
	private int foxCount = 0;
	/**
	 * Never incremented on its own: it is recomputed as the sum of the five counts whenever they
	 * change, or set to zero when nothing is stored.
	 */
	private int totalCount = 0;
	/**
	 * Flipped on every tick to pick which drawable set comes next; starting from false, the first
	 * tick shows the "1" images and sets it to true.
	 */
	private boolean imageChange = false;
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		Bundle arguments = getArguments();
		// getArguments() must return a bundle here; -1 is used when it has no "Id" entry.
		rootId = arguments.getInt("Id", -1);
		View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.critter_view);
		butterfly_rl =(RelativeLayout) view.findViewById(R.id.critter_butterfly_dot_layout);
		bird_rl = (RelativeLayout) view.findViewById(R.id.critter_bird_dot_layout);
		rabbit_rl = (RelativeLayout) view.findViewById(R.id.critter_rabbit_dot_layout);
		frog_rl = (RelativeLayout) view.findViewById(R.id.critter_frog_dot_layout);
		fox_rl = (RelativeLayout) view.findViewById(R.id.critter_fox_dot_layout);
		
		butterfly_iv = (ImageView) view.findViewById(R.id.critter_butterfly_iv);
		bird_iv = (ImageView) view.findViewById(R.id.critter_bird_iv);
		rabbit_iv = (ImageView) view.findViewById(R.id.critter_rabbit_iv);
		frog_iv = (ImageView) view.findViewById(R.id.critter_frog_iv);
		fox_iv = (ImageView) view.findViewById(R.id.critter_fox_iv);
		
		butterfly_tv = (TextView) view.findViewById(R.id.critter_butterfly_count_tv);
		bird_tv = (TextView) view.findViewById(R.id.critter_bird_count_tv);
		rabbit_tv = (TextView) view.findViewById(R.id.critter_rabbit_count_tv);
		frog_tv = (TextView) view.findViewById(R.id.critter_frog_count_tv);
		fox_tv = (TextView) view.findViewById(R.id.critter_fox_count_tv);
		total_tv = (TextView) view.findViewById(R.id.critter_total_count_tv);
		
		
		// The layout and the image of each critter both send touches here, and onTouch matches
		// either id, so a tap on either one counts for the same critter.
		butterfly_rl.setOnTouchListener(this);
		bird_rl.setOnTouchListener(this);
		rabbit_rl.setOnTouchListener(this);
		frog_rl.setOnTouchListener(this);
		fox_rl.setOnTouchListener(this);

		butterfly_iv.setOnTouchListener(this);
		bird_iv.setOnTouchListener(this);
		rabbit_iv.setOnTouchListener(this);
		frog_iv.setOnTouchListener(this);
		fox_iv.setOnTouchListener(this);
		
		// Counts must be loaded before setTextViews, or the text views would show the field
		// defaults instead of the stored values.
		getValuesfromDB();
		setTextViews();
		return view;
	}

	/**
	 * Copies the stored row into the fields; a null result resets all six fields to zero, which is
	 * also how a cleared table shows up after Start Over.
	 */
	private void getValuesfromDB() {
		CritterCountDBManager.CritterCount critterCount = CritterCountDBManager.getValuesFromCritterCountTable();
		if(critterCount!= null) {
			butterflyCount = critterCount.getButterflyCount();
			birdCount = critterCount.getBirdCount();
			rabbitCount = critterCount.getRabbitCount();
			frogCount = critterCount.getFrogCount();
			foxCount = critterCount.getFoxCount();

			// For stored counts 2, 1, 0, 3 and 0 the total becomes 6.
			totalCount = butterflyCount+birdCount+rabbitCount+frogCount+foxCount;
		} else {
			butterflyCount = 0;
			birdCount = 0;
			rabbitCount = 0;
			frogCount = 0;
			foxCount = 0;

			totalCount = 0;
		}
		
	}
	
	/**
	 * One 60000 ms run with a 3000 ms interval gives about twenty ticks; onFinish restarts the
	 * same timer, so it keeps cycling until cancel() is called.
	 */
	private void setTimedChangeImage() {
		
		// Alternates the critter images every 3 seconds, restarting after each minute
		countDownTimer = new CountDownTimer(60000,3000) {

			@Override
			public void onTick(long millisUntilFinished) {
				LOG.INSTANCE.e("on Tick");
				if(imageChange) {
					imageChange = false;
					butterfly_iv.setBackground(getResources().getDrawable(R.drawable.critters_butterfly2));
					bird_iv.setBackground(getResources().getDrawable(R.drawable.critters_bird2));
					rabbit_iv.setBackground(getResources().getDrawable(R.drawable.critters_bunny2));
					frog_iv.setBackground(getResources().getDrawable(R.drawable.critters_toad2));
					fox_iv.setBackground(getResources().getDrawable(R.drawable.critters_fox2));
				} else {
					imageChange = true;
					butterfly_iv.setBackground(getResources().getDrawable(R.drawable.critters_butterfly1));
					bird_iv.setBackground(getResources().getDrawable(R.drawable.critters_bird1));
					rabbit_iv.setBackground(getResources().getDrawable(R.drawable.critters_bunny1));
					frog_iv.setBackground(getResources().getDrawable(R.drawable.critters_toad1));
					fox_iv.setBackground(getResources().getDrawable(R.drawable.critters_fox1));
				}
			}

			@Override
			public void onFinish() {
				LOG.INSTANCE.e("onFinish");
				// Restarts this same timer instead of creating a new one, so the field still
				// refers to it and later cancel() calls still stop it.
				start();
			}
			
		}.start();
	}
	
	private void setTextViews() {
		// Concatenating with an empty string turns each int into its decimal text.
		butterfly_tv.setText(""+butterflyCount);
		bird_tv.setText(""+birdCount);
		rabbit_tv.setText(""+rabbitCount);
		frog_tv.setText(""+frogCount);
		fox_tv.setText(""+foxCount);
		total_tv.setText(""+totalCount);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the cancel in onPause, so the animation runs only while the fragment is
		// resumed.
		setTimedChangeImage();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		countDownTimer.cancel();
	}


	/**
	 * Builds a dialog that can't be dismissed by back or an outside tap, so the user has to choose
	 * either to clear the counts or to cancel.
	 */
	private void showHintAlert(final  Activity ctx, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Clears the stored counts first; the reload below then reads the now-empty table
				// so the fields and text views match the store.
				CritterCountDBManager.deleteCritterCountTable();
				
				getValuesfromDB();
				setTextViews();
			}
		});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.menu_critter, menu);
		MenuItem startOver = menu
				.findItem(R.id.critter_startover);
		// Overrides at run time whatever title the menu resource gives this item.
		startOver.setTitle("StartOver");

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.critter_startover) {

			showHintAlert(getActivity(), "Start Over?",
					"Are you sure you want to clear your count and start over?");
		} 
		
		// Returns true for every item, so this fragment consumes all option selections, not only
		// StartOver.
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking the action makes a second finger's down and up count as well, so each new
		// pointer adds one to the touched critter.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// Stops the animation so the next tick can't replace the selected drawable set below
			// while the finger is down.
			countDownTimer.cancel();
			LOG.INSTANCE.e("ACTION_DOWN");
			v.setPressed(true);

			if(v.getId() == R.id.critter_butterfly_iv || v.getId() == R.id.critter_butterfly_dot_layout) {
				butterflyCount++;
				butterfly_iv.setBackground(getResources().getDrawable(R.drawable.critters_butterfly_button_sel));
			} else if(v.getId() == R.id.critter_bird_iv || v.getId() == R.id.critter_bird_dot_layout) {
				birdCount++;
				bird_iv.setBackground(getResources().getDrawable(R.drawable.critters_bird_button_sel));
			} else if(v.getId() == R.id.critter_rabbit_iv || v.getId() == R.id.critter_rabbit_dot_layout) {
				rabbitCount++;
				rabbit_iv.setBackground(getResources().getDrawable(R.drawable.critters_rabbit_button_sel));
			} else if(v.getId() == R.id.critter_frog_iv || v.getId() == R.id.critter_frog_dot_layout) {
				frogCount++;
				frog_iv.setBackground(getResources().getDrawable(R.drawable.critters_frog_button_sel));
			} else if(v.getId() == R.id.critter_fox_iv || v.getId() == R.id.critter_fox_dot_layout) {
				foxCount++;
				fox_iv.setBackground(getResources().getDrawable(R.drawable.critters_fox_button_sel));
			}
			
			// Recomputed from all five counts, so the total stays equal to their sum after any
			// single increment.
			totalCount = butterflyCount + birdCount + rabbitCount + frogCount + foxCount;
			// Every tap writes all counts at once, so the store always holds the latest tally even
			// if the fragment goes away without another save.
			CritterCountDBManager.insertValuesIntoCritterCountTable(butterflyCount, birdCount, rabbitCount, frogCount, foxCount, totalCount);
			setTextViews();
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			LOG.INSTANCE.e("ACTION_UP");
			v.setPressed(false);
			// Cancelled before restarting because setTimedChangeImage replaces the field, and a
			// timer left running would go on cycling with nothing left to stop it.
			countDownTimer.cancel();
			setTimedChangeImage();
			break;
		}
		// Consuming every event keeps this view receiving the later up and cancel events that
		// restart the animation.
		return true;
	}

}
