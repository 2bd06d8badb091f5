/*
 * Binds a list of challenge objectives to menu rows and opens an objective's screen when a row is
 * tapped. getView reuses or inflates a row, fills its title and subtitle, picks a status icon from
 * the objective's database status, then applies height, colours, background and icon through the
 * setup helpers. Colours, heights, cell types and background images resolve in the same order each
 * time: the row's own value, then the menu settings built from rootItem, then the global
 * app-domain settings, with -124 treated as "not set". setupColors must run before anything that
 * reads menuSettings or appDomainSettings, so the constructor calls it first.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDBManager;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveManager;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuFormatter;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import javax.inject.Inject;

public class ChallengeObjectiveMenuAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * Objectives shown as rows, one per position; getView and onClick both index into this list by
	 * position.
	 */
	private List<Item> directionsPoints;
	private LayoutInflater mInflater;
	private boolean fromTriviaType;
	/**
	 * The activity passed to the constructor; used for resources, shared preferences and starting
	 * the next screen.
	 */
	private Context context;
	private DisplayImageOptions options;
	@Inject NavigationManager navManager;
	private ImageParams params;

	/**
	 * Last computed row height in pixels; it keeps its value between rows, so a row with no height
	 * of its own reuses the previous row's height, and -124 means none has been computed yet.
	 */
	private int cellRowHeight = -124;
	private MenuFormatter.MenuSettings menuSettings; 
	private MenuFormatter.MenuSettings appDomainSettings;
	/**
	 * App-domain boolean key; when true, rows with no usable icon URL hide the icon instead of
	 * leaving an empty slot.
	 */
	private static final String DO_NOT_USE_SPACER_SETTING = "donotusespacer";
	/**
	 * Challenge whose menu settings style these rows and under whose id onClick records the tapped
	 * position.
	 */
	private Item rootItem;
	/**
	 * Padding in dp taken off the row height when the icon width is derived from it.
	 */
	private static final int CELL_PADDING = 6;
	
	private static final int DEFAULT_SELECTED_COLOR_BKG = Color.argb(255, 100, 100, 100);
	
	/**
	 * The activity must implement HasActivityComponent or the cast throws; injection fills
	 * navManager, which onClick needs.
	 */
	public ChallengeObjectiveMenuAdapter(Activity c, Item i, List<Item> directionsPoints, boolean fromTriviaType)
	{
		((HasActivityComponent) c).getComponent().inject(this);
		this.context = c;
		this.directionsPoints = directionsPoints;
		mInflater = LayoutInflater.from(c);
		this.fromTriviaType = fromTriviaType;
		this.rootItem = i;
		
		// Must come before setupImageParams, which dereferences menuSettings and
		// appDomainSettings.
		setupColors();
		setupImageParams();
	}

	/**
	 * Child views of one row, stored as the row's tag so recycled rows skip the findViewById
	 * lookups.
	 */
	class MenuViewHolder
	{
		TextView name;
		TextView subtitle;
		ImageView status_image;
		ImageView objective_location_image;
	}
	
	@Override
	public int getCount() {
		
		return directionsPoints.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Position 0 gets its own view type so the list never recycles the first row into others; the
	 * count below must stay 2 to cover types 0 and 1.
	 */
	@Override
	public int getItemViewType(int position) {
		if(position==0) {
			return 0;
		}
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		// No recycled view: inflate the row layout and cache its children in a new holder.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.challenge_cell_menu, null);
			holder = new MenuViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.objective_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.objective_subtitle);
			holder.status_image = (ImageView) convertView.findViewById(R.id.objective_image);
			holder.objective_location_image = (ImageView) convertView.findViewById(R.id.objective_location_image);
			convertView.setTag(holder);
		}
		else
		{
			holder = (MenuViewHolder) convertView.getTag();
		}

		// The position is kept on the name view so onClick can tell which objective was tapped.
		holder.name.setTag(position);
		holder.name.setText(directionsPoints.get(position).getName());
		
		Item row = directionsPoints.get(position);
		int id = row.getId();
		// Status icon URLs are read from the objective's parent item, not from the objective
		// itself.
		int parentId = ItemManager.getParentIdForItem(id);
		Item item = ItemManager.getItemForId(parentId);
		
		// A missing or blank Subtitle clears the text so a recycled row does not show the previous
		// objective's subtitle.
		if(row.getItemExtraProperty("Subtitle")!=null && !row.getItemExtraProperty("Subtitle").trim().equalsIgnoreCase(""))
			holder.subtitle.setText(row.getItemExtraProperty("Subtitle"));
		else
			holder.subtitle.setText("");
		
		
		
		// PASSED, FAILED and LOCKED (any case) each pick their own icon; any other non-null status
		// gets the unlocked icon, and a null status leaves the icon cleared.
		String statusText = ChallengeObjectiveDBManager.getObjectiveStatusValue(id);
		// Clearing the tag stops an icon load still pending for the row's previous objective from
		// landing here, since setDrawableListener only applies a drawable whose URL still matches
		// the tag.
		holder.status_image.setTag(null);
		holder.status_image.setBackgroundDrawable(null);
		
		if(statusText!=null)
		{
			if(statusText.equalsIgnoreCase("PASSED"))
			{
				if(item.getItemExtraProperty("ObjectivePassedIconUrl")!=null && !item.getItemExtraProperty("ObjectivePassedIconUrl").trim().equalsIgnoreCase(""))
				{
					setDrawableListener(holder.status_image, item.getItemExtraProperty("ObjectivePassedIconUrl"));
				}
				else
				{
					Drawable d = context.getResources().getDrawable(R.drawable.challenge_objective_passed);
					DrawableWrapper.setBackgroundDrawable(holder.status_image, d);
				}
			}
			else if(statusText.equalsIgnoreCase("FAILED"))
		{
				if(item.getItemExtraProperty("ObjectiveFailedIconUrl")!=null && !item.getItemExtraProperty("ObjectiveFailedIconUrl").trim().equalsIgnoreCase(""))
				{
					setDrawableListener(holder.status_image, item.getItemExtraProperty("ObjectiveFailedIconUrl"));
				}
				else
				{
					Drawable d = context.getResources().getDrawable(R.drawable.challenge_objective_failed);
					DrawableWrapper.setBackgroundDrawable(holder.status_image, d);
				}
			}
			else if(statusText.equalsIgnoreCase("LOCKED"))
			{
				if(item.getItemExtraProperty("ObjectiveLockedIconUrl")!=null && !item.getItemExtraProperty("ObjectiveLockedIconUrl").trim().equalsIgnoreCase(""))
				{
					setDrawableListener(holder.status_image, item.getItemExtraProperty("ObjectiveLockedIconUrl"));
				}
				else
				{
					Drawable d = context.getResources().getDrawable(R.drawable.challenge_detail_locked);
					DrawableWrapper.setBackgroundDrawable(holder.status_image, d);
				}
			}
			else
			{
				if(item.getItemExtraProperty("ObjectiveUnlockedIconUrl")!=null && !item.getItemExtraProperty("ObjectiveUnlockedIconUrl").trim().equalsIgnoreCase(""))
				{
					setDrawableListener(holder.status_image, item.getItemExtraProperty("ObjectiveUnlockedIconUrl"));
				}
				else
				{
					Drawable d = context.getResources().getDrawable(R.drawable.challenge_detail_unlocked);
					DrawableWrapper.setBackgroundDrawable(holder.status_image, d);
				}
			}
		}
		convertView.setOnClickListener(this);
		
		// Styling may return a different view, so the reassigned view is the one returned to the
		// list.
		convertView = setupRowStyling(convertView, row, holder);
		setupRow(row, holder, position);
		
		return convertView;
	}
	
	private void setDrawableListener(final View v, final String url)
	{
		// Tagging the view with the URL lets the callback skip the drawable if the view has since
		// been rebound to another URL.
		v.setTag(url);
		ImageFinder.DrawableLoadedListener dll = new ImageFinder.DrawableLoadedListener(){
			@Override
			public void onDrawableLoaded(Drawable d) {
				if(url.equals(v.getTag()))
					DrawableWrapper.setBackgroundDrawable(v,d);
			}
		};
		ImageFinder.getDrawable(url, dll);
	}

	@Override
	public void onClick(View v) 
	{
		// Reads the position stored on the row's name view by getView and records it under the
		// root challenge's id before navigating.
		ChallengeObjectiveManager.setPosition(rootItem.getId(), Integer.parseInt(v.findViewById(R.id.objective_name).getTag().toString()));
		
		Item item = directionsPoints.get(Integer.parseInt(v.findViewById(R.id.objective_name).getTag().toString()));
		
		// Refetches the objective by id so the intent is built from the ItemManager's copy rather
		// than the list entry.
		item = ItemManager.getItemForId(item.getId());

		Intent intent = navManager.getIntentForItem(item);
		
		// Extras tell the opened screen it came from this list and whether the trivia flow started
		// it.
		intent.putExtra("fromList", true);
		intent.putExtra("fromTriviaType", fromTriviaType);
		context.startActivity(intent);
	}
	
	protected void setupRow(Item row, MenuViewHolder holder, final int position) 
	{
		setTextColor(row, holder.name);
		setTextColor(row, holder.subtitle);

		// Text size is only adjusted when the app domain defines MenuSizeLarge.
		if(SettingsManager.getAppDomainSettingInt("MenuSizeLarge", -1)!=-1)
			handleTextSize(holder.name);
		setupRowImages(row, holder.objective_location_image, null, position);
	}
	
	/**
	 * Maps the saved text option (default "medium") to the matching MenuSize setting; an unknown
	 * option or an unset size leaves the text size as it is, and setTextSize treats the value as
	 * scaled pixels.
	 */
	private void handleTextSize(TextView t)
	{
		SharedPreferences prefs = context.getSharedPreferences("ttt_prefs", Context.MODE_PRIVATE);
		String textOption = prefs.getString("savedTextOption", "medium");
		int size=-1;
		if(textOption.equals("small"))
		{
			size = SettingsManager.getAppDomainSettingInt("MenuSizeSmall", -1);
		}
		else if(textOption.equals("medium"))
		{
			size = SettingsManager.getAppDomainSettingInt("MenuSizeMedium", -1);
		}
		else if(textOption.equals("large"))
		{
			size = SettingsManager.getAppDomainSettingInt("MenuSizeLarge", -1);
		}
		
		if(size!=-1)
			t.setTextSize(size);
	}
	
	/**
	 * Icon width comes from the menu settings, falling back to the global width when the menu's is
	 * zero or negative; height -1 is passed through unchanged.
	 */
	public void setupImageParams()
	{
		int widthForIcon = -1;
		
		widthForIcon = menuSettings.getChildrenMenuIconWidth();
		
		if (widthForIcon <= 0)
			widthForIcon = appDomainSettings.getChildrenMenuIconWidth();
		
		int height = -1;
		
		setParams(widthForIcon, height, false);
	}
	
	/**
	 * Replaces the cached options, which getOptions hands out for requests matching this width.
	 */
	public void setParams(int width, int height, boolean round)
	{
		params = new ImageParams(width, height, round);
		options = params.createNewOptions();
	}
	
	/**
	 * A width other than the cached one builds fresh options each call without replacing the
	 * cache.
	 */
	public DisplayImageOptions getOptions(int imgWidth) 
	{
		if(imgWidth!=params.getWidth())
		{
			ImageParams params = new ImageParams(imgWidth, -1, false);
			return params.createNewOptions();
		}
		else
		{
			return options;
		}
	}
	
	/** Sets up which colors and attributes to use. **/
	public void setupColors()
	{
		MenuFormatter formatter = new MenuFormatter(rootItem);
		
		menuSettings = formatter.getMenuSettings();
		appDomainSettings = formatter.getGlobalSettings();
	}
	
	
	/** Sets up the cell formatting (colors, etc). **/
	public View setupRowStyling(View cellLayout, Item row, MenuViewHolder holder)
	{
		View returnView = cellLayout;
		returnView = setupRowHeight(returnView, row, holder.objective_location_image);
		setTextColor(row, holder.name);
		return setBackground(row, returnView);
	}
	
	/** Called from setupRowStyling(). **/
	public View setBackground(Item row, View cellLayout)
	{
		return setupCellBackground(cellLayout, row, getCellType(row));
	}

	/** Returns the cell type, or null.  Item overrides heirarchy, which overrides global. **/
	public String getCellType(Item row)
	{
		// Settings are built lazily if not yet loaded.
		if(appDomainSettings == null)
			setupColors();
		
		String itemCellType = null;
		// Row and menu cell types count only when they are "itembar" or "color"; the global cell
		// type is returned as-is, so values like "none" can only come from there.
		if(row!=null && row.getCellType()!=null && row.getCellType()!=null && (row.getCellType().equals("itembar") || row.getCellType().equals("color")))
			itemCellType = row.getCellType();
		
		if(itemCellType!=null)
		{
			return itemCellType;
		}
		else if(menuSettings!=null && menuSettings.getCellType()!=null && (menuSettings.getCellType().equals("itembar") || menuSettings.getCellType().equals("color")))
		{
			return menuSettings.getCellType();
		}
		else if(appDomainSettings!=null && appDomainSettings.getCellType()!=null)
		{
			return appDomainSettings.getCellType();
		}
		return null;
	}
	
	/**
	 * Sets the loaded drawable as the view's background once ImageFinder delivers it.
	 */
	public void loadIcon(int position, String url, int widthForIcon, final ImageView imageView)
	{
		ImageFinder.DrawableLoadedListener dll = new ImageFinder.DrawableLoadedListener(){
			@Override
			public void onDrawableLoaded(Drawable d) {
				DrawableWrapper.setBackgroundDrawable(imageView,d);
			}
		};
		ImageFinder.getDrawable(url, dll);
	}
	
	
	public void setupIcon(String imageUrl, ImageView icon, int position)
	{
		// Empty urls and spacer.gif get no image loaded
		if ((imageUrl == null || imageUrl.trim().length() <= 0 || imageUrl.contains("spacer.gif"))
		) {	
			// Blank, missing or spacer.gif URLs either hide the icon or keep it visible but empty,
			// depending on DO_NOT_USE_SPACER_SETTING.
			if(SettingsManager.getAppDomainSettingBoolean(DO_NOT_USE_SPACER_SETTING, false))
			{
				icon.setVisibility(View.GONE);
			}
			else
			{
				icon.setVisibility(View.VISIBLE);
				icon.setImageDrawable(null);
				icon.setBackgroundDrawable(null);
			}
			
		} else {
			icon.setVisibility(View.VISIBLE);
			// The icon's layout width is read after visibility is set; getLayoutParams must be
			// non-null here.
			final int imgWidth = icon.getLayoutParams().width;
			
			loadIcon(position, imageUrl, imgWidth, icon);
		}
	}
	
	
	/**
	 * A null image URL hides the icon outright; otherwise setupIcon decides between loading and
	 * blanking.
	 */
	public void setupRowImages(Item row, ImageView icon, ImageView nextarrow, int position)
	{
		//setup the icon
		if (row.getImageUrl() == null)
			icon.setVisibility(View.GONE);
		else
		{
			icon.setVisibility(View.VISIBLE);
			setupIcon(row.getImageUrl(), icon, position);
		}
		
		if(row.getItemType().equalsIgnoreCase("NoItems"))
			icon.setImageDrawable(null);
	}
	
	/**
	 * Scales dp by densityDpi/160; for example 10 dp at 320 dpi gives 10 × 2 = 20 px.
	 */
	public float convertDpToPixel(float dp){
        Resources resources = LibraryApplication.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }
	
	/** Sets up the cell row height, based on the height set in the xml  (global or item-specific). **/
	public View setupRowHeight(View cellLayout, Item item, ImageView icon, boolean adjustIconWidth)
	{
		
		int dpheight = getRowHeight(item);
		
		LOG.INSTANCE.d("rowHeight=" + dpheight);
		
		// Converts dp to px with rounding: 50 dp at density 2.0 gives 50 × 2 + 0.5 = 100.5,
		// truncated to 100 px.
		if (dpheight != -124)
			cellRowHeight = (int) (dpheight * LibraryApplication.context.getResources().getDisplayMetrics().density + 0.5f);
		
		LOG.INSTANCE.d("cellRowHeight=" + cellRowHeight);
		return setupRowHeight(cellLayout, icon, cellRowHeight, adjustIconWidth);
	}
	
	/** Sets the cell row height in pixels and adjusts the icon dimensions to it. **/
	public View setupRowHeight(View cellLayout, ImageView icon, int rowHeightPx, boolean adjustIconWidth)
	{
		// -124 (no height configured yet) leaves the row's own height and params untouched.
		if (rowHeightPx != -124)
		{
			// Minimum height and layout height are both set so the row keeps the height whether or
			// not the parent honours layout params.
			cellLayout.setMinimumHeight(rowHeightPx);
		
			ViewGroup.LayoutParams params = cellLayout.getLayoutParams();
		
			// A row without layout params gets list-item params filling the width at the computed
			// height.
			if (params == null)
				cellLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeightPx));
			else
				params.height = rowHeightPx;
		}

		if (icon != null)
			adjustIconDimensions(icon, rowHeightPx);
		
		return cellLayout;
	}
	
	/** Sets up the cell row height, based on the height set in the xml  (global or item-specific).
	 *  Also increase the icon width accordingly. **/
	public View setupRowHeight(View cellLayout, Item item, ImageView icon)
	{
		return setupRowHeight(cellLayout, item, icon, false);
	}
	
	/** Increase the icon width accordingly. **/
	protected void adjustIconDimensions(ImageView icon, int rowHeightPx)
	{
		LOG.INSTANCE.d("icon=" + icon + " rowHeightPx=" + rowHeightPx);
		if (icon != null)
		{
			float density = LibraryApplication.context.getResources().getDisplayMetrics().density;
			float iconWidth = LibraryApplication.context.getResources().getDimension(R.dimen.menu_icon_width);
			LOG.INSTANCE.d("iconWidth=" + iconWidth);
			int globalIconWidth = appDomainSettings.getChildrenMenuIconWidth();
			
			LOG.INSTANCE.d("globalIconWidth=" + globalIconWidth);
			
			ViewGroup.LayoutParams params = icon.getLayoutParams();
			
			if (params == null)
			{
				params = new ViewGroup.LayoutParams((int)iconWidth, rowHeightPx);
				icon.setLayoutParams(params);
			}
			
			// Width priority: the menu_icon_width dimension if non-zero, else the global icon
			// width in dp (40 dp at density 1.5 gives 60 px), else row height minus padding (100
			// px at density 2.0 gives 100 − 12 = 88 px).
			if (iconWidth != 0)
				params.width = (int) iconWidth;
			else if (globalIconWidth != -124)
			{
				params.width = (int)(globalIconWidth * density + 0.5f);
				
				if(rowHeightPx!=-124)
				{
					params.height = rowHeightPx;
					params.height = params.width;
				}
			}
			else if(rowHeightPx>0)
				params.width = rowHeightPx - (int)(CELL_PADDING * density + 0.5f);
		}
	}

	/**
	 * Resolves the text colour row, then menu, then global; 0 means none was found.
	 */
	public int getTextColor(Item row) 
	{
		if(row!=null && row.getCellTxtColor()!=-124)
			return row.getCellTxtColor();
		else if(menuSettings!=null && menuSettings.getChildrenTextColor()!=-124)
			return menuSettings.getChildrenTextColor();
		else if(appDomainSettings!=null  && appDomainSettings.getChildrenTextColor()!=-124)
			return appDomainSettings.getChildrenTextColor();
		
		return 0;
	}
	
	/**
	 * Same lookup order as getTextColor, for the normal background colour; 0 when none is set.
	 */
	public int getBkgColor(Item row) 
	{
		if(row!=null && row.getCellBkgColor()!=-124)
			return row.getCellBkgColor();
		else if(menuSettings!=null && menuSettings.getChildrenBkgColor()!=-124)
			return menuSettings.getChildrenBkgColor();
		else if(appDomainSettings!=null  && appDomainSettings.getChildrenBkgColor()!=-124)
			return appDomainSettings.getChildrenBkgColor();
		
		return 0;
	}
	
	/**
	 * Same lookup order, but falls back to an opaque mid grey rather than 0.
	 */
	public int getSelectedBkgColor(Item row)
	{
		if(row!=null && row.getSelectedCellBkgColor()!=-124)
		{
			return row.getSelectedCellBkgColor();
		}
		else if(menuSettings!=null && menuSettings.getChildrenSelectedBkgColor()!=-124)
		{
			return menuSettings.getChildrenSelectedBkgColor();
		}
		else if(appDomainSettings!=null  && appDomainSettings.getChildrenSelectedBkgColor()!=-124)
		{
			return appDomainSettings.getChildrenSelectedBkgColor();
		}
		return DEFAULT_SELECTED_COLOR_BKG;
	}
	
	/**
	 * Values of 0 and -124 both count as unset at each level; returns -124 when no level has a
	 * height.
	 */
	public int getRowHeight(Item row) 
	{
		if(row!=null && row.getCellHeight()!=-124 && row.getCellHeight()!=0)
			return row.getCellHeight();
		else if(menuSettings!=null && menuSettings.getChildrenRowHeight()!=-124 & menuSettings.getChildrenRowHeight()!=0)
			return menuSettings.getChildrenRowHeight();
		else if(appDomainSettings!=null  && appDomainSettings.getChildrenRowHeight()!=-124 && appDomainSettings.getChildrenRowHeight()!=0)
			return appDomainSettings.getChildrenRowHeight();

		return -124;
	}

	
	/** Helper method, depending on if we are doing stateItembars or colors. **/
	private View setupCellBackground(final View v, Item row, String cellBkgType)
	{
		DeviceInfo.getScreenWidth();
		
		// When the app is built with multiple domains and its itembar_default drawable resolves,
		// that drawable wins and the cell type is ignored.
		if(LibraryApplication.context.getResources().getBoolean(R.bool.has_multiple_domains))
		{
			Drawable d = LibraryApplication.context.getResources().getDrawable(AppDomain.getResID(LibraryApplication.context, "itembar_default", "drawable"));
		
			if(d!=null)
			{
				v.setBackgroundDrawable(d);
				return v;
			}
		}
		
		
		if(cellBkgType!=null)
		{
			if(cellBkgType.equals("none"))
			{
				//do nothing
			}
			else if(cellBkgType.equals("itembar"))
			{
				String[] backgroundDrawable = getBackgroundDrawable(row);
				final String[] selectedBackgroundDrawable = getSelectedBackgroundDrawable(row);
				
				// Image backgrounds need both a normal and a pressed image path; otherwise the
				// background is left unchanged.
				if(!Utils.isNullOrEmpty(backgroundDrawable[1]) && !Utils.isNullOrEmpty(selectedBackgroundDrawable[1]))
				{
		            ImageFinder.getDrawable(backgroundDrawable[1], new ImageFinder.DrawableLoadedListener() {
		            @Override
		            public void onDrawableLoaded(final Drawable drawable) {
		            	// The pressed image loads only after the normal one, so both are ready
		            	// when the state list is built.
		            	ImageFinder.getDrawable(selectedBackgroundDrawable[1], new ImageFinder.DrawableLoadedListener() {
							@Override
							public void onDrawableLoaded(final Drawable selectedDrawable) {
								ChallengeObjectiveMenuAdapter.this.setBackgroundDrawable(v, drawable, selectedDrawable);
							}
						});
		            }
		        });
		    }
			}
			else if(row!=null && cellBkgType.equals("color"))
			{
				// Colour backgrounds apply only when a row is given.
				setBackgroundColor(v, getBkgColor(row), getSelectedBkgColor(row));
			}
		}	
		return v;
	}
	
	public void setBackgroundColor(View v, int c, int selectedColor)
	{
		StateListDrawable d = new StateListDrawable();
		// The pressed state is added first because a StateListDrawable uses the first matching
		// entry, and a pressed row is also enabled.
		d.addState(new int[] { android.R.attr.state_pressed}, new ColorDrawable(selectedColor));
		d.addState(new int[] { android.R.attr.state_enabled}, new ColorDrawable(c));
		v.setBackgroundDrawable(d);
	}
	
	public void setBackgroundDrawable(View v, Drawable d, Drawable selectedDrawable)
	{
		// Without a normal drawable the background is not changed; a missing pressed drawable just
		// drops the pressed state.
		if(d!=null)
		{
			StateListDrawable stateSelected = new StateListDrawable();
			if(selectedDrawable!=null)
			    stateSelected.addState(new int[] { android.R.attr.state_pressed }, selectedDrawable);
		    stateSelected.addState(new int[] { android.R.attr.state_enabled }, d);
			v.setBackgroundDrawable(stateSelected);
		}
	}
	

	/** Helper method, priority is Item overrides menu overrides global. **/
	private String[] getBackgroundDrawable(Item row)
	{
		String folderFileName = null;
		String bkgImagePath = null;
		if(row!=null && row.getCellBkgImagePath()!=null)
		{
			bkgImagePath = row.getCellBkgImagePath();
			folderFileName = bkgImagePath.substring(bkgImagePath.lastIndexOf("/") + 1);			
		}
		else if(menuSettings.getChildrenBkgImagePath()!=null)
		{
			bkgImagePath = menuSettings.getChildrenBkgImagePath();
			folderFileName = bkgImagePath.substring(bkgImagePath.lastIndexOf("/") + 1);
		}
		else if(appDomainSettings.getChildrenBkgImagePath()!=null)
		{
			bkgImagePath = appDomainSettings.getChildrenBkgImagePath();
			folderFileName = bkgImagePath.substring(bkgImagePath.lastIndexOf("/") + 1);
		}
		return new String[]{folderFileName, bkgImagePath}; 
	}
	
	/**
	 * Same lookup and {file name, full path} result as getBackgroundDrawable, for the
	 * pressed-state image.
	 */
	public String[] getSelectedBackgroundDrawable(Item row) 
	{
		String folderFileName = null;
		String bkgImagePath = null;
		if(row!=null && row.getSelectedCellBkgImagePath()!=null)
		{
			bkgImagePath = row.getSelectedCellBkgImagePath();
			folderFileName = bkgImagePath.substring(bkgImagePath.lastIndexOf("/") + 1);			
		}
		else if(menuSettings.getChildrenSelectedBkgImagePath()!=null)
		{
			bkgImagePath = menuSettings.getChildrenSelectedBkgImagePath();
			folderFileName = bkgImagePath.substring(bkgImagePath.lastIndexOf("/") + 1);	
		}
		else if(appDomainSettings.getChildrenSelectedBkgImagePath()!=null)
		{
			bkgImagePath = appDomainSettings.getChildrenSelectedBkgImagePath();
			folderFileName = bkgImagePath.substring(bkgImagePath.lastIndexOf("/") + 1);	
		}
		return new String[]{folderFileName, bkgImagePath}; 
	}
	
	/** Set the text color. **/
	public void setTextColor(Item row, TextView name)
	{
		int color = 0;
		color = getTextColor(row);
		// A resolved colour of 0 leaves the view's current text colour in place.
		if(color!=0)
			name.setTextColor(color);
	}
}
