/*
 * Owns a DemoPlayer for an HLS stream and runs as a foreground service whose notification carries
 * a single play or pause action. Every start command records streamUrl, creates and prepares the
 * player if none exists, sets it to play when ready, then applies any PLAY or PAUSE action and
 * rebuilds the notification. Bound clients reach this instance through MyBinder3 and use the
 * public player field directly. Removing the task cancels the notification and stops the service,
 * and onDestroy releases the player.
 */
package com.zenvevia.amp.lib.livestream3;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.exoplayer.DemoPlayer;
import com.zenvevia.amp.lib.exoplayer.DemoUtil;
import com.zenvevia.amp.lib.exoplayer.HlsRendererBuilder;
import com.zenvevia.amp.lib.mobile.push.NotificationChannelHelper;
import com.zenvevia.amp.lib.util.LOG;

@SuppressWarnings("NullableProblems")
public class LivestreamService3 extends Service
{
	/**
	 * Returned from onBind so in-process clients can call the service's methods.
	 */
	public class MyBinder3 extends Binder
	{
		LivestreamService3 getService()
		{
			LOG.INSTANCE.d("Entered");
			return LivestreamService3.this;
		}
	}

	/**
	 * Shared by notify, startForeground and cancel so all three act on the same notification.
	 */
	private final int NOTIFICATION_ID = 5678;
	private final String NOTIFICATION_TITLE = "Live Radio Stream";
	/**
	 * Set on the notification's service intent and matched in onStartCommand.
	 */
	public final static String ACTION_PLAY = "com.zenvevia.amp.lib.livestream.ACTION_PLAY";
	public final static String ACTION_PAUSE = "com.zenvevia.amp.lib.livestream.ACTION_PAUSE";
	private final IBinder binder = new MyBinder3();
	
	String streamUrl;
	NotificationManager notificationManager;
	
	private boolean playerNeedsPrepare;
	/**
	 * Nothing in this class assigns it, so each new player seeks to position 0.
	 */
	private long playerPosition;
	
	
	public DemoPlayer player;

	@Override
	public void onCreate()
	{
		
		LOG.INSTANCE.d("Entered");
		
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		LOG.INSTANCE.d("Entered intent=" + intent);

		// A null intent, as on a sticky restart, throws here and leaves streamUrl empty.
		try
		{
			streamUrl = intent.getStringExtra("streamUrl");
		}catch (NullPointerException e)
		{
			streamUrl = "";
		}
		LOG.INSTANCE.d("streamUrl=" + streamUrl);
		
		// Runs before the action branch, so an action's start or pause is applied after
		// playWhenReady is set true.
		preparePlayer();
		
		String action = null;
		try
		{
			action = intent.getAction();
		}catch(NullPointerException e)
		{
			action = null;
		}
		LOG.INSTANCE.d("intent.getAction()=" + action);
		
		// The flag passed to updateNotification is only logged; the button shown is chosen from
		// isPlaying.
		if(action!=null && action.equals(ACTION_PAUSE))
		{
			player.getPlayerControl().pause();
			updateNotification(false);
		}
		else if(action!=null && action.equals(ACTION_PLAY))
		{
			player.getPlayerControl().start();
			updateNotification(true);
		}
		else
		{
			updateNotification(true);
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		LOG.INSTANCE.d("Entered");

		super.onTaskRemoved(rootIntent);
		// Cancels the notification when the app's task is removed. stopSelf then leads to
		// onDestroy and player release once no client is bound.
		this.notificationManager.cancel(this.NOTIFICATION_ID);
		this.stopSelf();
	}

	@Override
	public void onDestroy()
	{
		LOG.INSTANCE.d("Entered");
		if (player != null)
		{
			player.release();
			// Nulling lets a later preparePlayer build a fresh player instead of reusing a
			// released one.
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		LOG.INSTANCE.d("Entered");
		return binder;
	}

	private void preparePlayer()
	{
		LOG.INSTANCE.d("Entered player=" + player);
		// playerNeedsPrepare makes prepare run once per created player; later commands reuse it
		// and only reassert playWhenReady.
		if (player == null)
		{
			player = new DemoPlayer(getRendererBuilder());
			player.seekTo(playerPosition);
			playerNeedsPrepare = true;
		}
		if (playerNeedsPrepare)
		{
			player.prepare();
			playerNeedsPrepare = false;
		}

		LOG.INSTANCE.d("setPlayWhenReady");
		player.setPlayWhenReady(true);
	}

	private DemoPlayer.RendererBuilder getRendererBuilder()
	{
		String userAgent = DemoUtil.getUserAgent(this);
		Uri contentUri = Uri.parse(streamUrl);
		
		return new HlsRendererBuilder(userAgent, contentUri.toString(), "applemasterplaylist");
	}
	
	public void test()
	{
		LOG.INSTANCE.d("Entered");
	}
	
	@SuppressWarnings("deprecation")
	public void updateNotification(boolean playOrPause)
	{
		LOG.INSTANCE.d("Entered updateNotification=" + playOrPause);

		Notification.Builder notificationBuilder = new Notification.Builder(this, NotificationChannelHelper.getChannelID(this));

		Intent intentGo = new Intent(this, LivestreamActivity3.class);
		intentGo.putExtra("streamurl", streamUrl);
		// CLEAR_TOP brings an existing LivestreamActivity3 forward instead of stacking another;
		// the PendingIntent is immutable.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intentGo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE);

		Intent pauseIntent = new Intent(this, LivestreamService3.class);
		int iconId;
        String actionText;
        // A playing stream offers PAUSE and a stopped one offers PLAY, so the button always names
        // the opposite of the current state.
        boolean isP = player.getPlayerControl().isPlaying();
        
        LOG.INSTANCE.d("isP=" + isP);
        
        if(isP)
		{
			iconId = android.R.drawable.ic_media_pause;
			pauseIntent.setAction(ACTION_PAUSE);
			actionText = "PAUSE";
		}
		else
		{
			iconId = android.R.drawable.ic_media_play;
			pauseIntent.setAction(ACTION_PLAY);
			actionText = "PLAY";
		}
		
		// PAUSE and PLAY intents differ by action, so they resolve to distinct PendingIntents
		// despite the shared request code 0.
		PendingIntent pendingIntent = PendingIntent.getService(this, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE);
		
		
		notificationBuilder.setContentTitle(NOTIFICATION_TITLE).setSmallIcon(R.drawable.notification_livestream_microphone).setContentIntent(contentIntent).addAction(iconId, actionText, pendingIntent);
		
		final Notification notific = notificationBuilder.build();

		// Assigning replaces the builder's flags with ongoing only, so the notification cannot be
		// swiped away.
		notific.flags = Notification.FLAG_ONGOING_EVENT;

		LOG.INSTANCE.d("notificationManager=" + this.notificationManager);
		LOG.INSTANCE.d("notific=" + notific);
		this.notificationManager.notify(this.NOTIFICATION_ID, notific);

		// Startup a foreground notification in the services if Android >= Oreo
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Needed because the fragment starts this service with startForegroundService. Reusing
			// the same ID updates the foreground notification on each call.
			this.startForeground(NOTIFICATION_ID, notific);
		}
		
	}
	

}
