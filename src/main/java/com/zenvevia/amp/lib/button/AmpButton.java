/*
 * Button whose background and text colors come from app domain settings. Each constructor builds a
 * pressed/regular StateListDrawable from two layered drawable resources recoloured with the
 * configured color strings, applies a border stroke from the settings, and then sets a
 * ColorStateList for the text. The public setBackground and setTextColor overloads let callers
 * apply their own color strings instead. When the button color setting is blank, the background is
 * left as the theme gave it.
 */
package com.zenvevia.amp.lib.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;

public class AmpButton extends Button
{
    public final static String BUTTON_COLOR_ADS = "buttoncolor";
    public final static String BUTTON_PRESSED_COLOR_ADS = "buttonpressedcolor";
    public final static String BUTTON_TEXT_COLOR_ADS = "buttontextcolor";
    public final static String BUTTON_PRESSED_TEXT_COLOR_ADS = "buttonpressedtextcolor";
    public final static String BUTTON_DISABLED_TEXT_COLOR_ADS = "buttondisabledtextcolor";
    /**
     * Disabled text color used when neither the setting nor the caller supplies one.
     */
    private final static String BUTTON_DISABLED_TEXT_COLOR_DEFAULT = "100,100,100,1.0";
    public static final String BUTTON_BORDER_COLOR_ADS = "buttonbordercolor";
    public static final String BUTTON_BORDER_WIDTH_ADS = "buttonborderwidth";
    /**
     * Alpha string passed with the pressed color to build the glow layer's color.
     */
    private final static String PRESSED_GLOW_ALPHA = "144";
    /**
     * Alpha string for the shadow stroke drawn around the fill layer.
     */
    private static final String BUTTON_SHADOW_ALPHA = "136";
    /**
     * In dp; converted to pixels before it is applied as the shadow stroke width.
     */
    private static final int STROKE_WIDTH = 10;

    public AmpButton(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        setupButtonBackground();
        setupTextColor();
    }

    public AmpButton(Context context) 
    {
        super(context);
        setupButtonBackground();
        setupTextColor();
    }

    public AmpButton(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        setupButtonBackground();
        setupTextColor();
    }
    
    protected void setupButtonBackground()
    {
        // The background is set first because setStrokeWidthAndColor inspects getBackground().
        // With the default 0 settings a zero-width stroke is applied.
        setBackground(getRegularBackground(), getPressedBackground());
        int borderColor = SettingsManager.getAppDomainSettingInt(BUTTON_BORDER_COLOR_ADS, 0);
        int borderWidth = SettingsManager.getAppDomainSettingInt(BUTTON_BORDER_WIDTH_ADS, 0);
        setStrokeWidthAndColor(borderWidth, borderColor);
    }
    
    /**
     * A plain GradientDrawable is stroked directly. For a StateListDrawable, the code strokes
     * children 0 and 1 of its shared constant state, which needs at least two children and nothing
     * happens unless the first one is a GradientDrawable.
     */
    protected void setStrokeWidthAndColor(int strokeWidth, int strokeColor)
    {
        if((getBackground() instanceof GradientDrawable)){
            ((GradientDrawable)(getBackground())).setStroke(strokeWidth, strokeColor);
        }else if((getBackground() instanceof StateListDrawable)){
            DrawableContainer.DrawableContainerState mDrawableContainerState = (DrawableContainer.DrawableContainerState) ((StateListDrawable)getBackground()).getConstantState();
            if(mDrawableContainerState != null)
            {
                Drawable[] mDrawableChildren = mDrawableContainerState.getChildren();
                if(!(mDrawableChildren[0] instanceof GradientDrawable)) return;
                GradientDrawable mSelectedDrawable = (GradientDrawable)mDrawableChildren[0];
                GradientDrawable mUnselectedDrawable = (GradientDrawable)mDrawableChildren[1];
            
                mSelectedDrawable.setStroke(strokeWidth, strokeColor);
                mUnselectedDrawable.setStroke(strokeWidth, strokeColor);
            }
        }
    }
    
    /**
     * Set the state transition background drawables
     * 
     * @param regularDrawable
     *            The drawable for the regular state (non-pressed, non-focused)
     * @param pressedDrawable
     *            The drawable for the pressed state
     */
    public void setBackground(Drawable regularDrawable, Drawable pressedDrawable) {
        // A null regular drawable leaves the current background untouched; a null pressed drawable
        // reuses the regular one.
        if (regularDrawable == null) {
            return;
        }
        if (pressedDrawable == null) {
            pressedDrawable = regularDrawable;
        }

        StateListDrawable listDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so pressed comes first. The enabled
        // and not-enabled entries both use the regular drawable, so every state has one.
        listDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
        listDrawable.addState(new int[] { android.R.attr.state_enabled }, regularDrawable);
        listDrawable.addState(new int[] { -android.R.attr.state_enabled }, regularDrawable);
        this.setBackgroundDrawable(listDrawable);
    }
    
    /**
     * Set gradient state transition background using color strings
     * @param colorString
     *            The color for the regular state
     * @param pressedColorString
     *            The color for the pressed state
     */
    public void setBackground(String colorString, String pressedColorString)
    {
        // A null or blank string gives a null drawable; a blank regular color makes the call
        // change nothing.
        Drawable regular = getRegularBackground(colorString);
        Drawable pressed = getPressedBackground(pressedColorString);
        setBackground(regular, pressed);
    }
    
    private Drawable getRegularBackground()
    {
        return getRegularBackground(SettingsManager.getAppDomainSetting(AmpButton.BUTTON_COLOR_ADS));
    }
    
    private Drawable getRegularBackground(String colorString)
    {
        if(colorString == null || colorString.trim().length() == 0) return null;
        /* setup regular background */
        Resources res = LibraryApplication.context.getResources();
        // mutate() keeps this recolouring from reaching other users of the same resource, whose
        // constant state is shared. Layers 2 and 3 are cast to GradientDrawable, so the resource
        // must have them at those indexes.
        LayerDrawable regularDrawable = (LayerDrawable)res.getDrawable(R.drawable.amp_button_background).mutate();
        GradientDrawable regularGradient = (GradientDrawable)regularDrawable.getDrawable(2);
        GradientDrawable borderGradient = (GradientDrawable)regularDrawable.getDrawable(3);
        setColors(colorString, regularGradient, borderGradient);
        return regularDrawable;
    }
    
    private Drawable getPressedBackground()
    {
        return getPressedBackground(SettingsManager.getAppDomainSetting(AmpButton.BUTTON_PRESSED_COLOR_ADS));
    }
    
    private Drawable getPressedBackground(String pressedColorString)
    {
        if(pressedColorString == null || pressedColorString.trim().length() == 0) return null;
        // setup pressed state
        Resources res = LibraryApplication.context.getResources();
        LayerDrawable pressedDrawable = (LayerDrawable)res.getDrawable(R.drawable.amp_button_background_pressed).mutate();
        // The pressed resource adds a highlight layer at index 0, tinted with the pressed color at
        // the glow alpha. Its fill and border layers sit one index higher than in the regular
        // resource, at 3 and 4.
        int highlightColor = ColorService.getColorInt(pressedColorString, PRESSED_GLOW_ALPHA);
        GradientDrawable highlightGradient = (GradientDrawable)pressedDrawable.getDrawable(0);
        highlightGradient.setColor(highlightColor);
        GradientDrawable regularGradient = (GradientDrawable)pressedDrawable.getDrawable(3);
        GradientDrawable borderGradient = (GradientDrawable)pressedDrawable.getDrawable(4);
        setColors(pressedColorString, regularGradient, borderGradient);
        return pressedDrawable;
    }
        
    /**
     * Set the colors for the custom drawables
     * 
     * @param colorString
     *            The color to use
     * @param regularGradient
     *            The side drawable, filled with the color
     * @param borderGradient
     *            The main drawable, filled with the color and given a shadow stroke
     */
    private void setColors(String colorString, GradientDrawable regularGradient, GradientDrawable borderGradient) {
        // Fill and border get the full color, while the stroke uses the same color at the shadow
        // alpha.
        int regularColor = ColorService.getColorInt(colorString);
        int borderColor = ColorService.getColorInt(colorString, BUTTON_SHADOW_ALPHA);
        
        regularGradient.setColor(regularColor);
        borderGradient.setColor(regularColor);
        borderGradient.setStroke((int)PxConverter.convertDpToPixel(STROKE_WIDTH), borderColor);
    }
    
    /* TEXT */
    private void setupTextColor()
    {
        // Any of these settings may be null; a null regular text color makes setTextColor leave
        // the text colors unchanged.
        String textColorString = SettingsManager.getAppDomainSetting(AmpButton.BUTTON_TEXT_COLOR_ADS);
        String pressedTextColorString = SettingsManager.getAppDomainSetting(AmpButton.BUTTON_PRESSED_TEXT_COLOR_ADS);
        String disabledTextColorString = SettingsManager.getAppDomainSetting(AmpButton.BUTTON_DISABLED_TEXT_COLOR_ADS);
          
        setTextColor(textColorString, pressedTextColorString, disabledTextColorString);
    }
    
    /**
     * Set the text color for all states
     * 
     * @param colorString
     *            The color to use for regular and focused states
     * @param pressedColorString
     *            The color to use for the pressed state
     */
    public void setTextColor(String colorString, String pressedColorString) {
        setTextColor(colorString, pressedColorString, null);
    }

    /**
     * Set the text colors for all states
     * 
     * @param colorString
     *            The color to use for regular and focused states
     * @param pressedColorString
     *            The color to use for the pressed state
     * @param disabledColorString
     *            The color to use for the disabled state
     */
    public void setTextColor(String colorString, String pressedColorString, String disabledColorString) {
        // A null pressed color falls back to the regular one; a null or empty disabled color falls
        // back to the built-in default.
        if (pressedColorString == null) {
            pressedColorString = colorString;
        }
        if (colorString != null) {
            int color = ColorService.getColorInt(colorString);
            int pressedColor = ColorService.getColorInt(pressedColorString);
            int disabledColor = (Utils.isNullOrEmpty(disabledColorString)) ? ColorService.getColorInt(BUTTON_DISABLED_TEXT_COLOR_DEFAULT) : ColorService.getColorInt(disabledColorString);
            // ColorStateList picks the first entry whose states all match, and the empty set last
            // catches everything else. So a focused button shows the pressed color, and a disabled
            // button that is pressed also shows the pressed color because that entry comes first.
            ColorStateList colorStateList = new ColorStateList(new int[][] { 
                    new int[] { android.R.attr.state_pressed }, 
                    new int[] { android.R.attr.state_focused }, 
                    new int[] { -android.R.attr.state_enabled }, 
                    new int[] { } }, 
                    new int[] { pressedColor, 
                    pressedColor, 
                    disabledColor, 
                    color });
            this.setTextColor(colorStateList);
        }
    }
}
