package com.zenvevia.amp.lib.color;

import android.graphics.Color;

import com.zenvevia.amp.lib.util.LOG;

/**
 * Static helpers that turn "r,g,b" or "r,g,b,a" strings, with alpha as a 0-1 fraction, into
 * Android color ints and hex strings.
 */
public class ColorService {

		/**
		 * Get the color from a given string in the format of RGB or RGBA(each
		 * value is separated by a ","). I.E.   "r,g,b" or "r,g,b,a"
		 * 
		 * @param colorString <String> Properly formatted string to get the color from
		 * 
		 * @return colorInt <int> The integer representing the color
		 * */
		public static int getColorInt(String colorString) {
			return getColorInt(colorString, null);
		}
		
		/**
		 * Returns the int representing a given color, the string should be given in the format 
		 * of RGB or RGBA, the Alpha should be given as a 0-1 value
		 *    i.e. "255,255,255" (if no alpha is passed in, the color will be full alpha)
		 *         "255,255,255,0" - invisible
		 *         "255,255,255,1" - solid
		 *         "255,255,255,.5" 
		 *         
		 * @param colorString <String> The string passed in the format of RGB or RGBA
		 * @param Alpha <String> The alpha value in the range of 0-1, overrides the alpha in colorString
		 * 
		 * @return <int> The int value representing the color (black if the string is invalid)
		 */
		public static int getColorInt(String colorString, String Alpha){
			// Black is returned for null input, fewer than three parts, or any parse error.
			int colorInt = Color.BLACK;
			
			try {
				if (colorString != null) {
					String[] color = colorString.trim().split(",");
					
					if (color.length >= 3) {
						int alpha;
						int red = 0;
						int green = 0;
						int blue = 0;
						
						// Empty parts become 0: ",128,255" gives red 0, green 128, blue 255.
						red = (color[0] != null && color[0].length() > 0) ? Integer.parseInt(color[0].trim()) : 0;
						green = (color[1] != null && color[1].length() > 0) ? Integer.parseInt(color[1].trim()) : 0;
						blue = (color[2] != null && color[2].length() > 0) ? Integer.parseInt(color[2].trim()) : 0;
						
						// An explicit Alpha argument wins over a fourth part in the string.
						if (Alpha==null && color.length>=4) {
							Alpha = color[3].trim();
						}
						if (Alpha != null && Alpha.length() != 0) { //alpha is 0-1
							// The fraction is scaled and truncated: "0.5" gives 127, "1" gives
							// 255.
							alpha = (int) (255 * Float.parseFloat(Alpha));
						} else { // full alpha
							alpha = 255;
						}
				
						colorInt = Color.argb(alpha, red, green, blue);
					} else {
						LOG.INSTANCE.e("Invalid colors");
					}
				}
			} catch (Exception e) {
				LOG.INSTANCE.e("Invalid colors. Thrown exception: ", e);
			}	
			
			return colorInt;
		}
		
		/**
		 * Formats a hex string from a given integer color and Alpha value
		 * @param rgbaColor = RGB or RGBA formatted (the 4th value is the alpha value)
		 * @param ignoreAlpha = Ignore the alpha, even if there is an alpha value provided
		 * 
		 * @return <String> the Hex formatted string
		 * */
		public static String getColorHex(String rgbaColor, boolean ignoreAlpha) {
			int red;
			int green;
			int blue;
			int alpha;
			String hex = "000000";
			boolean spaceAlphaInColor = false;

			if (rgbaColor != null) {
				
				// Unlike getColorInt, this does not trim the string or catch errors. Fewer than
				// three parts, or non-numeric parts, throw to the caller.
				String[] color = rgbaColor.split(",");
				
				red = Integer.parseInt(color[0]);
				green = Integer.parseInt(color[1]);
				blue = Integer.parseInt(color[2]);
				
				if(color.length == 4) {
					alpha = (int) (255 * Float.parseFloat(color[3]));
					spaceAlphaInColor = true;
				} else {
					alpha = 0;
					spaceAlphaInColor = false;
				}
				
				if (ignoreAlpha ? false : spaceAlphaInColor) {
					Integer A = new Integer(Integer.valueOf(String.valueOf(red),16));
					Integer B = new Integer(Integer.valueOf(String.valueOf(green),16));

					Integer C = new Integer(Integer.valueOf(String.valueOf(blue),16));
					Integer D = new Integer(Integer.valueOf(String.valueOf(alpha),16));
					
					Integer.toHexString(A);
					Integer.toHexString(B);
					Integer.toHexString(C);
					Integer.toHexString(D);
					
					// Alpha is the most significant 8 bits, and so on.
					
					Integer hexColorWithAlpha = Color.argb(alpha, red, green, blue);

					// With nonzero alpha all eight digits print as AARRGGBB: "255,0,0,1" gives
					// #FFFF0000. With alpha 0 the leading zeros are kept: #00FF0000.
					hex = String.format("#%08X", hexColorWithAlpha);
				
				} else {
					// The mask drops alpha and leaves RRGGBB: "0,128,255" gives #0080FF.
					hex = String.format("#%06X", (0xFFFFFF & Color.rgb(red, green, blue)));
				}
				
				LOG.INSTANCE.d("hex=" + hex);

				return hex;
			}

			return hex;
		}
		
		/**
		 * Formats a hex-formatted string from an integer
		 * @param colorPassed = the color int
		 * @return <String> the Hex formatted string of the passed in color, without alpha
		 */
		public static String getColorHex(int colorPassed) {
			// Alpha is masked off, so 0x800000FF gives #0000FF.
			String hex = String.format("#%06X", (0xFFFFFF & colorPassed));

			return hex;
		}
		
		public static int getDarkerColor(String rgbString) {
			// The default darkens by 0.6, keeping 40% of the brightness.
			return getDarkerColor(rgbString,0.6f);
		}
		
		/**
		 * Gets the int that represents a stored color's darker value.
		 * In a HSV color scheme, all we need to do to make a color darker
		 * is reduce the V/B - Value/Brightness by a percentage.
		 * @param rgbString the color in the format of RGB or RGBA
		 * @param darkPercent the fraction (0-1) to reduce the brightness by
		 * @return the darker color int
		 */
		public static int getDarkerColor(String rgbString, float darkPercent) {
			float vDecreaseBy = darkPercent;
			float[] hsv = new float[3];
			int oldColor, newColor; 

			// darkPercent is clamped to 0-1, so the brightness never goes negative or rises.
			if (vDecreaseBy < 0) { vDecreaseBy=0; }
			if (vDecreaseBy > 1) { vDecreaseBy=1; }

			oldColor = getColorInt(rgbString);
			Color.colorToHSV(oldColor, hsv);
			// Brightness 1.0 with 0.6 becomes 0.4; hue and saturation are kept.
			hsv[2] *= (1-vDecreaseBy);
			newColor = Color.HSVToColor(hsv);
			
			return newColor;
		}
		
	}
