package com.zenvevia.amp.lib.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AppStyler
{

    /**
     * Sentinel returned when no color is configured. Callers compare against it before applying a
     * color.
     */
    public static int NO_COLOR_DEFINED = Integer.MAX_VALUE;


    /**
     * When on, shows a tinted back arrow. When off, shows the tinted drawer icon. In both cases
     * the home button stays enabled.
     */
    public static void setDisplayHomeAsUpEnabled(AppCompatActivity activity, boolean on)
    {
        if(activity.getSupportActionBar() == null)
            return;

        if(on)
        {
            Drawable arrowBack = activity.getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            int color = AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE);
            arrowBack.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            activity.getSupportActionBar().setHomeAsUpIndicator(arrowBack);
        }
        else
        {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_drawer);
            int color = AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            activity.getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public static Drawable getActionBarIcon(Activity activity, int iconRes)
    {
        Drawable drawable = activity.getResources().getDrawable(iconRes);
        int color = AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * The setting is "r,g,b" or "r,g,b,alpha", where alpha runs from 0 to 1. For example,
     * "255,0,0,0.5" gives alpha (int)(0.5*255)=127, so it returns argb(127,255,0,0). Fewer than
     * three parts throws inside the try and falls back to defaultColor, as do more than four parts
     * or a non-numeric part.
     */
    public static int getColorFromAdsField(String setting, int defaultColor)
    {
        String value = SettingsManager.getAppDomainSetting(setting);
        if(value != null && !value.trim().equals(""))
        {
            try
            {
                String[] color = value.split(",");
                int r = Integer.parseInt(color[0]);
                int g = Integer.parseInt(color[1]);
                int b = Integer.parseInt(color[2]);
                if (color.length == 3)
                {
                    return Color.rgb(r, g, b);
                }
                else if(color.length == 4)
                {
                    int a = (int) (Double.parseDouble(color[3]) * 255);
                    return Color.argb(a, r, g, b);
                }
            }
            catch (Exception e)
            {
                LOG.INSTANCE.e("getColorFromAdsField", e);

            }
        }

        return defaultColor;
    }
    /**
     * The overflow button exists only after layout, so every layout pass searches for it by its
     * content description. The listener removes itself only once the button is found and tinted.
     */
    public static void setOverflowButtonColor(final Activity activity) {
        final String overflowDescription = activity.getString(R.string.abc_action_menu_overflow_description);
        final ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final ArrayList<View> outViews = new ArrayList<View>();
                decorView.findViewsWithText(outViews, overflowDescription,
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (outViews.isEmpty()) {
                    return;
                }
                AppCompatImageView overflow=(AppCompatImageView) outViews.get(0);
                overflow.setColorFilter(AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE));
                // removeOnGlobalLayoutListener exists only from API 16; older versions need the
                // deprecated name.
                if(Build.VERSION.SDK_INT < 16)
                    decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                else
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    public static void setSearchViewColors(final Activity activity, SearchView sv)
    {
        int color = AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE);
        for(int i=0; i <sv.getChildCount(); i++)
        {
            setSearchViewColorsHelper(activity, sv.getChildAt(0), color);
        }

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure in the reflection is caught, and the collapse button keeps its
                // default icon.
                try{
                    // The toolbar's collapse button is only reachable through reflection
                    Toolbar toolBar = (Toolbar)activity.findViewById(R.id.action_bar);
                    Field mCollapseButtonView = toolBar.getClass().getDeclaredField("mCollapseButtonView");
                    mCollapseButtonView.setAccessible(true);
                    ImageButton collapseBtnView = (ImageButton) mCollapseButtonView.get(toolBar);
                    Drawable arrowBack = activity.getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
                    int color = AppStyler.getColorFromAdsField("titlebarbackbuttonfontcolor", Color.WHITE);
                    arrowBack.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

                    collapseBtnView.setImageDrawable(arrowBack);
                }
                catch( IllegalAccessException | NoSuchFieldException | NullPointerException e)
                {
                    e.printStackTrace();;
                }
            }
        });
    }


    // Recursively sets the text and icon colors to the given color.
    // If we encounter a linear layout, we'll iterate over its children.
    private static void setSearchViewColorsHelper(Activity context, View view, int color)
    {
        if (view instanceof LinearLayout)
        {
            int i = 0;
            LinearLayout l = (LinearLayout) view;
            while (i < l.getChildCount())
            {
                setSearchViewColorsHelper(context, l.getChildAt(i), color);
                i++;
            }
        }

        else if (view instanceof TextView)
        {
            TextView t = (TextView) view;
            t.setTextColor(color);
            t.setHintTextColor(color);
        }
        else if(view instanceof ImageView)
        {
            ImageView searchView = (ImageView)view;
            Drawable arrowDrawable = searchView.getDrawable();
            arrowDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            searchView.setImageDrawable(arrowDrawable);

        }
    }

    /**
     * Same parsing as the two-argument version, but it returns NO_COLOR_DEFINED
     * (Integer.MAX_VALUE) when nothing usable is configured.
     */
    public static int getColorFromAdsField(String setting)
    {
        int defaultColor = Integer.MAX_VALUE;
        String value = SettingsManager.getAppDomainSetting(setting);
        if(value != null && !value.trim().equals(""))
        {
            try
            {
                String[] color = value.split(",");
                int r = Integer.parseInt(color[0]);
                int g = Integer.parseInt(color[1]);
                int b = Integer.parseInt(color[2]);
                if (color.length == 3)
                {
                    return Color.rgb(r, g, b);
                }
                else if(color.length == 4)
                {
                    int a = (int) (Double.parseDouble(color[3]) * 255);
                    return Color.argb(a, r, g, b);
                }
            }
            catch (Exception e)
            {
                LOG.INSTANCE.e("Error parsing string", e);

            }
        }

        return defaultColor;
    }

    public static void styleTabLayout(TabLayout tabs)
    {
        int tabHeaderBackground = AppStyler.getColorFromAdsField("sectionheaderbackgroundcolor");
        if (tabHeaderBackground != Integer.MAX_VALUE) {
            tabs.setBackgroundColor(tabHeaderBackground);
            // The parent gets the same color so the area around the tabs matches them.
            View parent = ((View) tabs.getParent());
            parent.setBackgroundColor(tabHeaderBackground);
        }
        int tabHeaderFontColor = AppStyler.getColorFromAdsField("sectionheaderfontcolor");
        if (tabHeaderFontColor != Integer.MAX_VALUE) {
            // Selected and unselected tabs share one text color.
            tabs.setTabTextColors(tabHeaderFontColor, tabHeaderFontColor);
        }

    }

    /**
     * Light themes get the black icon. Any other theme gets the white one, and so does an unknown
     * theme (null).
     */
    public static int getLocationFilterIconResID()
    {
        String themeName = getThemeName();
        if (themeName != null && themeName.toLowerCase().contains("light"))
        {
            return R.drawable.filter_black_64px;
        }
        return R.drawable.filter_white_64px;
    }

    /**
     * Entry name of the application's theme resource from the manifest. Returns null only when the
     * package lookup fails.
     */
    public static String getThemeName()
    {
        try {
            return LibraryApplication.context.getResources().getResourceEntryName(
                    LibraryApplication.context.getPackageManager().getPackageInfo(
                            LibraryApplication.context.getPackageName(),
                            PackageManager.GET_META_DATA).applicationInfo.theme);
        } catch (final PackageManager.NameNotFoundException e) {
            LOG.INSTANCE.e("getThemeName", e);
            return null;
        }
    }

    /**
     * Recolors each title through a span, defaulting to white. Items without a title are skipped.
     */
    public static void styleOverFlowMenuItems(Menu menu)
    {
        int colorDefined = AppStyler.getColorFromAdsField("androidoverflowfontcolor", Color.WHITE);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if(item.getTitle() != null) {
                SpannableString spanString = new SpannableString(item.getTitle());
                // Set text color below
                spanString.setSpan(new ForegroundColorSpan(colorDefined), 0, spanString.length(), 0);
                item.setTitle(spanString);
            }
        }
    }

    public static int getColorForUnreadMessageOptionsBarCircle()
    {
        String appDomainSetting = SettingsManager.getAppDomainSetting("MessageInboxBadgeColor");
        if(appDomainSetting == null || appDomainSetting.trim().isEmpty())
            return Color.RED;
        return ColorService.getColorInt(appDomainSetting);
    }

    public static int getColorForUnreadMessageOptionBarText()
    {
        String appDomainSetting = SettingsManager.getAppDomainSetting("MessageInboxBadgeTextColor");
        if(appDomainSetting == null || appDomainSetting.trim().isEmpty())
            return  Color.WHITE;
        return ColorService.getColorInt(appDomainSetting);
    }

    /**
     * Returns NO_COLOR_DEFINED when unset, so getFilterIcon leaves the icon untinted.
     */
    public static int getColorForMessageInboxIcon()
    {
        String appDomainSetting = SettingsManager.getAppDomainSetting("messageinboxiconcolor");
        if(appDomainSetting == null || appDomainSetting.trim().isEmpty())
            return NO_COLOR_DEFINED;
        return ColorService.getColorInt(appDomainSetting);

    }

    /**
     * The setting is a percentage of the screen width in pixels. For example, 80 on a 1080px
     * screen sets width 864. When the setting is absent, params come back unchanged. A non-numeric
     * value throws NumberFormatException.
     */
    public static ViewGroup.LayoutParams getDrawerLayoutParams(ViewGroup.LayoutParams params)
    {
        String appDomainSetting = SettingsManager.getAppDomainSetting("androidsidemenuwidth");
        if(appDomainSetting != null)
        {
            float percent = Float.parseFloat(appDomainSetting);
            DisplayMetrics metrics = LibraryApplication.context.getResources().getDisplayMetrics();
            int dpWidth = metrics.widthPixels;
            int newWidth = (int)(dpWidth * (percent/100f));
            params.width = newWidth;

        }
        return params;
    }

    public static Drawable getFilterIcon(int unreadMessagesCount)
    {
        Drawable drawable  = LibraryApplication.context.getResources().getDrawable(R.drawable.ic_action_filter);

        int colorForMessageInboxIcon = AppStyler.getColorForMessageInboxIcon();
        if(colorForMessageInboxIcon != NO_COLOR_DEFINED)
            drawable.mutate().setColorFilter(colorForMessageInboxIcon, PorterDuff.Mode.MULTIPLY);

        // No badge for zero or negative counts. The plain drawable is returned in the unselected
        // state.
        if(unreadMessagesCount <= 0)
        {
            drawable.setState(new int[]{-android.R.attr.state_selected});
            return drawable;
        }
        else
        {
            drawable.setState(new int[]{android.R.attr.state_selected});
        }

        Bitmap sourceBitmap = UIUtils.drawableToBitmap(drawable);
        Bitmap dest  = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),Bitmap.Config.ARGB_8888);

        String text = String.valueOf(unreadMessagesCount);
        Paint paint = new Paint();
        int color = AppStyler.getColorForUnreadMessageOptionBarText();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        float ptsPaint = PxConverter.convertDpToPixel(8);
        paint.setTextSize(ptsPaint);

        Paint paint2 = new Paint();

        paint2.setColor(getColorForUnreadMessageOptionsBarCircle());
        paint2.setTextAlign(Paint.Align.CENTER);


        float centerY = 0;

        Canvas canvas= new Canvas(dest);


        // The badge circle's radius equals the text size, 8dp in pixels, and sits in the top-right
        // corner. At density 2 on a 64px-wide icon, radius is 16, the circle centre is (48,16),
        // and the text baseline is at y=20.
        float radius = ptsPaint;
        Paint paint3 = new Paint();
        canvas.drawBitmap(sourceBitmap,0,0,paint3);
        canvas.drawCircle(dest.getWidth() - radius, centerY + radius, radius, paint2);
        canvas.drawText(text, dest.getWidth() - radius, centerY + radius * 1.25f , paint);


        BitmapDrawable drawable1 = new BitmapDrawable(LibraryApplication.context.getResources(), dest);

        return drawable1;
    }
}
