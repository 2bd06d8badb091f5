/*
 * Signs the user in to Flickr through a frob-based browser login. A click on the login button
 * starts a background thread that runs sendLogin. That thread fetches a frob, opens the grant page
 * in a browser and blocks on a CountDownLatch. The lifecycle callbacks release the latch when the
 * user comes back or the activity is destroyed, and the thread then trades the frob for a token.
 * The latch and the leftForAuth flag are volatile because the worker thread and the UI thread both
 * use them. onStart and onStop bracket a Flurry analytics session.
 */
package com.zenvevia.amp.lib.photoshare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.aetrion.flickr.Flickr;
import com.aetrion.flickr.REST;
import com.aetrion.flickr.RequestContext;
import com.aetrion.flickr.auth.Auth;
import com.aetrion.flickr.auth.AuthInterface;
import com.aetrion.flickr.auth.Permission;
import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.base.AnalyticsHolder;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.util.LOG;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Presents the UI for a user to log in to photoshare.
 * 
 */
public class PhotoShareLoginActivity extends AMPActivity
{
	Flickr flickr;
	RequestContext requestContext;
	String frob = "";
	String token = "";
	/**
	 * Non-null only while sendLogin is waiting for the user to come back from the browser; the
	 * worker thread sets it and lifecycle callbacks on the UI thread clear or release it.
	 */
	private volatile CountDownLatch authReturnLatch;
	private volatile boolean leftForAuth;

	private AnalyticsHolder analyticsHolder;

	@Override
	public void onStart()
	{
		super.onStart();
		final LibraryApplication application = (LibraryApplication) LibraryApplication.context;
		analyticsHolder = application.getAnalyticsHolderClass();
		application.getAnalyticsManager().buildFlurryAgent(this);

		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The flag is set only while a login waits, so the pause caused by opening the browser
		// marks that the user has left, and the next resume treats itself as the return.
		if (authReturnLatch != null) leftForAuth = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Copied to a local so the null check and countDown act on the same latch even if another
		// thread changes the field in between.
		final CountDownLatch latch = authReturnLatch;
		if (latch != null && leftForAuth)
		{
			leftForAuth = false;
			// Clearing the field makes later pause/resume cycles do nothing until a new login
			// creates a new latch.
			authReturnLatch = null;
			latch.countDown();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		final CountDownLatch latch = authReturnLatch;
		// Releases a waiting login thread so it does not block forever once the activity is gone;
		// that thread then goes on to request the token.
		if (latch != null) latch.countDown();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setTitle(getIntent().getStringExtra("Name"));
		setContentView(R.layout.login);
		
		//set background
		((ScrollView)findViewById(R.id.scrollview)).setBackgroundResource(AppDomain.getResID(getApplicationContext(),
				getApplicationContext().getResources().getString(R.string.background_image_default), "drawable"));
		
		final LinearLayout contentLayout = (LinearLayout)findViewById(R.id.login_content_layout);
		
		// When the connection mode forbids PhotoShare, the content is hidden and no button
		// listeners are attached.
		if (!ConnectionModeService.isOperationAllowedAndShowAlert(this, "PhotoShare"))
		{
			contentLayout.setVisibility(View.GONE);
			return;
		}
		
		final Button loginButton = (Button)findViewById(R.id.login_button);
		loginButton.setOnClickListener((view) -> {
			// sendLogin makes network calls and blocks on a latch, so it runs off the UI thread;
			// its checked exceptions are only logged.
			new Thread(() -> {
				try {
					sendLogin();
				} catch (ParserConfigurationException | IOException | SAXException e) { LOG.INSTANCE.e(e.getMessage(), e); }
			}).start();
			LOG.INSTANCE.d("clicked Login button");
		});
		
		final Button photoButton = (Button)findViewById(R.id.photo_button);
		photoButton.setOnClickListener((view) -> {
			LOG.INSTANCE.d("clicked Take Photo button");
		});
	}

	public void sendLogin() throws ParserConfigurationException, IOException, SAXException {

    	LOG.INSTANCE.d("Start send login");
    	
        flickr = new Flickr(FlickrHelper.getFlickrApiKey(), FlickrHelper.getFlickrApiSecret(), new REST());
        // This is a static field, so it affects every Flickr instance in the process.
        Flickr.debugStream = false;
        
        requestContext = RequestContext.getRequestContext();
        
        //Authenticate and get token
        AuthInterface authInterface = flickr.getAuthInterface();
        
        try {
            // If fetching the frob fails, the login stops here.
            frob = authInterface.getFrob();
        } catch (com.aetrion.flickr.FlickrException e1) {
            e1.printStackTrace();
            return;
        }
        LOG.INSTANCE.d("frob: " + frob);

        // The URL asks for the DELETE permission level for this frob; the user grants it in the
        // browser.
        URL url = authInterface.buildAuthenticationUrl(Permission.DELETE, frob);
        LOG.INSTANCE.d("Return to the app after you granted access at this URL:");
        LOG.INSTANCE.d(url.toExternalForm());
        
        final CountDownLatch returnLatch = new CountDownLatch(1);
        // Reset before the latch is published, so a pause left over from earlier cannot release
        // this login; once the latch is set, the pause from startActivity below marks the
        // departure.
        leftForAuth = false;
        authReturnLatch = returnLatch;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toExternalForm()));  
        startActivity(i); 
        
        try {
            // Blocks this worker thread until onResume or onDestroy counts the latch down; if the
            // thread is interrupted, the method returns without a token.
            returnLatch.await();
        } catch (InterruptedException e) {
            return;
        }

        try {
            // The frob only yields a token after the user has granted access in the browser;
            // otherwise a FlickrException is thrown and logged below.
            Auth auth = authInterface.getToken(frob);
            token = auth.getToken();
            LOG.INSTANCE.d("Authentication success");
            
            LOG.INSTANCE.d("nsid: " + auth.getUser().getId());
            LOG.INSTANCE.d("Realname: " + auth.getUser().getRealName());
            LOG.INSTANCE.d("Username: " + auth.getUser().getUsername());
            LOG.INSTANCE.d("Permission: " + auth.getPermission().getType());
        } catch (com.aetrion.flickr.FlickrException e) {
        	LOG.INSTANCE.e("Authentication failed", e);
        }
    }

}
