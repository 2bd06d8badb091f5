/*
 * Loads badge tile images with Glide into a staggered tile grid and can show chosen badges in
 * greyscale. Callers register image URLs with addImageToTint; loadIcon, which overrides the base
 * adapter's icon loading, picks a bundled resource or the URL, builds one of four Glide requests
 * according to whether menuType is banner and whether the app's request-property helper is active,
 * and keeps the target on the view holder. When the image arrives, each callback resizes the icon
 * to the image's aspect ratio unless the formatter wants a fixed height, shows the image, greys it
 * if its URL was registered and starts the first-display animation. The tint set is shared by all
 * tiles and is never emptied.
 */
package com.zenvevia.amp.lib.badge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.image.GlideFirstDisplayAnimation;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.menu.tile.StaggeredTileAdapter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class BadgesAdapter extends StaggeredTileAdapter {

    /**
     * Keyed by the same imageUrl string loadIcon receives; it is consulted only inside the load
     * callbacks, so a URL added after its image has been shown takes effect on the next load of
     * that tile.
     */
    private Set<String> imagesToTint = new HashSet<>();

    @Inject
    public BadgesAdapter(Activity context) {
        super(context);
    }

    /**
     * Adds the url (id) to the set of images that need to be tinted when loading the icon.
     */
    public void addImageToTint(String imageId) {
        // A repeated URL leaves the set unchanged; there is no way to remove an entry.
        imagesToTint.add(imageId);
    }

    /**
     * Saturation 0 in the color matrix maps every pixel to grey, and the transparent background
     * replaces the white one loadIcon set so no white box shows around the greyed image.
     */
    private void tintImage(ImageView iv) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        iv.setColorFilter(filter);
        iv.setBackgroundColor(ContextCompat.getColor(iv.getContext(), android.R.color.transparent));
    }

    @Override
    public void loadIcon(int position, String imageUrl, int layoutWidth, final AmpAdapter.MenuViewHolder viewHolder) {
        // The holder may already carry a grey filter and background from an earlier image, so both
        // are reset here; tintImage puts the filter back only for registered URLs.
        viewHolder.icon.setBackgroundColor(Color.WHITE);
        viewHolder.icon.clearColorFilter();
        // A nonzero id means a bundled copy of the image exists and every branch below loads that
        // id instead of the URL; 0 means none was found.
        final int imageResourceId = ImageFinder.getCachedImageResourceId(imageUrl);
        //Indicates the dimension of bitmap can't exceed this or it would be downsized
        int controlWidth = layoutWidth > 0 ? layoutWidth : Target.SIZE_ORIGINAL;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int displayWidth = size.x;
        // Scales bannerHeight from a 320-wide baseline to the real display width, in float to
        // avoid integer truncation: a 1080 px display with bannerHeight 50 gives 1080 / 320 =
        // 3.375, times 50 = 168.75, rounded to 169.
        final int height = Math.round((displayWidth / 320f) * bannerHeight);
        // Banner tiles are center-cropped to the display-wide size computed above; the comparison
        // ignores case, so BANNER also matches.
        if (menuType.equalsIgnoreCase("banner")) {

            UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
            // When callSubClass() is true the URL goes through setRequestProperty and its result
            // is loaded instead of the raw string; a bundled resource id still wins.
            if(utilRequestPropertyClass.callSubClass()){
                // override makes Glide decode to display width by the scaled height before
                // centerCrop fills that box; the returned target is stored on the holder.
                viewHolder.viewTarget = Glide.with(LibraryApplication.context).asBitmap().load(imageResourceId != 0 ? imageResourceId : utilRequestPropertyClass.setRequestProperty(imageUrl)).centerCrop().override(displayWidth, height).into(new CustomTarget<Bitmap>(controlWidth, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!formatter.useFixedHeight() && viewHolder.icon.getWidth() > 0) {
                            // Fits the bitmap's aspect ratio to the icon's current width. Example:
                            // icon 300 px wide, bitmap 600×400 gives ratio 0.5 and height 200. The
                            // int cast truncates. An icon not yet laid out keeps its own height.
                            double ratio = (double) viewHolder.icon.getWidth() / resource.getWidth();
                            int calculatedHeight = (int) (resource.getHeight() * ratio);

                            // Set the ImageView height as well as the parent view to match
                            viewHolder.icon.getLayoutParams().height = calculatedHeight;
                            ((ViewGroup) viewHolder.icon.getParent()).getLayoutParams().height = calculatedHeight;
                        }

                        // The image is set only after the layout heights are changed, so the icon
                        // and its parent take the new size together.
                        viewHolder.icon.setImageBitmap(resource);
                        // The tint check uses imageUrl even when a bundled resource id was loaded,
                        // so registering the URL greys the bundled copy too.
                        if (imagesToTint.contains(imageUrl)) {
                            tintImage(viewHolder.icon);
                        }
                        // A new animation object is created on every completed load, including
                        // reloads of the same URL.
                        new GlideFirstDisplayAnimation(imageUrl).animate(viewHolder.icon);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}
                });
            }
            else {
                // Same banner request as above but with the raw URL, and the only branch that sets
                // DiskCacheStrategy.ALL, caching both the downloaded data and the resized result
                // on disk.
                viewHolder.viewTarget = Glide.with(LibraryApplication.context).asBitmap().load(imageResourceId != 0 ? imageResourceId : imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(displayWidth, height).into(new CustomTarget<Bitmap>(controlWidth, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!formatter.useFixedHeight() && viewHolder.icon.getWidth() > 0) {
                            double ratio = (double) viewHolder.icon.getWidth() / resource.getWidth();
                            int calculatedHeight = (int) (resource.getHeight() * ratio);

                            // Set the ImageView height as well as the parent view to match
                            viewHolder.icon.getLayoutParams().height = calculatedHeight;
                            ((ViewGroup) viewHolder.icon.getParent()).getLayoutParams().height = calculatedHeight;
                        }

                        viewHolder.icon.setImageBitmap(resource);
                        if (imagesToTint.contains(imageUrl)) {
                            tintImage(viewHolder.icon);
                        }
                        new GlideFirstDisplayAnimation(imageUrl).animate(viewHolder.icon);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }

        } else {
            UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
            if(utilRequestPropertyClass.callSubClass()) {
                // Non-banner tiles using the request-property helper are the only case loaded as a
                // Drawable rather than a Bitmap, and non-banner requests get no centerCrop.
                viewHolder.viewTarget = Glide.with(LibraryApplication.context).load(imageResourceId != 0 ? imageResourceId : utilRequestPropertyClass.setRequestProperty(imageUrl)).override(displayWidth, height).into(new CustomTarget<Drawable>(controlWidth, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (!formatter.useFixedHeight() && viewHolder.icon.getWidth() > 0) {
                            // A Drawable has no pixel width, so the aspect ratio uses its
                            // intrinsic size: intrinsic 400×300 on a 200 px wide icon gives ratio
                            // 0.5 and height 150.
                            double ratio = (double) viewHolder.icon.getWidth() / resource.getIntrinsicWidth();
                            int calculatedHeight = (int) (resource.getIntrinsicHeight() * ratio);

                            // Set the ImageView height as well as the parent view to match
                            viewHolder.icon.getLayoutParams().height = calculatedHeight;
                            ((ViewGroup) viewHolder.icon.getParent()).getLayoutParams().height = calculatedHeight;
                        }

                        // setImageDrawable is used here because the resource is a Drawable; the
                        // tint and animation steps that follow match the bitmap branches.
                        viewHolder.icon.setImageDrawable(resource);
                        if (imagesToTint.contains(imageUrl)) {
                            tintImage(viewHolder.icon);
                        }
                        new GlideFirstDisplayAnimation(imageUrl).animate(viewHolder.icon);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}
                });
            }
            else {
                // Plain non-banner request: bitmap decoding with the same size override, no crop
                // and Glide's default disk caching.
                viewHolder.viewTarget = Glide.with(LibraryApplication.context).asBitmap().load(imageResourceId != 0 ? imageResourceId : imageUrl).override(displayWidth, height).into(new CustomTarget<Bitmap>(controlWidth, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!formatter.useFixedHeight() && viewHolder.icon.getWidth() > 0) {
                            double ratio = (double) viewHolder.icon.getWidth() / resource.getWidth();
                            int calculatedHeight = (int) (resource.getHeight() * ratio);

                            // Set the ImageView height as well as the parent view to match
                            viewHolder.icon.getLayoutParams().height = calculatedHeight;
                            ((ViewGroup) viewHolder.icon.getParent()).getLayoutParams().height = calculatedHeight;
                        }

                        viewHolder.icon.setImageBitmap(resource);
                        if (imagesToTint.contains(imageUrl)) {
                            tintImage(viewHolder.icon);
                        }
                        new GlideFirstDisplayAnimation(imageUrl).animate(viewHolder.icon);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
    }

}
