/*
 * Grid adapter that shows header rows and image cells from a list of items. The fragment must call
 * init before the adapter is attached, since getCount, getView and the cell sizes all read the
 * list and widths it stores. getView picks a header or image cell for each row and reuses recycled
 * views through a view holder kept in the view tag. setupImageCell then loads each image
 * asynchronously through the injected image loader.
 */
package com.zenvevia.amp.lib.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.AnimateWithBusyListener;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.util.PxConverter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class GalleryAdapter extends AmpAdapter
{

	public static final String		TAG					= GalleryAdapter.class.getSimpleName();
	private int				iconWidth;
	private LayoutInflater	mInflater;

	private List<Item>		menuItems;
	private int				imagesPerRow;

	/**
	 * Held as a provider so the loader instance is fetched at each image load rather than at
	 * construction.
	 */
	@Inject
	protected Provider<ImageLoader> providerForImageLoader;

	@Inject
	public GalleryAdapter(Activity context)
	{
		super(context);
		((HasActivityComponent)context).getComponent().inject(this);
		
	}

	/**
	 * imagesPerRow must be nonzero. With a screen 1080 px wide and 3 per row, iconWidth is 360,
	 * which also sizes the formatter and the image options. Zero throws ArithmeticException.
	 */
	public void init(Activity activity, Item item, List<Item> menuItems, int layoutResource, int imagesPerRow)
	{

		int screenWidth = LibraryApplication.getScreenWidth();
		iconWidth = screenWidth / imagesPerRow;

		super.init(item);
		setupAdapter(activity, menuItems, imagesPerRow);
		AdapterFormatter formatter = getFormatter();
		formatter.setParams(iconWidth, iconWidth, true);
	}

	private void setupAdapter(Activity activity, List<Item> menuItems, int imagesPerRow)
	{
		this.menuItems = menuItems;
		this.imagesPerRow = imagesPerRow;
		mInflater = LayoutInflater.from(activity);
	}

	public int getCount()
	{
		return menuItems.size();
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}
	
	
	/**
	 * Header rows get type 0 and all others 1, so the list only hands a recycled view back to a
	 * row of the same kind; the types must stay below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position)
	{
		Item row = menuItems.get(position);
		if (row.getItemType().equalsIgnoreCase("Header"))
		{
			return 0; //header
		}

		return 1; //cell
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{

		Item row = menuItems.get(position);

		View cell;
		if (row.getItemType().equalsIgnoreCase("Header"))
		{

			String headerType = row.getItemExtraProps().get("headertype");
			
			if (headerType != null && headerType.equalsIgnoreCase("image"))
			{
				cell = setupImageHeader(convertView, row, parent);
			}
			else
			{
				cell = setupHeader(convertView, row);
			}
		

		}
		else
		{

			GalleryViewHolder holder;
			if (convertView == null)
			{
				cell = mInflater.inflate(R.layout.cell_gallery, null);
				holder = new GalleryViewHolder();
				holder.imageView = (ImageView) cell.findViewById(R.id.imageView);
				holder.progress = (ProgressBar) cell.findViewById(R.id.progressBar);

				// Assumes the parent is a GridView whose layout params carry margins; any other
				// parent throws ClassCastException.
				GridView grid = (GridView) parent;

				// Calculate actual width of gallery items
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) grid.getLayoutParams();
				int spacing = (int) PxConverter.convertDpToPixel((float) 3);
				int gridWidth = LibraryApplication.getScreenWidth() - marginLayoutParams.leftMargin;
				// Splits the screen width minus the grid's left margin among imagesPerRow cells,
				// less one spacing each. For example, 1080 px with no margin, 9 px spacing and 3
				// per row gives (1080 - 27) / 3 = 351.
				int width = (gridWidth - (spacing * this.imagesPerRow)) / this.imagesPerRow;

				// set the dimensions of each item, including it's contents
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, width);
				cell.setLayoutParams(params);

				FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, width);
				holder.imageView.setLayoutParams(frameParams);

				// Caching the holder in the tag lets reused cells skip the findViewById lookups.
				cell.setTag(holder);
			}
			else
			{
				cell = convertView;
				holder = (GalleryViewHolder) cell.getTag();
			}

			setupImageCell(row, holder);

		}

		return cell;
	}

	public void setupImageCell(Item row, GalleryViewHolder holder)
	{

		// A NoItems row clears the image so a reused cell shows no stale picture.
		if (row.getItemType().equalsIgnoreCase("NoItems"))
		{
			holder.imageView.setImageDrawable(null);
		}
		else
		{
			// Image items take their content from the MediaUrl extra property
			String extraPropContent = row.getContent();
			String mediaType = row.getItemExtraProperty("MediaType");

            if (mediaType != null && mediaType.equalsIgnoreCase("Image"))
            {
                extraPropContent = row.getItemExtraProperty("MediaUrl");
                // Writes the URL back into the row, so later getContent calls on this shared item
                // return it.
                row.setContent(extraPropContent);
            }

			providerForImageLoader.get().displayImage(extraPropContent, holder.imageView, getFormatter().getOptions(iconWidth), new AnimateWithBusyListener(holder.progress));

            holder.imageView.setContentDescription(row.getItemExtraProperty("AccessibilityCaption"));
		}
	}

	private class GalleryViewHolder
	{
		public ImageView imageView;
		public ProgressBar progress;
	}

}
