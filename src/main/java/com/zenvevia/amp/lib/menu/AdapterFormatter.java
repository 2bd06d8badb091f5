/*
 * Styles the rows of a menu list: text colour, row height, icon size, cell background, icon image
 * and disclosure arrow. Each value is looked up on the row's Item first, then in the menu's own
 * settings, then in the app-wide settings, and the first value that is set wins. Both settings
 * objects come from a MenuFormatter built on the root item passed to init. The injecting
 * constructor and then init must run before the row methods, because most of them read
 * menuSettings and appDomainSettings. Icons are loaded with Glide, disclosure images with
 * Universal Image Loader, and backgrounds through ImageFinder callbacks. The last row height
 * computed is kept in cellRowHeight and reused by later rows.
 */
package com.zenvevia.amp.lib.menu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.image.AnimateFirstDisplayListener;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import javax.inject.Inject;
import javax.inject.Provider;

public class AdapterFormatter {
    /**
     * Gap in dp taken from the row height when an icon width comes only from the row; at density 3
     * it is (6*3+0.5) = 18 px.
     */
    private static final int CELL_PADDING = 6;
    /**
     * Key of the app-domain boolean setting read in setupIcon: when true, rows without an image
     * hide the icon view instead of leaving it blank.
     */
    public static final String DO_NOT_USE_SPACER_SETTING = "donotusespacer";
    /**
     * Opaque grey pressed-row colour, returned by getSelectedBkgColor when neither the item nor
     * either settings level sets a colour.
     */
    protected static final int DEFAULT_SELECTED_COLOR_BKG = Color.argb(255, 100, 100, 100);
    /**
     * Settings of the menu under rootItem; each lookup checks them before the app-wide
     * appDomainSettings.
     */
    private MenuFormatter.MenuSettings menuSettings;

    private MenuFormatter.MenuSettings appDomainSettings;
    private Item rootItem;
    /**
     * Display listener passed to displayImage for disclosure images loaded into an ImageView.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Options built from params by setParams; getOptions hands them out when the requested width
     * equals params' width.
     */
    private DisplayImageOptions options;
    private ImageParams params;
    /**
     * Each get() call yields the ImageLoader used for disclosure images; it is filled by the
     * constructor's inject call.
     */
    @Inject
    protected Provider<ImageLoader> providerForImageLoader;


    /**
     * Row height in px kept across rows. It starts as the -124 marker and changes only when a row
     * resolves a height, so a row with no height of its own reuses the previous row's value.
     */
    private int cellRowHeight =  -124;

    /**
     * LibraryApplication.context must implement HasApplicationComponent. The cast fails otherwise
     * and providerForImageLoader stays unset.
     */
    @Inject
    public  AdapterFormatter() {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
    }

    /**
     * Must run before the styling methods: the settings lookups need rootItem, and getOptions
     * needs params to be non-null.
     */
    public void init(Item item) {
        rootItem = item;
        setupColors();
        setupImageParams();
    }

    /**
     * Width and height are chosen on their own: a menu value above 0 wins, otherwise the app-wide
     * value is taken as it is, even when it is 0 or below.
     */
    public void setupImageParams() {
        int imageWidth = menuSettings.getChildrenMenuIconWidth() > 0 ?
            menuSettings.getChildrenMenuIconWidth() : appDomainSettings.getChildrenMenuIconWidth();
        int imageHeight = menuSettings.getChildrenMenuIconHeight() > 0 ?
            menuSettings.getChildrenMenuIconHeight() : appDomainSettings.getChildrenMenuIconHeight();
        setParams(imageWidth, imageHeight, false);

    }

    public void setParams(int width, int height, boolean isMax) {
        params = new ImageParams(width, height, isMax);
        options = params.createNewOptions();
    }

    /**
     * When widths differ, fresh options are built with height -1. For example, with params width
     * 40, asking for 40 returns the cached options, while asking for 60 builds new ImageParams(60,
     * -1, false) options on each call.
     */
    public DisplayImageOptions getOptions(int width) {
        if (width != params.getWidth()) {
            return new ImageParams(width, -1, false).createNewOptions();
        } else {
            return options;
        }
    }

    /**
     * Rebuilds both settings objects from rootItem. getCellType calls this again when
     * appDomainSettings is still null.
     */
    public void setupColors() {
        MenuFormatter menuFormatter = new MenuFormatter(rootItem);

        menuSettings = menuFormatter.getMenuSettings();
        appDomainSettings = menuFormatter.getGlobalSettings();
    }

    public View setupRowStyling(View row, Item item, AmpAdapter.MenuViewHolder menuHolder) {
        row = setupRowHeight(row, item, menuHolder.getIcon());
        setTextColor(item, menuHolder.text);
        setBackground(item, row);
        return row;
    }

    /**
     * Only resolves the cell type and hands off to setupCellBackground. Image backgrounds may be
     * applied later, from load callbacks, after this returns the row.
     */
    public View setBackground(Item item, View row) {
        String cellType = getCellType(item);
        setupCellBackground(row, item, cellType);
        return row;
    }

    /**
     * The item and menu levels are accepted only when the type is exactly "itembar" or "color"
     * (case-sensitive), so an item typed "none" or "Color" falls through. The app-wide level is
     * returned whatever its value. It may be null, which setupCellBackground treats like "none".
     */
    public String getCellType(Item item) {
        String cellType = null;
        if(appDomainSettings == null) {
            setupColors();
        }
        if(item != null && item.getCellType() != null && item.getCellType() != null &&
            (item.getCellType().equals("itembar") || item.getCellType().equals("color"))) {
            cellType = item.getCellType();
        } else if(menuSettings != null && menuSettings.getCellType() != null &&
            (menuSettings.getCellType().equals("itembar") || menuSettings.getCellType().equals("color"))) {
            cellType = menuSettings.getCellType();
        } else if(appDomainSettings != null && appDomainSettings.getCellType() != null) {
            cellType = appDomainSettings.getCellType();
        }
        return cellType;
    }

    /**
     * With the setting off, any earlier arrow is cleared from the recycled view. With it on, a
     * null result means either an async load already writing into the view or no image, so the
     * view's drawable is left alone.
     */
    public void setDisclosureInd(Item item, ImageView disclosureImageView) {
        if(disclosureImageView != null) {
            if (SettingsManager.getAppDomainSettingBoolean("ShowDisclosureIndicator", false)) {
                Drawable discIndicatorDrawable = getDiscIndicator(item, disclosureImageView);
                if (discIndicatorDrawable != null) {
                    disclosureImageView.setImageDrawable(discIndicatorDrawable);
                }
            } else {
                disclosureImageView.setImageDrawable(null);
            }
        }
    }

    /*Loads the disclosure indicator as the background of a toggle button*/
    public void setDisclouseInd(Item item, final ToggleButton disclosureImageView) {
        // The width is read before the load starts because the callbacks need a final copy of it.
        // When no disclosure URL resolves, nothing is changed on the button.
        if (SettingsManager.getAppDomainSettingBoolean("ShowDisclosureIndicator", false)) {
            final int discIndicatorWidth = getDiscIndicatorWidth(item, disclosureImageView);
            String discImageUrl = getDisclosureUrlForItem(item);
            if (discImageUrl != null) {
                providerForImageLoader.get().loadImage(discImageUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // On a failed load the bundled arrow becomes the button drawable, and the
                        // background is cleared so no earlier image shows behind it.
                        disclosureImageView.setButtonDrawable(LibraryApplication.context.getResources().getDrawable(R.drawable.com_nextarrow));
                        disclosureImageView.setBackgroundDrawable(null);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        disclosureImageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                        // The configured width is in dp. Both layout sides are set to its pixel
                        // value, so the button is square; at density 2 a width of 20 gives 40 x 40
                        // px.
                        if (discIndicatorWidth > 0) {
                            int discIndWidthInPixels = (int) PxConverter.convertDpToPixel(Integer.valueOf(discIndicatorWidth));
                            disclosureImageView.getLayoutParams().width = discIndWidthInPixels;
                            disclosureImageView.getLayoutParams().height = discIndWidthInPixels;
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        disclosureImageView.setButtonDrawable(LibraryApplication.context.getResources().getDrawable(R.drawable.com_nextarrow));
                        disclosureImageView.setBackgroundDrawable(null);
                    }
                });
            }
        } else {
            disclosureImageView.setBackgroundDrawable(null);
        }
    }

    /**
     * Null, empty or whitespace-only values fall through to the next level: item, then menu
     * settings, then app-wide settings. The app-wide value is returned unchecked, so the result
     * may still be null or blank.
     */
    public String getDisclosureUrlForItem(Item item){
        String discImageUrl = item.getDisclosureUrl();
        if (discImageUrl == null || discImageUrl.trim().length() == 0) {
            discImageUrl = menuSettings.getChildrenDiscInd();
        }
        if (discImageUrl == null || discImageUrl.trim().length() == 0) {
            discImageUrl = appDomainSettings.getChildrenDiscInd();
        }
        return discImageUrl;
    }

    public Drawable getDiscIndicator(Item item, ImageView disclosureImageView) {
        Drawable discIndicatorDrawable = null;

        // The same width is used twice: converted to px for the image options on a remote load,
        // and used as-is for scaling the bundled arrow.
        int discIndicatorWidth = getDiscIndicatorWidth(item, disclosureImageView);

        String discImageUrl = getDisclosureUrlForItem(item);

        if (discImageUrl != null) {
            // displayImage writes into the view itself, so discIndicatorDrawable stays null and
            // setDisclosureInd skips setImageDrawable.
            providerForImageLoader.get().displayImage(discImageUrl, disclosureImageView, getOptions((int) convertDpToPixel(discIndicatorWidth)), animateFirstListener);
        }else {
            discIndicatorDrawable = LibraryApplication.context.getResources().getDrawable(
                AppDomain.getResID(LibraryApplication.context, "com_nextarrow", "drawable"));
        }
        // The bundled arrow is scaled to a square of discIndicatorWidth by discIndicatorWidth
        // pixels. A width of 0 or below keeps its natural size.
        if(discIndicatorDrawable != null && discIndicatorWidth > 0) {
            Bitmap discIndicatorBitmap = ((BitmapDrawable) discIndicatorDrawable).getBitmap();
            discIndicatorDrawable = new BitmapDrawable(LibraryApplication.context.getResources(),
                Bitmap.createScaledBitmap(discIndicatorBitmap, discIndicatorWidth, discIndicatorWidth, true));
        }
        return discIndicatorDrawable;
    }

    /**
     * The first width that is not the -124 marker wins, menu settings before app-wide settings. If
     * neither is set and a view is given, the view's current layout width is used, and without a
     * view the result is 0.
     */
    public int getDiscIndicatorWidth(Item item, View disclosureImageView){
        int discIndicatorWidth = 0;

        if(menuSettings.getChildrenDiscWidth() != -124) {
            discIndicatorWidth = menuSettings.getChildrenDiscWidth();
        } else if(appDomainSettings.getChildrenDiscWidth() != -124) {
            discIndicatorWidth = appDomainSettings.getChildrenDiscWidth();
        } else if(disclosureImageView != null) {
            if(menuSettings.getChildrenDiscWidth() != -124) {
                discIndicatorWidth = menuSettings.getChildrenDiscWidth();
            } else if(appDomainSettings.getChildrenDiscWidth() != -124){
                discIndicatorWidth = appDomainSettings.getChildrenDiscWidth();
            } else {
                discIndicatorWidth = disclosureImageView.getLayoutParams().width;
            }
        }
        return discIndicatorWidth;
    }



    /**
     * Loads the image asynchronously at iconWidth by iconWidth and sets it on the view whenever
     * the listener fires. There is no tag check here, unlike the other loadIcon.
     */
    public void loadIcon(int position, String imageUrl, final int iconWidth, final ImageView imageView) {
        ImageFinder.DrawableLoadedListener imageLoadedListener = new ImageFinder.DrawableLoadedListener() {
            @Override
            public void onDrawableLoaded(final Drawable drawable) {
                imageView.setImageDrawable(drawable);
            }
        };

        ImageFinder.getDrawable(imageUrl, iconWidth, iconWidth, null, imageLoadedListener);
    }

    public void loadIcon(int position, String imageUrl, int width, int height, final ImageView imageView) {
        // The app-wide icon mode replaces "mode=max" in the built URL; a mode of "pad" turns
        // "...mode=max..." into "...mode=pad...". A null mode keeps the URL unchanged.
        String mode = appDomainSettings.getChildrenMenuIconMode();
        final String imgName = ImageFinder.getImageName(imageUrl).trim();
        String md5Url = imageUrl.trim();
        String filePathStr = ImageFinder.getMd5FileName(md5Url, imgName);
        String src = ImageFinder.getExtendedUrl(LibraryApplication.context, width, height, false, md5Url);
        if(mode  != null) {
            src = src.replace("mode=max", "mode=" + mode);
        }

        /*sets square cells*/
        if(!menuSettings.useFixedWidthImageCells()) {
            imageView.getLayoutParams().height = imageView.getLayoutParams().width;
        }

        // A non-zero id means the image is bundled, and Glide then loads that resource instead of
        // the URL.
        int imageID = ImageFinder.getResourceId(filePathStr, imgName);

        int xPadding = appDomainSettings.getChildrenMenuIconXPadding();
        int yPadding = appDomainSettings.getChildrenMenuIconYPadding();

        // New layout params of the parent's own type are built so the margins are set in a form
        // the parent layout reads. Width and height are copied from the current params, including
        // the square height set above.
        if(imageView.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            params.setMargins(xPadding,yPadding,xPadding,yPadding);
            imageView.setLayoutParams(params);
        } else if (imageView.getParent() instanceof RelativeLayout){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            params.setMargins(xPadding,yPadding,xPadding, yPadding);
            imageView.setLayoutParams(params);
        } else{
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            params.setMargins(xPadding,yPadding,xPadding, yPadding);
            imageView.setLayoutParams(params);
        }

        // Glide treats SIZE_ORIGINAL as "no resize", so unset or wrap/match sizes (0 or negative)
        // load the image at its natural size.
        if (width <= 0) {
            width = Target.SIZE_ORIGINAL;
        }
        if (height <= 0) {
            height = Target.SIZE_ORIGINAL;
        }

        final int finalWidth = width;
        final int finalHeight = height;

        // The tag marks which image this view is waiting for. Callbacks compare it with imgName,
        // so a recycled view that has since been retagged, or cleared by setupIcon, ignores a late
        // result.
        imageView.setTag(imgName);

        UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
        // Both branches load the same way. The only difference is that the subclass path passes
        // the URL through setRequestProperty first, while bundled ids are used as they are in
        // both.
        if(!utilRequestPropertyClass.callSubClass()) {
            Glide.with(LibraryApplication.context)
                .load(imageID != 0 ? imageID : src)
                .placeholder(android.R.color.white)
                .into(new CustomTarget<Drawable>(finalWidth, finalHeight) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if(imageView.getTag() != null && imageView.getTag().equals(imgName)) {
                            imageView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        } else {
            Glide.with(LibraryApplication.context)
                .load(imageID != 0 ? imageID : utilRequestPropertyClass.setRequestProperty(src))
                .placeholder(android.R.color.white)
                .into(new CustomTarget<Drawable>(finalWidth, finalHeight) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if(imageView.getTag() != null && imageView.getTag().equals(imgName)) {
                            imageView.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        }
    }


    public void setupIcon(String imageUrl, ImageView imageView, int position){
        // Null, blank, and any URL containing "spacer.gif" all count as "no image". Clearing the
        // tag stops a still-running load from writing into the reused view.
        if(imageUrl == null || imageUrl.trim().length() <= 0 || imageUrl.contains("spacer.gif")) {
            imageView.setTag(null);
            if(SettingsManager.getAppDomainSettingBoolean(AdapterFormatter.DO_NOT_USE_SPACER_SETTING,false)) {
                imageView.setVisibility(View.GONE);
            } else {
                // Without the setting, the view stays visible but empty, so it keeps its space and
                // the row text stays aligned with rows that have icons.
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(null);
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The layout params must already exist; their width and height become the requested
            // image size, and non-positive values mean natural size in loadIcon.
            int imageHeight = imageView.getLayoutParams().height;
            int imageWidth = imageView.getLayoutParams().width;
            loadIcon(position, imageUrl, imageWidth, imageHeight, imageView);
        }

    }

    public ImageLoader getImageLoader(){
        return providerForImageLoader.get();
    }

    /**
     * Clears the icon, its tag and the arrow so a recycled row shows no leftover images.
     */
    public void setupNoItemsRow(ImageView iconView, ImageView nextarrowView){
        iconView.setTag(null);
        iconView.setImageDrawable(null);
        nextarrowView.setImageDrawable(null);
    }

    public void setupRowImages(Item item, ImageView iconView, ImageView nextarrowView, int position) {
        // The "NoItems" check ignores case; a null item type counts as a normal row.
        if (item.getItemType() != null && item.getItemType().equalsIgnoreCase("NoItems")) {
            setupNoItemsRow(iconView, nextarrowView);
        } else {
            setupIcon(item.getImageUrl(), iconView, position);
            setDisclosureInd(item, nextarrowView);
        }
    }

    /**
     * Standard dp-to-px formula with 160 dpi as the baseline; at densityDpi 480, 24 dp gives 24 *
     * 3 = 72 px.
     */
    public float convertDpToPixel(float dp){
        Resources resources = LibraryApplication.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public View setupRowHeight(View row, Item item, ImageView imageView, boolean useRowHeight){
        // The resolved height is in dp. It is converted to px and stored in the shared
        // cellRowHeight, which is used even when this item resolves nothing.
        int rowHeight = getRowHeight(item);

        LOG.INSTANCE.d("rowHeight=" + rowHeight);

        if(rowHeight != -124) {
            cellRowHeight = (int) PxConverter.convertDpToPixel(rowHeight);
        }

        LOG.INSTANCE.d("cellRowHeight=" + cellRowHeight);

        return setupRowHeight(row, imageView, cellRowHeight, useRowHeight);
    }

    /**
     * The row gets both a minimum height and a layout height. Rows without layout params get
     * AbsListView params, as list rows need.
     */
    public View setupRowHeight(View row, ImageView imageView, int cellRowHeight, boolean useRowHeight){
        // -124 (no height configured yet) leaves the row's own height and params untouched.
        if(cellRowHeight != -124) {
            row.setMinimumHeight(cellRowHeight);

            ViewGroup.LayoutParams lp = row.getLayoutParams();
            if(lp == null) {
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellRowHeight));
            } else {
                lp.height = cellRowHeight;
            }
        }
        if(imageView != null){
            // Called even with the -124 marker, which adjustIconDimensions treats as "no row
            // height".
            adjustIconDimensions(imageView, cellRowHeight);
        }
        return row;
    }

    public View setupRowHeight(View row, Item item, ImageView imageView){
        return setupRowHeight(row, item,imageView, false);
    }

    public int getCellRowHeight() {
        return cellRowHeight;
    }

    public void setCellRowHeight(int cellRowHeight) {
        this.cellRowHeight = cellRowHeight;
    }

    /**
     * Width rules in order: the menu_icon_width dimension (px) when non-zero; else the menu icon
     * width, then the app-wide one, in dp rounded (40 dp at density 2 gives 80 px); else row
     * height minus padding (150 px at density 3 gives 150 - 18 = 132).
     */
    public void adjustIconDimensions(ImageView imageView, int rowHeight) {
        LOG.INSTANCE.d("icon=" + imageView + " rowHeightPx=" + rowHeight);
        if(imageView != null) {
            DisplayMetrics metrics = LibraryApplication.context.getResources().getDisplayMetrics();
            float density = metrics.density;
            float iconWidth = LibraryApplication.context.getResources().getDimension(R.dimen.menu_icon_width);
            LOG.INSTANCE.d("iconWidth=" + iconWidth);
            int globalIconWidth = menuSettings.getChildrenMenuIconWidth();
            LOG.INSTANCE.d("globalIconWidth=" + globalIconWidth);
            int menuIconWidth = appDomainSettings.getChildrenMenuIconWidth();
            LOG.INSTANCE.d("menuIconWidth=" + menuIconWidth);

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Views without params get fresh ones here, so the width and height set below take
            // effect.
            if(params == null) {
                params = new ViewGroup.LayoutParams((int) iconWidth, rowHeight);
                imageView.setLayoutParams(params);
            }
            if(iconWidth != 0){
                params.width = (int) iconWidth;
            } else if(globalIconWidth != -124) {
                params.width = (int) ((globalIconWidth * density) + 0.5f);
                if(rowHeight != -124) {
                    params.height = rowHeight;
                }
            }  else if (menuIconWidth != -124) {
                params.width = (int) ((menuIconWidth * density) + 0.5f);
                if(rowHeight != -124) {
                    params.height = rowHeight;
                    params.height = params.width;
                }
            } else if(rowHeight > 0) {
                params.width = rowHeight - (int) ((CELL_PADDING * density) + 0.5f);
            }
        }
    }

    /**
     * A -124 colour on the item triggers parsing of its "CellTextColor" extra property. The parsed
     * value is stored back on the item, so later calls skip the parse.
     */
    public int getTextColor(Item item){
        int color = 0;
        if(item != null && item.getCellTxtColor() == -124) {
            String colorStr = item.getItemExtraProperty("CellTextColor");
            if(!Utils.isNullOrEmpty(colorStr)) {
                item.setCellTxtColor(ColorService.getColorInt(colorStr));
            }
        }
        if(item != null &&  item.getCellTxtColor() != -124) {
            color = item.getCellTxtColor();
        } else if(menuSettings != null && menuSettings.getChildrenTextColor() != -124) {
            color = menuSettings.getChildrenTextColor();
        } else if(appDomainSettings != null && appDomainSettings.getChildrenTextColor() != -124) {
            color = appDomainSettings.getChildrenTextColor();
        }
        // Returns 0 when no level sets a colour; setTextColor treats 0 as "leave the view's colour
        // unchanged".
        return color;
    }

    public int getBkgColor(Item item){
        // Falls back to 0, which as a colour is fully transparent.
        int color = 0;
        if(item != null && item.getCellBkgColor() != -124) {
            color = item.getCellBkgColor();
        } else if(menuSettings != null && menuSettings.getChildrenBkgColor() != -124) {
            color = menuSettings.getChildrenBkgColor();
        } else if(appDomainSettings != null && appDomainSettings.getChildrenBkgColor() != -124) {
            color = appDomainSettings.getChildrenBkgColor();
        }
        return color;
    }

    public int getSelectedBkgColor(Item item){
        int color = DEFAULT_SELECTED_COLOR_BKG;
        if(item != null && item.getSelectedCellBkgColor() != -124) {
            color = item.getSelectedCellBkgColor();
        } else if(menuSettings != null && menuSettings.getChildrenSelectedBkgColor() != -124) {
            color = menuSettings.getChildrenSelectedBkgColor();
        } else if(appDomainSettings != null && appDomainSettings.getChildrenSelectedBkgColor() != -124) {
            color = appDomainSettings.getChildrenSelectedBkgColor();
        }
        return color;
    }

    /**
     * At each level both the -124 marker and 0 count as unset, so a height of 0 never reaches
     * setupRowHeight. The result is in dp, or -124 when nothing is set.
     */
    public int getRowHeight(Item item){
        int rowHeight = -124;
        if(item != null && item.getCellHeight() != -124 &&
            item.getCellHeight() != 0 ) {
            rowHeight = item.getCellHeight();
        } else if(menuSettings != null && menuSettings.getChildrenRowHeight() != -124
            & menuSettings.getChildrenRowHeight() != 0) {
            rowHeight = menuSettings.getChildrenRowHeight();
        } else if(appDomainSettings != null && appDomainSettings.getChildrenRowHeight() != -124
            && appDomainSettings.getChildrenRowHeight() != 0) {
            rowHeight = appDomainSettings.getChildrenRowHeight();

        }
        return rowHeight;
    }

    private void setupCellBackground(final View row, final Item item, String cellType) {
        final int screenWidth = DeviceInfo.getScreenWidth();

        // Apps with several domains use the itembar_default drawable from AppDomain for every row
        // and skip the cell-type handling below.
        if(LibraryApplication.context.getResources().getBoolean(R.bool.has_multiple_domains)){
            Drawable bkg = LibraryApplication.context.getResources().getDrawable(
                AppDomain.getResID(LibraryApplication.context, "itembar_default", "drawable"));
            if(bkg != null){
                row.setBackgroundDrawable(bkg);
                return;
            }
        }

        // Comparisons here ignore case, unlike getCellType's filter on the item and menu levels.
        if(cellType == null || cellType.toLowerCase().equals("none")){
            //there is nothing to do
        } else if(cellType.toLowerCase().equals("itembar")) {
            getBackgroundDrawable(item, screenWidth, new ImageFinder.DrawableLoadedListener() {
                @Override
                public void onDrawableLoaded(final Drawable backgroundDrawable) {
                    // The normal image is set at once. The selected image is requested only after
                    // the normal one has loaded, and then both states are set on the row together.
                    setBackgroundDrawable(row, backgroundDrawable, null);
                    getSelectedBackgroundDrawable(item, screenWidth, new ImageFinder.DrawableLoadedListener() {
                        @Override
                        public void onDrawableLoaded(Drawable selectedBackgroundDrawable) {
                            setBackgroundDrawable(row, backgroundDrawable, selectedBackgroundDrawable);
                        }
                    });
                }
            });
        } else if (item != null && cellType.toLowerCase().equals("color")){
            // The colour branch needs an item; with a null item the row background is left
            // unchanged.
            setBackgroundColor(row, getBkgColor(item), getSelectedBkgColor(item));
        }
    }

    /**
     * Pressed is added before enabled because StateListDrawable uses the first matching state, and
     * a pressed row is also enabled. Reversed, the pressed colour would never show.
     */
    public void setBackgroundColor(View row, int color, int selectedColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
            new ColorDrawable(selectedColor));
        states.addState(new int[]{android.R.attr.state_enabled},
            new ColorDrawable(color));
        row.setBackgroundDrawable(states);
    }

    /**
     * A null normal drawable changes nothing. A null selected drawable gives a background with no
     * pressed state, as in the first itembar callback.
     */
    public void setBackgroundDrawable(View row, Drawable backgroundDrawable, Drawable selectedBackgroundDrawable) {
        if(backgroundDrawable != null) {
            StateListDrawable states = new StateListDrawable();
            if(selectedBackgroundDrawable != null) {
                states.addState(new int[]{android.R.attr.state_pressed},
                    selectedBackgroundDrawable);
            }
            states.addState(new int[]{android.R.attr.state_enabled},
                backgroundDrawable);
            row.setBackgroundDrawable(states);
        }
    }

    /**
     * Image path is looked up item, then menu, then app-wide. If none is set the listener is never
     * called, so the row keeps its old background and no selected image is requested.
     */
    public void getBackgroundDrawable(Item item, int screenWidth, ImageFinder.DrawableLoadedListener imageLoadListener) {
        String bkgImage = null;
        if(item != null && item.getCellBkgImagePath() != null) {
            bkgImage = item.getCellBkgImagePath();
        } else if(menuSettings.getChildrenBkgImagePath() != null){
            bkgImage = menuSettings.getChildrenBkgImagePath();
        } else if(appDomainSettings.getChildrenBkgImagePath() != null){
            bkgImage = appDomainSettings.getChildrenBkgImagePath();
        }

        if(bkgImage != null) {
            if(item != null && item.getCellHeight() != -124) {
                // The image is sized to the full screen width and to the item's cell height in px.
                // Without an item or its own cell height, it loads at its natural size.
                ImageFinder.getDrawable(bkgImage, screenWidth, (int) PxConverter.convertDpToPixel(item.getCellHeight()), null, imageLoadListener);
            } else{
                ImageFinder.getDrawable(bkgImage, imageLoadListener);
            }
        }
    }

    /**
     * Same lookup and sizing as getBackgroundDrawable for the pressed image. If no path is found,
     * the row keeps the normal-only background set by the first callback.
     */
    public void getSelectedBackgroundDrawable(Item item, int screenWidth, ImageFinder.DrawableLoadedListener imageLoadListener) {
        String bkgImage = null;
        if(item != null && item.getSelectedCellBkgImagePath() != null) {
            bkgImage = item.getSelectedCellBkgImagePath();
        } else if(menuSettings.getChildrenSelectedBkgImagePath() != null){
            bkgImage = menuSettings.getChildrenSelectedBkgImagePath();
        } else if(appDomainSettings.getChildrenSelectedBkgImagePath() != null){
            bkgImage = appDomainSettings.getChildrenSelectedBkgImagePath();
        }

        if(bkgImage != null) {
            if(item != null && item.getCellHeight() != -124) {
                ImageFinder.getDrawable(bkgImage, screenWidth, (int) PxConverter.convertDpToPixel(item.getCellHeight()), null, imageLoadListener);
            } else{
                ImageFinder.getDrawable(bkgImage, imageLoadListener);
            }
        }
    }

    /**
     * A resolved colour of 0 is skipped, so the text keeps whatever colour the view already had.
     */
    public void setTextColor(Item item, TextView text) {
        int color = getTextColor(item);
        if(color != 0) {
            text.setTextColor(color);
        }
    }
}
