/*
 * Builds list cells that show each RSS article as a banner: a background image sized to the screen
 * width, a colored title strip, and day and month labels when the article has a publish date. The
 * constructor reads sizes, colors, title alignment and capitalization once from the menu
 * definition bundle and turns the dp heights into pixels. getView then applies these to each new
 * or recycled cell. Each cell's ViewHolder keeps the SetImageTask it started last. Reusing a cell
 * cancels that task before a new one starts, so a stale image is less likely to land on the reused
 * view. The task loads the article image, or a default path, off the main thread, then resizes the
 * banner frame on the main thread.
 */
package com.zenvevia.amp.lib.rss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.uielements.AutoResizeTextView;
import com.zenvevia.amp.lib.util.Utils;
import com.tmm.android.rssreader.util.Article;

import java.util.Date;

public class LocalRssBannerImageAdapter extends LocalRssMenuFragment.RssMenuAdapter
{

	/**
	 * Holds dp from the settings only until the next statement, then pixels.
	 */
	int bannerHeight;
	int bannerTitleBackgroundHeight;
	int bannerTitleBackgroundColor;
	int bannerTitleColor;
	int bannerDateColor;
	int rssSeparatorColor;
	String childrenTitleJustification = "left";
	boolean bannerTextCapitalized = true;
	String defaultBannerImagePath;

	public LocalRssBannerImageAdapter(Bundle menuDefinition, Activity activityContext)
	{
		super(activityContext);
		// dp-to-px uses scale plus 0.5 so the cast rounds. For example, 101 dp at density 1.5
		// gives 151.5 + 0.5 = 152 px.
		float scale = getContext().getResources().getDisplayMetrics().density;

		//get the dp
		this.bannerHeight = SettingsManager.getIntegerSetting(menuDefinition, "BannerHeight");	
		//convert from dp to px
		this.bannerHeight = (int) ((this.bannerHeight * scale) + 0.5f);
		this.bannerTitleBackgroundHeight = SettingsManager.getIntegerSetting(menuDefinition, "BannerTitleBackgroundHeight");
		this.bannerTitleBackgroundHeight = (int) ((this.bannerTitleBackgroundHeight * scale) + 0.5f);
		this.bannerTitleBackgroundColor = SettingsManager.getColorSetting(menuDefinition, "bannerTitleBackgroundColor");
		this.bannerTitleColor = SettingsManager.getColorSetting(menuDefinition, "bannerTitleColor", Color.WHITE);
		// Matched without regard to case in getView; a value other than left, center or right
		// leaves the title gravity as the layout or an earlier bind set it.
		this.childrenTitleJustification = SettingsManager.getStringSetting(menuDefinition, "ChildrenTitleJustification", "left");
		this.bannerDateColor = SettingsManager.getColorSetting(menuDefinition, "BannerDateColor");
		this.rssSeparatorColor = SettingsManager.getColorSetting(menuDefinition, "RssSeparatorColor");
		this.bannerTextCapitalized = SettingsManager.getBooleanSetting(menuDefinition, "bannerTextCapitalized", true);
		// Read from the "RssStandardImagePage" key; SetImageTask uses it when an article has no
		// image URL of its own.
		this.defaultBannerImagePath = SettingsManager.getStringSetting(menuDefinition, "RssStandardImagePage", "");
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// rssItems comes from the parent RssMenuAdapter, and position must be a valid index into
		// it.
		Article rssItem = this.rssItems.get(position);
		
		ViewHolder holder;
		
		if (convertView == null)
		{
			convertView = getInflater().inflate(R.layout.cell_rss_banner_image, null);

			holder = new ViewHolder();
			
			holder.bannerFrameLayout = (FrameLayout) convertView.findViewById(R.id.rss_banner_frame_layout);
			holder.titleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rss_title_relative_layout);
			holder.imageView = (ImageView) convertView.findViewById(R.id.rss_background_imageview);
			holder.dayTextView = (TextView)convertView.findViewById(R.id.rss_day_textview);
			holder.monthTextView = (TextView)convertView.findViewById(R.id.rss_month_textview);
			holder.titletextView = (AutoResizeTextView)convertView.findViewById(R.id.rss_title_textview);
			holder.seperator = convertView.findViewById(R.id.rss_seperator);
			
			// The tag carries the holder so a recycled view skips the findViewById lookups.
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
			// A reused view always has a task here, because every call assigns holder.task before
			// returning. If the task is cancelled before it finishes, AsyncTask skips
			// onPostExecute, so the old article's bitmap is not applied.
			holder.task.cancel(true);
		}
		
		// Visibility is set in both branches because a recycled cell may still have the other
		// state from its last article.
		if (rssItem.getPubDate() == null || rssItem.getPubDate().isEmpty())
		{
			holder.dayTextView.setVisibility(View.GONE);
			holder.monthTextView.setVisibility(View.GONE);
		}
		else
		{
			holder.dayTextView.setVisibility(View.VISIBLE);
			holder.monthTextView.setVisibility(View.VISIBLE);
			// Only day of month and month name are shown. If parsing yields null, the texts are
			// cleared.
			Date date = Utils.getDate("EEE, dd MMM", rssItem.getPubDate());
			if(date != null)
			{
				holder.dayTextView.setText(Utils.getDayOfMonth(date));
				holder.dayTextView.setTextColor(this.bannerDateColor);
				holder.monthTextView.setText(Utils.getFullMonthName(date));
				holder.monthTextView.setTextColor(this.bannerDateColor);
			}
			else
			{
				holder.dayTextView.setText("");
				holder.monthTextView.setText("");
			}
		}

		DisplayMetrics metrics = new DisplayMetrics();

		// The strip color and height are reapplied on each bind, even though they come from fixed
		// settings, so every cell ends up the same.
		holder.titleRelativeLayout.setBackgroundColor(this.bannerTitleBackgroundColor);
		
		ViewGroup.LayoutParams params = holder.titleRelativeLayout.getLayoutParams();
		params.height = this.bannerTitleBackgroundHeight;
		holder.titleRelativeLayout.setLayoutParams(params);
		
		holder.titletextView.setText(rssItem.getTitle());
		holder.titletextView.setTextColor(this.bannerTitleColor);
		holder.titletextView.setAllCaps(this.bannerTextCapitalized);
		
		// For example, "Center" matches the second branch because case is ignored.
		if (this.childrenTitleJustification
                .equalsIgnoreCase("left"))
        {
            holder.titletextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
		else if (this.childrenTitleJustification
                .equalsIgnoreCase("center"))
        {
            holder.titletextView.setGravity(Gravity.CENTER);
        }
		else if (this.childrenTitleJustification
                .equalsIgnoreCase("right"))
        {
			holder.titletextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
		
		holder.seperator.setBackgroundColor(this.rssSeparatorColor);

		
		// Clears the previous article's bitmap, so a recycled cell shows no image until the new
		// task finishes.
		holder.imageView.setImageBitmap(null);
		
		// Only widthPixels is used: it becomes the task's target width for scaling.
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		holder.task = new SetImageTask(rssItem, holder.imageView, this.bannerHeight, metrics.widthPixels, this.defaultBannerImagePath, holder.bannerFrameLayout);
		holder.task.execute();
		
		return convertView;
	}
	
	/**
	 * Caches one cell's child views and its running image task.
	 */
	private class ViewHolder
	{

		public ImageView imageView;
		public TextView dayTextView;
		public TextView monthTextView;
		public AutoResizeTextView titletextView;
		public View seperator;
		public FrameLayout bannerFrameLayout;
		public RelativeLayout titleRelativeLayout;
		public SetImageTask task;
		
		public ViewHolder()
		{
			super();
		}
		
	}
	
	/**
	 * Loads one article's banner bitmap off the main thread. doInBackground works out the scaled
	 * size in newBitmapWidth and newBitmapHeight, and onPostExecute reads them on the main thread
	 * to size the frame.
	 */
	private class SetImageTask extends AsyncTask<Void, Void, Bitmap>
	{
		
		float xscale = 0;
		int newBitmapWidth = 0;
		int newBitmapHeight = 0;
		ImageView imageView;
		int height;
		int width;
		String defaultImageUrl;
		Article article;
		FrameLayout bannerFrameLayout;
		
		SetImageTask(Article article, ImageView imageView, int height, int width, String defaultImageUrl, FrameLayout bannerFrameLayout)
		{
			this.article = article;
			this.imageView = imageView;
			this.height = height;
			this.width = width;
			this.defaultImageUrl = defaultImageUrl;
			this.bannerFrameLayout = bannerFrameLayout;
		}
		
		@Override
		protected Bitmap doInBackground(Void... arg)
		{
			String imageUrl;
			// The article's URL wins only if it is non-null and not blank after trimming;
			// otherwise the configured default path is used.
			if(this.article.getImageUrl() != null && !this.article.getImageUrl().trim().isEmpty())
			{
				imageUrl = this.article.getImageUrl();
			}
			else
			{
				imageUrl = this.defaultImageUrl;
			}
			Bitmap bitmapToDisplay = ImageFinder.getBitmap(LocalRssBannerImageAdapter.this.activity, imageUrl, imageUrl);
			
			// A null bitmap leaves the scale fields at 0, and onPostExecute then ignores the
			// result.
			if (bitmapToDisplay != null)
			{
				// These locals are the bitmap's own size and hide the task fields of the same
				// name; this.width is still the screen width.
				int height = bitmapToDisplay.getHeight();
				int width = bitmapToDisplay.getWidth();

				// scale the bitmap to the screen width, keeping its aspect ratio
				this.xscale = (float) this.width / (float) width;

				// For example, a 400×300 bitmap on a 1080 px wide screen gives xscale 2.7, so the
				// frame is 1080×810. The width comes back to the screen width, apart from
				// truncation by the int cast.
				this.newBitmapWidth = (int) (width * this.xscale);
				this.newBitmapHeight = (int) (this.xscale * height);
			}
			
			return bitmapToDisplay;
		}
		
		@Override
        protected void onPostExecute(Bitmap bitmapToDisplay)
		{
			// On a null result the frame keeps its earlier size and the image stays cleared from
			// getView.
			if(bitmapToDisplay != null)
			{
				// The frame is resized, not just the ImageView, so the banner's height follows the
				// image's aspect ratio.
				ViewGroup.LayoutParams params = this.bannerFrameLayout.getLayoutParams();
				params.height = this.newBitmapHeight;
				params.width = this.newBitmapWidth;
				
				this.bannerFrameLayout.setLayoutParams(params);
				
				this.imageView.setImageBitmap(bitmapToDisplay);
			}
		}
		
	}
}
