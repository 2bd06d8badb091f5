/*
 * Shows a challenge's instructions screen. It reads the challenge id, type, item, HTML content,
 * header image path and external-link setting from the fragment arguments. It then loads processed
 * HTML into a WebView through a background task and wires one button that either starts the
 * challenge or only closes the screen. The progress indicator is shared by the HTML task and the
 * image-download callbacks through two flags, and it hides only when neither is busy. Injection in
 * onCreate must come before onCreateView, which uses webClient and providerForImageLoader.
 */
package com.zenvevia.amp.lib.challenge;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.AnimateFirstDisplayListener;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;
import javax.inject.Provider;

public class ChallengeInstructionsFragment extends AmpFragment implements AbstractWebviewManager.WebviewManagerDelegate, View.OnClickListener
{

	/**
	 * Argument key for the optional header image; when it is absent, no image load is started.
	 */
	private static final String IMAGE_PATH_ARG = "imageUrl";
	private static final int PROGRESS_ANIMATION_TIME_MILLIS = 1000;
	private static final int WEBVIEW_ANIMATION_TIME_MILLIS = 2000;

	/**
	 * Argument key whose string value, when present and non-empty, decides through
	 * Boolean.parseBoolean whether the web client may leave the app for links.
	 */
	private static final String IEP_EXTERNAL_LINKS = "externallinks";

	private WebView webview;
	private String content;
	private String itemType;
	private boolean fromListOrDetail;

	@Inject
	AmpWebViewClient webClient;

	@Inject
	Provider<ImageLoader> providerForImageLoader;

	/**
	 * True from onPreExecute to onPostExecute of UpdateWebviewTask; onCompleteImageDownload checks
	 * it so it does not hide the indicator while HTML is still being prepared.
	 */
	private boolean cssUpdateInProgress = false;

	/**
	 * Set by the image-download callbacks; onPostExecute checks it so finishing the HTML does not
	 * hide the indicator while images are still loading.
	 */
	private boolean imageDownloadInProgress = false;

	private View progressIndicator;

	private Item item;
	private boolean userDataCollectionShown = false;


	/**
	 * Injects webClient, providerForImageLoader and the inherited members; onCreateView and
	 * setupWebview dereference them, so this must run first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((HasActivityComponent) getActivity()).getComponent().inject(this);
	}

	@Override
	public void onActivityCreated(Bundle arg0)
	{
		super.onActivityCreated(arg0);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// rootId falls back to -1 when no "Id" argument was passed, and UpdateWebviewTask later
		// hands it to WebViewManager.
		rootId = getArguments().getInt("Id", -1);
		itemType = getArguments().getString("ItemType");
		// A missing type becomes "None", so getHtmlContent never receives a null item type.
		if (itemType == null)
		{
			itemType = "None";
		}
		// The "Item" argument is dereferenced below without a null check, so callers must always
		// supply it.
		item = (Item) getArguments().get("Item");
		setupContent(getArguments().getString("Content"));

		View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.challenge_instructions_view);

		setupBackground(view);

		progressIndicator = view.findViewById(R.id.challenge_instructions_wv_progress);

		// Check if header image is there to load
		String imagePath = getArguments().getString(IMAGE_PATH_ARG);
		// The header image is scaled to the screen width and fades in on first display through
		// AnimateFirstDisplayListener.
		if (imagePath != null)
		{
			ImageView backgroundImageView = (ImageView) view.findViewById(R.id.challenge_instructions_iv);

			ImageParams params = new ImageParams(DeviceInfo.getScreenWidth(), -1, false);
			ImageLoader imageLoader = providerForImageLoader.get();
			imageLoader.displayImage(imagePath, backgroundImageView, params.createNewOptions(), new AnimateFirstDisplayListener());
		}

		Resources res = getResources();
		// An item's custom start text overrides the string resources; null or empty falls back to
		// them.
		String startText = item.getItemExtraProperty("StartButtonText");
		CharSequence challengeStartNow = Utils.isNullOrEmpty(startText) ? res.getString(R.string.challenge_start) : startText;

		AmpButton startButton = (AmpButton) view.findViewById(R.id.challenge_instructions_btn);
		fromListOrDetail = getArguments().getBoolean("fromListOrDetail");

		setupButtonColors(startButton);
		// Opened from a list or detail screen, the button reads DoneButtonText or challenge_done
		// and only closes. Otherwise it reads StartButtonText or challenge_start_now and starts
		// the challenge.
		if (fromListOrDetail)
		{
			String text = item.getItemExtraProperty("DoneButtonText");
			CharSequence buttonText = Utils.isNullOrEmpty(text) ? res.getString(R.string.challenge_done) : text;

			startButton.setText(buttonText);
		}
		else
		{
			challengeStartNow = Utils.isNullOrEmpty(startText) ? res.getString(R.string.challenge_start_now) : startText;

			startButton.setText(challengeStartNow);
		}
		startButton.setOnClickListener(this);
		setupWebview(view);
		
		// The data-collection form opens at start only on the start path, not when the screen is
		// reopened from a list or detail screen.
		if (Utils.getUserDataCollection(item, Utils.UDCLocation.STARTOFCHALLENGE) && !fromListOrDetail)
		{
			displayUserDataCollectionForm();
		}

		String name = item.getName();
		analyticsManager.logEvent(name, "Challenges_Instructions");

		return view;
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.challenge_instructions_btn)
		{
			// Only the start path records the instructions as shown, stores the "fromInstructions"
			// flag and launches the challenge with its root id; both paths then finish the host
			// activity.
			if (!fromListOrDetail)
			{
				// Stores true for this challenge id, which getInstructionShowValue later reads
				// back.
				ChallengeObjectiveDBManager.insertIntoInstructionsTable(item.getId(), true);
				
				SharedPreferences settings = getActivity().getSharedPreferences("ChallengeInstructions", Context.MODE_PRIVATE);
				Intent intent = navManager.getIntentForItem(item);
				intent.putExtra("ChallengeRootId", item.getId());
				// apply() writes the preference asynchronously, so the flag is queued before the
				// challenge activity starts.
				settings.edit().putBoolean("fromInstructions", true).apply();
				startActivity(intent);
			}
			// finish the instructions activity
			getActivity().finish();
		}
	}

	@Override
	public void reloadWebview(String htmlString)
	{
	}

	/**
	 * Must be called before setupWebview, because webClient.init and UpdateWebviewTask both read
	 * content.
	 */
	public void setupContent(String content)
	{
		this.content = content;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void setupWebview(View rootView)
	{
		// The WebView is looked up only once, so calling this again reuses the same view.
		if (webview == null)
		{
			webview = (WebView) rootView.findViewById(R.id.challenge_instructions_wv);
		}
		webview.setHorizontalScrollBarEnabled(false);
		webview.getSettings().setJavaScriptEnabled(true);
		// Exposes JavascriptInterface to page scripts under the name "amp", which is why
		// JavaScript is enabled just above.
		webview.addJavascriptInterface(new JavascriptInterface(), "amp");
		webview.setWebChromeClient(new WebChromeClient());
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webview.setWillNotCacheDrawing(true);
		webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// The web client is given the raw content before it is attached to the WebView.
		webClient.init(getActivity(), content);
		webview.setWebViewClient(webClient);

		// For example, "true" sets leaveApp to true, "yes" sets it to false through parseBoolean,
		// and null or "" leaves the client's setting unchanged.
		String leaveAppValue = getArguments().getString(IEP_EXTERNAL_LINKS);
		if (leaveAppValue != null && !"".equals(leaveAppValue))
		{
			boolean leaveApp = Boolean.parseBoolean(leaveAppValue);
			webClient.setLeaveApp(leaveApp);
		}
		loadWebviewContent(rootView);
	}

	public void loadWebviewContent(View rootView)
	{
		loadCachedFile(true, rootView);
	}

	private void loadCachedFile(boolean useCache, View rootView)
	{
		// Each call starts a new background task on the raw content.
		new UpdateWebviewTask(rootView).execute(content);
	}

	private void loadWebviewContent(String htmlContent, View rootView)
	{
		if (rootView != null)
		{
			// A background color of 0 is fully transparent, so the fragment background set earlier
			// shows through the page.
			webview.setBackgroundColor(0);
			// The base URL points at the app's drawable resources, so relative image paths in the
			// HTML resolve to bundled drawables.
			webview.loadDataWithBaseURL("file:///android_res/drawable/", htmlContent, "text/html", "UTF8", null);
		}
	}

	/**
	 * Builds the final HTML off the main thread and loads it on the main thread, fading the
	 * WebView out while it works and back in afterwards.
	 */
	private class UpdateWebviewTask extends AsyncTask<String, Void, String>
	{
		private View view;

		public UpdateWebviewTask(View rootView)
		{
			view = rootView;
		}

		@Override
		protected void onPreExecute()
		{
			// Hides the WebView and shows the indicator before the background work starts, so the
			// user never sees the old page.
			animateAlphaFadeCompat(webview, false, WEBVIEW_ANIMATION_TIME_MILLIS);
			cssUpdateInProgress = true;
			showProgressIndicator();
		}

		@Override
		protected String doInBackground(String... htmlContent)
		{
			// The fragment passes itself as delegate, which is how the image-download callbacks
			// below can be reached while the HTML is built.
			WebViewManager wvm = new WebViewManager(rootId);
			return wvm.getHtmlContent(ChallengeInstructionsFragment.this, htmlContent[0], true, itemType);
		}

		@Override
		protected void onPostExecute(String htmlContent)
		{
			super.onPostExecute(htmlContent);
			loadWebviewContent(htmlContent, view);
			// The indicator stays up while an image download is still running;
			// onCompleteImageDownload hides it later.
			if (!imageDownloadInProgress)
			{
				hideProgressIndicator();
			}
			cssUpdateInProgress = false;
			animateAlphaFadeCompat(webview, true, WEBVIEW_ANIMATION_TIME_MILLIS);
		}
	}

	/**
	 * Each public method marked with the annotation can be called from page JavaScript as
	 * amp.<method>.
	 */
	public final class JavascriptInterface
	{
		@android.webkit.JavascriptInterface
		public void playMedia(String mediaAddress)
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// The address is opened as audio/mpeg in whatever app handles it; with no such app the
			// error is logged and nothing else happens.
			Uri mediaFileUri = Uri.parse(mediaAddress);
			intent.setDataAndType(mediaFileUri, "audio/mpeg");
			try
			{
				startActivity(intent);
			}
			catch (ActivityNotFoundException e)
			{
				LOG.INSTANCE.e("Error when starting player activity", e);
			}
		}
	}

	/**
	 * Hides the indicator only if the HTML task has also finished; otherwise onPostExecute hides
	 * it.
	 */
	@Override
	public void onCompleteImageDownload()
	{
		imageDownloadInProgress = false;
		if (!cssUpdateInProgress)
		{
			hideProgressIndicator();
		}
	}

	@Override
	public void onStartImageDownload()
	{
		imageDownloadInProgress = true;
		showProgressIndicator();
	}

	private void showProgressIndicator()
	{
		if (progressIndicator != null)
		{
			progressIndicator.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fades the indicator to transparent over one second rather than removing it from the layout.
	 */
	private void hideProgressIndicator()
	{
		if (progressIndicator != null)
		{
			animateAlphaFadeCompat(progressIndicator, false, PROGRESS_ANIMATION_TIME_MILLIS);
		}
	}

	/**
	 * Fades the view to alpha 1 or 0 when the alpha animation API is available; on older releases
	 * it switches visibility between VISIBLE and INVISIBLE at once.
	 */
	@SuppressLint("NewApi")
	private void animateAlphaFadeCompat(View view, boolean makeAlphaOpaque, int animationTimeMillis)
	{
		int alpha = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			if (makeAlphaOpaque)
			{
				alpha = 1;
			}
			view.animate().alpha(alpha).setDuration(animationTimeMillis);
		}
		else
		{
			if (makeAlphaOpaque)
			{
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onResume()
	{
		LOG.INSTANCE.d("Entered");
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	/**
	 * For example, a form id of "42" loads item 42 and opens it with FromChallenge and the
	 * challenge name as extras. Null, "", "0" or a negative id opens nothing, and a non-numeric id
	 * throws NumberFormatException.
	 */
	public void displayUserDataCollectionForm()
	{
		int userDataCollectionId = 0;
		String userDataCollectionFormId = item.getItemExtraProperty("UserDataCollectionFormId");
		if (!Utils.isNullOrEmpty(userDataCollectionFormId))
		{
			userDataCollectionId = Integer.parseInt(userDataCollectionFormId);
		}
		if (userDataCollectionId > 0)
		{
			Bundle extras = new Bundle();
			extras.putBoolean("FromChallenge", true);
			extras.putString("ChallengeName", item.getName());
			Item udcItem = ItemManager.getItemForId(userDataCollectionId);
			navManager.handleItemClickAndLoadActivity(getActivity(), 0, udcItem, extras);
		}
	}
}
