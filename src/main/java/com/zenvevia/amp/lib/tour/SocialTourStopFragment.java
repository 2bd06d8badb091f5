/*
 * Shows one social tour stop. onCreate takes the image loader and navigation manager from the
 * application component. onCreateView inflates the binding, and onActivityCreated then fills it
 * from the arguments and from SocialTourManager, so the views exist before any data is bound. The
 * events title and the check-in and photo buttons are always hidden. The image and photo sections
 * are hidden when they have nothing to show. Tapping the map row opens the tour map, and the
 * photos are shown by an inner PagerAdapter that builds one ImageView per page.
 */
package com.zenvevia.amp.lib.tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.databinding.SocialTourStopBinding;
import com.zenvevia.amp.lib.di.ApplicationComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.poi.MediaItem;
import com.zenvevia.amp.lib.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Page of one social tour stop: its description and image, the photos taken at its location
 * (SocialTourManager.getImagesAtLocation) in a pager, and a link to the tour map.
 */
public class SocialTourStopFragment extends AmpFragment {

  private SocialTourStopBinding binding;
  private ImageLoader imageLoader;
  private NavigationManager navigation;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The application context must implement HasApplicationComponent, otherwise the cast throws
    // ClassCastException.
    ApplicationComponent component = ((HasApplicationComponent) LibraryApplication.context).getComponent();
    imageLoader = component.imageLoader();
    navigation = component.navigationManager();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = SocialTourStopBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle args = getArguments();
    // getArguments must not be null. A missing "Id" or "TourId" reads as 0.
    int stopId = args.getInt("Id");
    final int tourId = args.getInt("TourId");
    // stop is used below without a null check, so the id must name a known stop.
    SocialTourItem stop = SocialTourManager.getTourStop(stopId);

    String description = args.getString("Description");
    // A non-empty Description argument wins. A null or empty one falls back to the stop's own
    // short description.
    if (Utils.isNullOrEmpty(description)) {
      description = stop.getShortDescription();
    }
    binding.description.setText(description);

    String imageUrl = stop.getImageUrl();
    // A URL containing "spacer.gif" anywhere, for example ending in "/img/spacer.gif", counts as
    // no image, and the view is removed from the layout.
    if (Utils.isNullOrEmpty(imageUrl) || imageUrl.contains("spacer.gif")) {
      binding.image.setVisibility(View.GONE);
    } else {
      imageLoader.displayImage(imageUrl, binding.image);
    }

    // Stops list no events of their own, and check-in and photo taking are not offered here.
    binding.eventsTitle.setVisibility(View.GONE);
    binding.checkInButton.setVisibility(View.GONE);
    binding.takePixButton.setVisibility(View.GONE);

    // The map section has nothing to load, so its progress indicator is hidden at once and a
    // platform map icon is used.
    binding.mapProgress.setVisibility(View.GONE);
    binding.mapImage.setImageResource(android.R.drawable.ic_dialog_map);
    binding.mapTitle.setText(R.string.tour_map);
    binding.mapLayout.setOnClickListener(v -> showMap(tourId));

    // The list is used directly, so getImagesAtLocation must return a list, even an empty one, and
    // never null.
    List<MediaItem> photos = SocialTourManager.getImagesAtLocation(stopId);
    binding.pixProgress.setVisibility(View.GONE);
    if (photos.isEmpty()) {
      binding.pixLayout.setVisibility(View.GONE);
      binding.pager.setVisibility(View.GONE);
    } else {
      // The count picks the plural form and is also the format argument. With 1 photo the singular
      // form is used; with 3 the plural form is used, showing "3".
      binding.pixTitle.setText(getResources().getQuantityString(R.plurals.tour_stop_photos, photos.size(), photos.size()));
      // A ViewPager does not measure its pages, so it gets a fixed height.
      binding.pager.getLayoutParams().height = (int) (200 * getResources().getDisplayMetrics().density);
      binding.pager.setAdapter(new PhotoPagerAdapter(photos));
    }
  }

  /**
   * Opens the tour's map, as the stop list's Map option does.
   */
  private void showMap(int tourId) {
    // When the current connection mode does not allow the tour map, the helper shows an alert and
    // the tap does nothing.
    if (ConnectionModeService.isOperationAllowedAndShowAlert(getActivity(), "Tour Map")) {
      // getTourMap gives the map item's id. A null intent means no screen is configured for that
      // item, and the tap is ignored.
      Intent intent = navigation.getIntentForItemId(LocationInfoManager.getTourMap(tourId));
      if (intent != null) {
        intent.putExtra("TourId", tourId);
        intent.putExtra("Name", getString(R.string.tour_map));
        intent.putExtra("SocialTour", true);
        startActivity(intent);
      }
    }
  }

  /**
   * Builds a fresh ImageView for each page and keeps no cache; the pager decides which pages stay
   * alive.
   */
  private class PhotoPagerAdapter extends PagerAdapter {
    private final List<MediaItem> photos;

    PhotoPagerAdapter(List<MediaItem> photos) {
      this.photos = photos;
    }

    @Override
    public int getCount() {
      return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // Each page's key is its view, so identity comparison is enough to match a key to its view.
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      ImageView imageView = new ImageView(container.getContext());
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The photo's name becomes the content description, so screen readers can announce it.
      imageView.setContentDescription(photos.get(position).getName());
      imageLoader.displayImage(photos.get(position).getMediaUrl(), imageView);
      container.addView(imageView);
      return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Removes the view added in instantiateItem once the page leaves the pager's offscreen
      // range. Without this, old pages would stay in the container.
      container.removeView((View) object);
    }
  }
}
