/*
 * Shows an HLS live stream whose DemoPlayer is owned by LivestreamService3, not by this fragment.
 * onCreateView reads the "streamurl" and "Content" arguments, takes an off-air image URL from an
 * img tag in Content, and makes a tap on the video toggle a MediaController. onStart does one of
 * two things. If the stream URL is reported to exist, it starts the service in the foreground and
 * binds to it; the connection callback then takes the service's player, attaches the surface and
 * controller, and registers a listener. Otherwise it hides the video and shows the off-air image.
 * onPause and onResume toggle the player's backgrounded flag, and onStop removes the listener and
 * unbinds, so demoPlayer, playerListener and isBound are shared across these callbacks.
 */
package com.zenvevia.amp.lib.livestream3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.exoplayer.DemoPlayer;
import com.zenvevia.amp.lib.util.FileUtils;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer.VideoSurfaceView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"RedundantSuppression", "SameParameterValue"})
public class LivestreamFragment3 extends AmpFragment
{
	 public static String URL1 = "http://qthttp.apple.com.edgesuite.net/1010qwoeiuryfg/sl.m3u8";
	 public static String URL_TEST_MRN = "http://live-stream.example/i/live_01/master.m3u8";  //Main station/
	 public static String URL_TEST_CTV = "http://203.0.113.10:8080/station/live/index.m3u8";  //Second station/
	 public static String URL_TEST_NASA = "http://www.nasa.gov/multimedia/nasatv/NTV-Public-IPS.m3u8";  //NASA/
	 public static String URL_TEST_SKY = "http://cdn.gravlab.net/sparse/v1d30/2013/nightskyHLS/Lapse2.m3u8";  //Night Sky/
	 public static String URL_TEST_BEEP = "http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8";  //BIPBOP
	int type;
	private int contentType;
	private MediaController mediaController;
	private Uri contentUri;
	private String contentId;
	String errorString;
	String streamUrl;
	String offAirImageURL;

	VideoSurfaceView surfaceView;
	ImageView offAirImageView;
	ScrollView offAirImageViewScrollView;
	SurfaceHolder surfaceHolder;

	DemoPlayer demoPlayer;
	// Added to the service's player on each connect and removed in onStop, as the player outlives
	// this fragment.
	DemoPlayer.Listener playerListener;
	
    // Set from bindService in onStart; onStop unbinds only when this is true.
    boolean isBound = false;

    // Set on connect; the player listener uses it to rebuild the service notification.
    LivestreamService3 myService;
    
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
         super.onCreate(savedInstanceState);
	}
     

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		LOG.INSTANCE.d("savedInstanceState=" + savedInstanceState);
		final View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.exo_player3);

		this.setupBackground(view);
		
		// The fragment must be created with arguments; a null bundle makes the next line throw.
		Bundle args = this.getArguments();
		LOG.INSTANCE.d("args=" + args);

		// Same key the service puts on the activity intent behind its notification.
		streamUrl = args.getString("streamurl");
		String uu = args.getString("URL");
		LOG.INSTANCE.d("uu=" + uu);
		// Expected to hold HTML; the first img src in it becomes the off-air image.
		errorString = args.getString("Content");

		LOG.INSTANCE.d("streamUrl=" + streamUrl);
		LOG.INSTANCE.d("errorString=" + errorString);
		
		contentId = "applemasterplaylist";
		LOG.INSTANCE.d("streamUrl=" + streamUrl);
		// A missing streamUrl makes Uri.parse throw NullPointerException, so contentUri falls back
		// to Uri.EMPTY.
		try
		{
			contentUri = Uri.parse(streamUrl);
		}catch (NullPointerException e){
			contentUri = Uri.EMPTY;
		}

		LOG.INSTANCE.d("contentId=" + contentId);
		LOG.INSTANCE.d("contentUri=" + contentUri);
		LOG.INSTANCE.d("contentType=" + contentType);
		
		this.offAirImageURL = this.getImageURLFromImageSrc(this.errorString);
		this.offAirImageView = view.findViewById(R.id.exoplayer_off_air_image);
		this.offAirImageViewScrollView = view.findViewById(R.id.exoplayer_off_air_image_scroll_container);

		
		surfaceView = view.findViewById(R.id.surface_view);
		surfaceHolder = surfaceView.getHolder();
		// Anchored to the root view. It stays without a player until the service connects.
		mediaController = new MediaController(getActivity());
		mediaController.setAnchorView(view);
		
		surfaceView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				// Each press toggles the controller, and show(0) keeps it up with no timeout until
				// the next press hides it.
				if (event.getAction()== MotionEvent.ACTION_DOWN)
				{
					if(mediaController.isShowing())
					{
						mediaController.hide();
					}
					else
					{
						mediaController.show(0);
					}
				}
				else if (event.getAction()== MotionEvent.ACTION_UP)
				{
					// performClick runs on release. Returning true consumes every event, so the
					// surface gets no other touch handling.
					view.performClick();
				}
				
				return true;
			}
		});

		return view;
	}

	@Override
	public void onResume()
	{
		LOG.INSTANCE.d("Entered");
		
		super.onResume();
		// demoPlayer stays null until the service connects, so resuming before that does nothing
		// to playback.
		if (demoPlayer != null)
		{
			demoPlayer.setBackgrounded(false);
		}
	}

	@Override
	public void onStart()
	{
		LOG.INSTANCE.d("Entered");
		
		super.onStart();

		// Only when FileUtils reports the stream as present is the service started. Otherwise the
		// off-air branch runs and no binding is made.
		if(FileUtils.fileExistsAtUrl(streamUrl))
		{

			Intent intent = new Intent(LibraryApplication.context, LivestreamService3.class);
			intent.putExtra("streamUrl", streamUrl);

			// Started as well as bound, so the service keeps running after onStop unbinds. This
			// also obliges the service to call startForeground, which it does in
			// updateNotification.
			ContextCompat.startForegroundService(LibraryApplication.context, intent);

			// true here means the bind was requested. onServiceConnected arrives later, and only
			// then is demoPlayer set.
			isBound = LibraryApplication.context.bindService(intent, radioServiceConnection, Context.BIND_AUTO_CREATE);
		}
		else
		{
			//use the custom image
			surfaceView.setVisibility(View.GONE);
			this.offAirImageViewScrollView.setVisibility(View.VISIBLE);

			//prohibit scrolling
			this.offAirImageViewScrollView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					return true;
				}
			});

			// The image is loaded only when getImageURLFromImageSrc found an img src in the
			// Content argument.
			if(!Utils.isNullOrEmpty(this.offAirImageURL))
			{
				Glide.with(this).load(this.offAirImageURL).into(this.offAirImageView);
			}
		}
	}

	@Override
	public void onPause()
	{

		LOG.INSTANCE.d("Entered");
		
		super.onPause();
		// Paired with onResume. Before the service connects, demoPlayer is null and this is
		// skipped.
		if (demoPlayer != null)
		{
			demoPlayer.setBackgrounded(true);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();

		LOG.INSTANCE.d("Entered isBound=" + isBound);
		// Each connect adds a fresh listener to the long-lived player; removing it here stops
		// callbacks into a stopped fragment's views.
		if (demoPlayer != null)
		{
			demoPlayer.removeListener(playerListener);
		}
		if(isBound)
		{
			// unbind through the same context the service was bound with
			LibraryApplication.context.unbindService(radioServiceConnection);
			isBound = false;
			LOG.INSTANCE.d("NEW isBound=" + isBound);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		LOG.INSTANCE.d("Entered arg0=" + savedInstanceState);
		
		super.onActivityCreated(savedInstanceState);
	}
	
	private String getImageURLFromImageSrc(String htmlImageSrc)
	{
		if(htmlImageSrc == null)
		{
			return null;
		}

		// At least one character must sit between "img" and "src", the value may be in single or
		// double quotes, and group 1 captures up to the closing quote.
		Pattern patternImage = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
	    Matcher matcherImage = patternImage.matcher(htmlImageSrc);

		if(matcherImage.find())
		{
			return matcherImage.group(1);
		}
		else
		{
			return null;
		}
	}


	ServiceConnection radioServiceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			// The binding can complete after the activity is gone or finishing. Returning here
			// leaves views and player untouched.
			if(LivestreamFragment3.this.getActivity()==null || LivestreamFragment3.this.getActivity().isFinishing())
			{
				return;
			}

			LOG.INSTANCE.d("Entered name=" + name);
			LOG.INSTANCE.d("Entered isBound=" + isBound);
			// The cast holds because LivestreamService3.onBind returns its MyBinder3 and the
			// service runs in this process.
			LivestreamService3.MyBinder3 binder = (LivestreamService3.MyBinder3) service;
			myService = binder.getService();
			isBound = true;
			
			myService.test();
			demoPlayer = myService.player;
			
			LOG.INSTANCE.d("demoPlayer=" + demoPlayer);
			LOG.INSTANCE.d("surfaceView=" + surfaceView);
			// The surface is attached right away in case it already exists. The callback added
			// below re-attaches it when a new surface is created.
			demoPlayer.setSurface(surfaceView.getHolder().getSurface());
			mediaController.setMediaPlayer(demoPlayer.getPlayerControl());
			mediaController.setEnabled(true);
			
			if(!getActivity().isFinishing())
			{
				// Posted to the controller's message queue, then shown with no timeout, so
				// controls appear once playback is wired.
				mediaController.post(new Runnable()
				{
					@Override

					public void run()
					{
						mediaController.show(0);
					}
				});
			}

			// Assigning inside the call keeps the reference that onStop passes to removeListener.
			demoPlayer.addListener(playerListener = new DemoPlayer.Listener()
			{
				@Override
				public void onStateChanged(boolean playWhenReady, int playbackState) 
				{
					LOG.INSTANCE.d("Entered playbackState=" + playbackState);
					// Every playback state change rebuilds the notification, which re-reads
					// isPlaying to choose its PLAY or PAUSE button.
					myService.updateNotification(true);
				}

				@Override
				public void onError(Exception e)
				{
					LOG.INSTANCE.e("-onError():", e);
				}

				@Override
				public void onVideoSizeChanged(int width, int height, float pixelWidthAspectRatio)
				{
					LOG.INSTANCE.d("Entered");
					// Width times pixel aspect over height; for example 640x360 at 1.0 gives about
					// 1.78. A zero height uses 1 to avoid dividing by zero.
					surfaceView.setVideoWidthHeightRatio(height == 0 ? 1 : (width * pixelWidthAspectRatio) / height);
				}
			});
			
			surfaceHolder.addCallback(callback);

			LOG.INSTANCE.d("After isBound=" + isBound);
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			LOG.INSTANCE.d("Disconnected name=" + name);
			// Clears isBound, so onStop will not call unbindService after this.
			isBound = false;
		}
	};
	
	SurfaceHolder.Callback callback = new SurfaceHolder.Callback()
	{
		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
			LOG.INSTANCE.d("Entered");
			// The surface can be created before the service connects, when demoPlayer is still
			// null; the connect callback then sets the surface itself.
			if (demoPlayer != null)
			{
				demoPlayer.setSurface(holder.getSurface());
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			LOG.INSTANCE.d("Entered");
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder)
		{
			LOG.INSTANCE.d("Entered");
			if (demoPlayer != null)
			{
			}
		}
	};
}
