/*
 * Shows an item's HTML in a WebView, with a title, a detail line and an interaction bar that
 * toggles the favorite, shares and opens the map. onActivityCreated drives the setup: it reads the
 * arguments, sets the landmark id and the title, configures the WebView and its client, optionally
 * sets up the bar, and then loads the content through WebViewManager. The bar's callbacks act on
 * the superclass's rootId and on landmarkId. WebViewManager reports image downloads back through
 * the progress callbacks and delivers the final HTML through reloadWebview.
 */
package com.zenvevia.amp.lib.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.nav.AMPLinkBehavior;
import com.zenvevia.amp.lib.uielements.AmpWebView;
import com.zenvevia.amp.lib.uielements.InteractionBar;
import com.zenvevia.amp.lib.uielements.PageInteractionBar;
import com.zenvevia.amp.lib.util.Utils;

import javax.inject.Inject;

/**
 * Shows the HTML content of an item (argument "Content", rewritten and cached by WebViewManager)
 * under an optional title, with a favorite / share / map interaction bar. Subclasses give their
 * own layout, landmark, title, header detail and share link.
 */
public class PageFragment extends AmpFragment
		implements AbstractWebviewManager.WebviewManagerDelegate, InteractionBar.InteractionBarHost {

	@Inject
	MenuManager menuManager;

	protected PageInteractionBar interactionBar;
	protected WebView webview;
	private View progressIndicator;
	private int landmarkId = -1;
	private Item item;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState, R.layout.page);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Subclasses may point the arguments at another item before this runs; those values win
		// over the activity extras merged in by the superclass.
		Bundle args = getArguments();
		String content = args.getString("Content");
		String itemType = args.getString("ItemType");
		int id = args.getInt("Id", 0);
		super.onActivityCreated(savedInstanceState);
		// A value is read again only if it was missing before the superclass ran, so a subclass's
		// value is never replaced; an id of 0 counts as missing.
		if (content == null) {
			content = args.getString("Content");
		}
		if (itemType == null) {
			// Without any item type the page is treated as "Page".
			itemType = args.getString("ItemType", "Page");
		}
		if (id == 0) {
			id = args.getInt("Id", 0);
		}

		View view = getView();
		// This has to run before setupInteractionBarSettings, which hides the map button while
		// landmarkId is still below 0.
		setupLandmarkId();
		setupTitle(view);

		webview = (WebView) view.findViewById(R.id.webview);
		progressIndicator = view.findViewById(R.id.webview_progress);
		View formLayout = view.findViewById(R.id.form_layout);
		if (formLayout != null) {
			formLayout.setVisibility(View.GONE);
		}

		// Layouts without a WebView load no content and get no bar, but their background is still
		// set.
		if (webview != null) {
			setupWebview();
			if (displayInteractionBar()) {
				setupInteractionBar(view);
				setupInteractionBarSettings(getResources().getColor(R.color.interaction_bar_bkgd));
			}
			loadContent(id, content, itemType);
		}
		setupBackground(view);
	}

	private void setupWebview() {
		webview.setHorizontalScrollBarEnabled(false);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebChromeClient(new WebChromeClient());
		webview.setBackgroundColor(Color.TRANSPARENT);

		Item root = getItem();
		if (root != null) {
			// Internal links follow the item's "internalLinkBehavior" extra property; the client
			// is only configured this way when an item can be resolved.
			webViewClient.setInternalLinkBehaviorIEP(
					AMPLinkBehavior.parseString(root.getItemExtraProperty("internalLinkBehavior")));
		}
		webViewClient.setItem(root);
		// The client receives the "Content" argument as it stands after the superclass merge, not
		// the file content that loadContent may fall back to.
		webViewClient.init(getActivity(), getArguments().getString("Content"));
		webview.setWebViewClient(webViewClient);
	}

	private void loadContent(int id, String content, String itemType) {
		WebViewManager manager = new WebViewManager(id);
		// Content from the arguments is kept as the page's saved copy; without any, the bundled or
		// saved copy is shown.
		boolean save = content != null && id > 0;
		if (content == null) {
			content = manager.getContentFileData();
		}
		if (content == null) {
			// The empty string makes sure getHtmlContent never receives null.
			content = "";
		}
		reloadWebview(manager.getHtmlContent(this, content, save, itemType));
	}

	/**
	 * The page title shows the "Name" argument (or the alternate title) unless the title goes to
	 * the navigation bar; the header detail line shows only when there is one.
	 */
	private void setupTitle(View view) {
		TextView title = (TextView) view.findViewById(R.id.page_title);
		View titleDivider = view.findViewById(R.id.page_title_divider);
		String name = getArguments().getString("Name");
		if (Utils.isNullOrEmpty(name)) {
			name = getAlternateTitle();
		}
		// The title location is compared without regard to case.
		boolean inNavigationBar = "navigationbar".equalsIgnoreCase(getArguments().getString("titlelocation"));
		if (title != null) {
			if (inNavigationBar || Utils.isNullOrEmpty(name)) {
				title.setVisibility(View.GONE);
				if (titleDivider != null) {
					titleDivider.setVisibility(View.GONE);
				}
			} else {
				title.setText(name);
				setTextColor(title);
			}
		}

		TextView info = (TextView) view.findViewById(R.id.page_info);
		View infoDivider = view.findViewById(R.id.page_info_divider);
		String detail = getHeaderDetail();
		if (info != null) {
			if (Utils.isNullOrEmpty(detail)) {
				info.setVisibility(View.GONE);
				if (infoDivider != null) {
					infoDivider.setVisibility(View.GONE);
				}
			} else {
				info.setText(detail);
				setTextColor(info);
			}
		}
	}

	public Item getItem() {
		// The lookup runs only while item is null, so a found item is cached; an "Item" argument
		// takes precedence over a lookup by "Id", and an id of 0 means there is nothing to look
		// up.
		if (item == null && getArguments() != null) {
			item = (Item) getArguments().getSerializable("Item");
			if (item == null && getArguments().getInt("Id", 0) != 0) {
				item = ItemManager.getItemForId(getArguments().getInt("Id", 0));
			}
		}
		return item;
	}

	public void setupLandmarkId() {
		// The landmark is looked up from the superclass's rootId, not from this page's "Id"
		// argument.
		setLandmarkId(LocationInfoManager.getLocationIdForId(rootId));
	}

	public int getLandmarkId() {
		return landmarkId;
	}

	public void setLandmarkId(int landmarkId) {
		this.landmarkId = landmarkId;
	}

	protected String getHeaderDetail() {
		return null;
	}

	protected String getAlternateTitle() {
		return null;
	}

	protected String getShareUrl() {
		return "";
	}

	protected boolean displayInteractionBar() {
		// The bar's left button toggles the favorite, so it shows where favorites are enabled.
		return Boolean.parseBoolean(SettingsManager.getStringSetting(getArguments(),
				UrlFragment.FAVORITES_ENABLED_SETTING));
	}

	protected void setupInteractionBar(View mainView) {
		interactionBar = (PageInteractionBar) mainView.findViewById(R.id.interaction_bar);
		// The bar is only initialised when the WebView is an AmpWebView; otherwise it stays in the
		// layout uninitialised.
		if (interactionBar != null && webview instanceof AmpWebView) {
			interactionBar.init(this, (AmpWebView) webview, false);
		}
	}

	/**
	 * The item's button colours, if set, override the bar's; the map button goes when there is no
	 * landmark to show.
	 */
	protected void setupInteractionBarSettings(int defaultButtonBackgroundColor) {
		if (interactionBar == null) {
			return;
		}
		String background = getArguments().getString("buttoncolor");
		// An item "buttoncolor" replaces the default background; the text colour changes only when
		// "buttontextcolor" is set.
		interactionBar.setBackgroundColor(Utils.isNullOrEmpty(background)
				? defaultButtonBackgroundColor : ColorService.getColorInt(background));
		String text = getArguments().getString("buttontextcolor");
		if (!Utils.isNullOrEmpty(text)) {
			interactionBar.setTextColor(ColorService.getColorInt(text));
		}
		if (landmarkId < 0) {
			interactionBar.hideMapButton();
		}
	}

	@Override
	public void toggleLeftButton() {
		// Reads the current favorite state and stores its opposite, so each call flips it.
		ItemManager.setFavorite(rootId, !ItemManager.isItemFavorite(rootId));
	}

	@Override
	public boolean isLeftButtonSelected() {
		return ItemManager.isItemFavorite(rootId);
	}

	@Override
	public void doShowMap() {
		// Opens the map screen of the landmark's map with the landmark passed as extras; nothing
		// starts when no intent exists for that map id.
		Intent intent = navManager.getIntentForItemId(LocationInfoManager.getMapId(landmarkId));
		if (intent != null) {
			intent.putExtra("LandmarkId", landmarkId);
			intent.putExtra("LandmarkName", getArguments().getString("Name"));
			startActivity(intent);
		}
	}

	@Override
	public void doShare() {
		String name = getArguments().getString("Name");
		String url = getShareUrl();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, name);
		// An empty share URL, which is what the base class returns, makes the item name the shared
		// text.
		share.putExtra(Intent.EXTRA_TEXT, Utils.isNullOrEmpty(url) ? name : url);
		startActivity(Intent.createChooser(share, getString(R.string.share)));
	}

	@Override
	public void onStartImageDownload() {
		// The indicator is null before onActivityCreated and in layouts without one.
		if (progressIndicator != null) {
			progressIndicator.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCompleteImageDownload() {
		if (progressIndicator != null) {
			progressIndicator.setVisibility(View.GONE);
		}
	}

	@Override
	public void reloadWebview(String contentUrl) {
		// Content is loaded with WebViewManager's base URL, so relative links and images resolve
		// against it; nothing happens before the WebView is found.
		if (webview != null) {
			webview.loadDataWithBaseURL(WebViewManager.BASE_URL, contentUrl, WebViewManager.MIME_TYPE,
					WebViewManager.ENCODING, null);
		}
	}
}
