package com.zenvevia.amp.lib.menu.tile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.image.GlideFirstDisplayAnimation;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.nav.IepChecker;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Base adapter for tile and banner menus. It reads title and banner settings once in init and
 * applies them to each row's title view and background image. Subclasses supply the count, the
 * view type and the views.
 */
public abstract class AbstractTileAdapter extends AmpAdapter {

	protected int tileSpacing;
	protected AbstractTileFormatter formatter;
	protected int bannerHeight;
	protected int titleHeight;
	protected boolean titleAlignTop;
	protected String childrenJustification;
	protected String menuType;

	public AbstractTileAdapter(Activity context) {
		super(context);
	}

	/**
	 * Call this before any row is bound, because setupTitleBackground and loadIcon read menuType,
	 * titleHeight and bannerHeight, which stay unset until here. The formatter must be assigned
	 * before setTitleProperties, which reads from it. BannerHeight falls back to 160 when the menu
	 * item has no such setting.
	 */
	public void init(Activity context, Item menuItem, int tileSpacing, AbstractTileFormatter formatter) {
		super.init(menuItem);
		this.tileSpacing = tileSpacing;
		this.formatter = formatter;
		this.bannerHeight = SettingsManager.getIntegerSetting(menuItem.getItemExtraProps(), "BannerHeight", 160);

		final IepChecker checker = new IepChecker(menuItem.getItemExtraProps());
		this.setTitleProperties(checker);
	}

	private void setTitleProperties(IepChecker checker) {
		titleHeight = formatter.getTitleHeight();
		titleAlignTop = formatter.alignTitleTop();
		menuType = checker.getMenuType();
		// Defaults to "Left". Any value other than Right or Center leaves the title left-aligned
		// in setupTitleBackground.
		childrenJustification = formatter.getChildrenTitleJustification("Left");
	}

	protected int getTileSpacing() {
		return tileSpacing;
	}

	/**
	 * Fills the text and image first, then styles the title's background, height, padding and
	 * alignment.
	 */
	protected void setupTile(MenuViewHolder holder, Item item, int position) {
		getFormatter().setTextColor(item, holder.text);
		setupRow(item, holder, position);
		setupTitleBackground(holder.text, item);
	}

	/**
	 * Changes the height on the icon's existing layout params, so the icon must already have
	 * params, as it does after inflation.
	 */
	protected void adjustIconHeight(ImageView icon, int height) {
		icon.getLayoutParams().height = height;
	}

	protected void setupTitleBackground(TextView text, Item item) {
		text.setBackgroundColor(formatter.getTitleBackgroundColor());
		text.setHeight(titleHeight);
		this.setPadding(text);
		// Passing 0 for ALIGN_PARENT_BOTTOM removes that rule, so a recycled view does not keep
		// both rules and stretch the title between top and bottom.
		if (titleAlignTop) {
			final RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) text.getLayoutParams();
			titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		}

		// Gravity is only set for the "banner" and "tile" menu types, compared case-insensitively.
		// Left is the base, Right replaces it, and Center replaces both.
		if (menuType.equalsIgnoreCase("banner") || menuType.equalsIgnoreCase("tile")) {
			text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

			if (childrenJustification.equalsIgnoreCase("Right")) {
				text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			}

			if (childrenJustification.equalsIgnoreCase("Center")) {
				text.setGravity(Gravity.CENTER);

			}
		}
	}

	/**
	 * Copies the left padding onto the right when the right is 0, so the title is inset evenly.
	 * For example, padding 12/0 becomes 12/12. Top and bottom are left unchanged.
	 */
	protected void setPadding(TextView text) {
		final int left = text.getPaddingLeft();
		final int right = (text.getPaddingRight() != 0) ? text.getPaddingRight() : left;
		final int top = text.getPaddingTop();
		final int bottom = text.getPaddingBottom();
		text.setPadding(left, top, right, bottom);
	}

	protected View setupRowHeight(View gv, Item item, RowHolder holder) {
		int h = formatter.getTileHeight();
		// Stores the height on the shared formatter, where StaggeredTileAdapter reads it back as
		// the cell row height.
		getFormatter().setCellRowHeight(h);
		// -124 marks a tile without a fixed minimum height
		if (h != -124) {
			gv.setMinimumHeight(h);
		}

		return gv;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Rows of type "NoItems" get the formatter's placeholder setup instead of an image load.
	 */
	protected void setupRow(Item child, MenuViewHolder holder, final int position) {
		holder.text.setText(child.getName());

		holder.text.setTextColor(formatter.getTitleColor());
		if (child.getItemType().equalsIgnoreCase("NoItems")) {
			getFormatter().setupNoItemsRow(holder.icon, holder.nextarrow);
		} else {
			this.setupIcon(child.getImageUrl(), holder, position);
		}
	}

	/**
	 * A blank URL, or one containing "spacer.gif", loads nothing. With the app setting
	 * "donotusespacer" the icon is GONE and collapses. Otherwise it stays VISIBLE with its
	 * drawable cleared, so a recycled view does not show the previous row's image.
	 */
	public void setupIcon(final String imageURL, final MenuViewHolder holder, int position) {
		if (imageURL != null && imageURL.trim().length() > 0 && !imageURL.contains("spacer.gif")) {
			holder.icon.setVisibility(View.VISIBLE);
			// Passes the layout params width as set, which may be 0 or negative; loadIcon handles
			// both.
			this.loadIcon(position, imageURL, holder.icon.getLayoutParams().width, holder);
		} else {
			final String doNotUseSpacerKey = "donotusespacer";
			final boolean doNotUseSpacer = SettingsManager.getAppDomainSettingBoolean(doNotUseSpacerKey, false);
			if (doNotUseSpacer) {
				holder.icon.setVisibility(View.GONE);
			} else {
				holder.icon.setVisibility(View.VISIBLE);
				holder.icon.setImageDrawable(null);
			}
		}
	}

	/**
	 * Loads the bitmap into holder.viewTarget through Glide. A non-zero bundled resource id from
	 * ImageFinder takes precedence over the URL. Banners add centerCrop. When callSubClass is
	 * true, the URL is routed through setRequestProperty. Only the banner branch without
	 * callSubClass sets DiskCacheStrategy.ALL.
	 */
	public void loadIcon(int position, final String imageURL, int width, final MenuViewHolder holder) {
		int imageResource = ImageFinder.getCachedImageResourceId(imageURL);
		int override = width;
		// A non-positive width, such as MATCH_PARENT, WRAP_CONTENT or 0, makes the target request
		// the image's original width.
		if (width <= 0) {
			override = Target.SIZE_ORIGINAL;
		}
		// scale the banner height from a 320 wide baseline to the screen width
		final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		final int desiredWidth = size.x;
		// bannerHeight is used as a raw number here, not converted from dp. For example, a 1080 px
		// wide screen gives a ratio of 3.375, and 3.375 × 160 = 540 px.
		final float ratio = (float) desiredWidth / 320;
		final int heightOfImage = Math.round(ratio * bannerHeight);

		if (menuType.equalsIgnoreCase("banner")) {
			final LibraryApplication mcontext = (LibraryApplication) LibraryApplication.context;
			final UtilRequestProperty utilRequestPropertyClass = mcontext.getUtilRequestPropertyClass();
			if ((utilRequestPropertyClass.callSubClass())) {
				holder.viewTarget = Glide.with(LibraryApplication.context).asBitmap()
						.load((imageResource != 0) ? imageResource : utilRequestPropertyClass.setRequestProperty(imageURL)).centerCrop()
						.override(desiredWidth, heightOfImage).into(new CustomTarget<Bitmap>(override, Target.SIZE_ORIGINAL) {
							@Override
							public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
								// Non-fixed formatters resize the icon and its parent to keep the
								// image's aspect ratio at the icon's current width. For example, a
								// 1000x500 bitmap in a 1080 px icon gives a height of 540. The
								// icon must have a ViewGroup parent. An icon not yet laid out (a
								// bitmap from the memory cache arrives at once) keeps its
								// wrap_content height, which adjustViewBounds fits to the image.
								if (!formatter.useFixedHeight() && holder.icon.getWidth() > 0) {
									final int imaHeight = (int) (image.getHeight() * ((double) holder.icon.getWidth() / image.getWidth()));
									holder.icon.getLayoutParams().height = imaHeight;
									((ViewGroup) holder.icon.getParent()).getLayoutParams().height = imaHeight;
								}
								holder.icon.setImageBitmap(image);
								new GlideFirstDisplayAnimation(imageURL).animate(holder.icon);
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
								// this is called when imageView is cleared
								// on lifecycle call or for some other reason.
								// if you are referencing the bitmap somewhere
								// else too other than this imageView clear it
								// here as you can no longer have the bitmap
							}
						});
			} else {
				holder.viewTarget = Glide.with(LibraryApplication.context).asBitmap()
						.load((imageResource != 0) ? imageResource : imageURL)
						.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(desiredWidth, heightOfImage)
						.into(new CustomTarget<Bitmap>(override, Target.SIZE_ORIGINAL) {
							@Override
							public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
								if (!formatter.useFixedHeight() && holder.icon.getWidth() > 0) {
									final int imaHeight = (int) (image.getHeight() * ((double) holder.icon.getWidth() / image.getWidth()));
									holder.icon.getLayoutParams().height = imaHeight;
									((ViewGroup) holder.icon.getParent()).getLayoutParams().height = imaHeight;
								}
								holder.icon.setImageBitmap(image);
								new GlideFirstDisplayAnimation(imageURL).animate(holder.icon);
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
								// this is called when imageView is cleared
								// on lifecycle call or for some other reason.
								// if you are referencing the bitmap somewhere
								// else too other than this imageView clear it
								// here as you can no longer have the bitmap
							}
						});
			}
		} else {
			final LibraryApplication mcontext = (LibraryApplication) LibraryApplication.context;
			final UtilRequestProperty utilRequestPropertyClass = mcontext.getUtilRequestPropertyClass();
			if ((utilRequestPropertyClass.callSubClass())) {
				holder.viewTarget = Glide.with(LibraryApplication.context).asBitmap()
						.load((imageResource != 0) ? imageResource : utilRequestPropertyClass.setRequestProperty(imageURL))
						.override(desiredWidth, heightOfImage).into(new CustomTarget<Bitmap>(override, Target.SIZE_ORIGINAL) {
							@Override
							public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
								if (!formatter.useFixedHeight() && holder.icon.getWidth() > 0) {
									final int imaHeight = (int) (image.getHeight() * ((double) holder.icon.getWidth() / image.getWidth()));
									holder.icon.getLayoutParams().height = imaHeight;
									((ViewGroup) holder.icon.getParent()).getLayoutParams().height = imaHeight;
								}
								holder.icon.setImageBitmap(image);
								new GlideFirstDisplayAnimation(imageURL).animate(holder.icon);
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
								// this is called when imageView is cleared
								// on lifecycle call or for some other reason.
								// if you are referencing the bitmap somewhere
								// else too other than this imageView clear it
								// here as you can no longer have the bitmap
							}
						});
			} else {
				holder.viewTarget = Glide.with(LibraryApplication.context).asBitmap()
						.load((imageResource != 0) ? imageResource : imageURL).override(desiredWidth, heightOfImage)
						.into(new CustomTarget<Bitmap>(override, Target.SIZE_ORIGINAL) {
							@Override
							public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
								if (!formatter.useFixedHeight() && holder.icon.getWidth() > 0) {
									final int imaHeight = (int) (image.getHeight() * ((double) holder.icon.getWidth() / image.getWidth()));
									holder.icon.getLayoutParams().height = imaHeight;
									((ViewGroup) holder.icon.getParent()).getLayoutParams().height = imaHeight;
								}
								holder.icon.setImageBitmap(image);
								new GlideFirstDisplayAnimation(imageURL).animate(holder.icon);
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
								// this is called when imageView is cleared
								// on lifecycle call or for some other reason.
								// if you are referencing the bitmap somewhere
								// else too other than this imageView clear it
								// here as you can no longer have the bitmap
							}
						});
			}
		}
	}

	protected boolean useFixedHeight() {
		return formatter.useFixedHeight();
	}

	public abstract int getCount();

	public abstract int getItemViewType(int pos);

	public abstract View getView(final int position, View convertView, ViewGroup parent);

	/**
	 * Returns the position as an Integer, not the Item, so callers must look up the item
	 * themselves.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

}
