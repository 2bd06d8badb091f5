/*
 * Shows a single RSS article page. The base PageFragment inflates the local_rss layout,
 * dependencies are injected through the activity's component, and the title and optional header
 * image come from the fragment arguments. The interaction bar gets two text buttons. One opens the
 * article link in UrlActivity and the other shares the title and link as plain text. The arguments
 * bundle must be present, since every path reads it.
 */
package com.zenvevia.amp.lib.rss;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.uielements.AmpWebView;
import com.zenvevia.amp.lib.uielements.InteractionBar;
import com.zenvevia.amp.lib.uielements.InteractionBarButton;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;
import javax.inject.Provider;

public class LocalRssFragment extends PageFragment implements AbstractWebviewManager.WebviewManagerDelegate
{

	private InteractionBar interactionBar;

	/**
	 * Keys into the fragment arguments; this class reads the title, link and image path keys.
	 */
	public static final String RSS_TITLE_ARG = "RssTitle";
	public static final String DES_COLOR_ARG = "DescriptionColor";
	public static final String TITLE_COLOR_ARG = "TitleColor";
	public static final String LINK_ARG = "Link";
	public static final String IMAGE_PATH_ARG = "ImagePath";

	/**
	 * Set by LocalRssFragment_MembersInjector as a Provider, so the loader is fetched only when
	 * get() is called.
	 */
	@Inject
	protected Provider<ImageLoader> providerForImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Injection runs after the base inflation returns, so fields injected into this fragment
		// are only set from that point on.
		View mainView = super.onCreateView(inflater, container, savedInstanceState, R.layout.local_rss);
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		TextView title = (TextView) mainView.findViewById(R.id.rss_title);
		title.setText(getArguments().getString(LocalRssFragment.RSS_TITLE_ARG));
		setTextColor(title);

		String imagePath = getArguments().getString(IMAGE_PATH_ARG);
		// The header image loads only when a path is supplied, with the screen width as its target
		// width.
		if (imagePath != null)
		{
			ImageView imageView = (ImageView) mainView.findViewById(R.id.image);
			ImageFinder.getDrawableAnimateFirstDisplay(getContext(), imagePath, imageView, DeviceInfo.getScreenWidth(), -1, false);
		}

		return mainView;
	}

	@Override
	protected void setupInteractionBar(View mainView)
	{
		// Ties the bar to this layout's webview, then adds the full-article button and the share
		// button in that order.
		this.interactionBar = (InteractionBar) mainView.findViewById(R.id.interaction_bar);
		this.interactionBar.setVisibility(View.VISIBLE);
		AmpWebView webview = (AmpWebView) mainView.findViewById(R.id.webview);
		this.interactionBar.init(webview);

		InteractionBarButton viewButton = new InteractionBarButton(getActivity(), null);
		viewButton.setButtonType(InteractionBarButton.BTN_TYPE_TEXT_ONLY);
		viewButton.setText(R.string.full_article);
		this.interactionBar.addButton(viewButton);
		viewButton.setOnClickListener(v -> viewArticle());

		InteractionBarButton shareButton = new InteractionBarButton(getActivity(), null);
		shareButton.setButtonType(InteractionBarButton.BTN_TYPE_TEXT_ONLY);
		shareButton.setText(R.string.share);
		this.interactionBar.addButton(shareButton);
		shareButton.setOnClickListener(v -> shareArticle());
	}
	/**
	 * Passes the article link as the "Content" extra and the full-article label as the "Name"
	 * extra to UrlActivity.
	 */
	protected void viewArticle()
	{
		Intent intent = new Intent(getActivity(), UrlActivity.class);
		intent.putExtra("Content", getArguments().getString(LINK_ARG));
		intent.putExtra("Name", getString(R.string.full_article));
		startActivity(intent);
	}

	/**
	 * Sends an implicit ACTION_SEND with the article title as subject and the link as text; a null
	 * link yields an empty text extra.
	 */
	private void shareArticle()
	{
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getArguments().getString(RSS_TITLE_ARG));
		sendIntent.putExtra(Intent.EXTRA_TEXT, getArguments().getString(LINK_ARG));
		sendIntent.setType("text/plain");
		startActivity(sendIntent);		
	}

	@Override
	protected boolean displayInteractionBar()
	{
		return true;
	}

	@Override
	protected void setupInteractionBarSettings(int defaultButtonBackgroundColor)
	{

	}

}
