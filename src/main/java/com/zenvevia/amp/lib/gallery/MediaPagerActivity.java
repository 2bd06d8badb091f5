/*
 * Shows a serialized list of items from the launching intent in a full-screen pager. Each page
 * gets its own ImageView, created when the pager asks for it and removed when the pager drops it.
 * Each page's URL comes from getImageUrl and is loaded by the shared Universal Image Loader, with
 * the AccessibilityCaption property as the content description. The pager then jumps to the start
 * position.
 */
package com.zenvevia.amp.lib.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.Item;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows the gallery's images full size, one a page, starting at the tapped one (extras
 * "ItemsExtra" and "StartPosition").
 */
public class MediaPagerActivity extends AppCompatActivity {

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_pager);
		final List<Item> items = (List<Item>) getIntent().getSerializableExtra("ItemsExtra");
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// A missing extra gives zero pages, so instantiateItem, which reads items without
				// a null check, is never reached.
				return items == null ? 0 : items.size();
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
				// The key returned by instantiateItem is the view itself, so an identity
				// comparison is enough.
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position) {
				Item item = items.get(position);
				ImageView imageView = new ImageView(MediaPagerActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setContentDescription(item.getItemExtraProperty("AccessibilityCaption"));
				container.addView(imageView);
				ImageLoader.getInstance().displayImage(getImageUrl(item), imageView);
				return imageView;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
				container.removeView((View) object);
			}
		});
		pager.setCurrentItem(getIntent().getIntExtra("StartPosition", 0));
	}

	/** Image items keep their URL in the MediaUrl property, as in the gallery grid. */
	private static String getImageUrl(Item item) {
		String mediaType = item.getItemExtraProperty("MediaType");
		if (mediaType != null && mediaType.equalsIgnoreCase("Image")) {
			return item.getItemExtraProperty("MediaUrl");
		}
		// Any other media type, or none, falls back to the item's content field as the URL.
		return item.getContent();
	}
}
