package com.zenvevia.amp.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Drawing helpers shared by the screens.
 */
public final class UIUtils {

	private static final String TITLEBAR_FONT_COLOR_ADS = "titlebarfontcolor";

	private UIUtils() {
	}

	/**
	 * Colours the action bar's title and overflow button with the app domain's title bar font
	 * colour.
	 */
	public static void styleActionBar(AppCompatActivity activity) {
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar == null) {
			return;
		}
		int color = AppStyler.getColorFromAdsField(TITLEBAR_FONT_COLOR_ADS, AppStyler.NO_COLOR_DEFINED);
		if (color == AppStyler.NO_COLOR_DEFINED) {
			return;
		}
		CharSequence title = actionBar.getTitle() != null ? actionBar.getTitle() : activity.getTitle();
		if (title != null) {
			SpannableString styled = new SpannableString(title.toString());
			styled.setSpan(new ForegroundColorSpan(color), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setTitle(styled);
		}
		AppStyler.setOverflowButtonColor(activity);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Blurs a copy of the bitmap, first scaled by {@code scale}, with a box blur of the given
	 * radius run twice over rows and columns.
	 *
	 * @return the blurred copy, or null when the radius is below 1
	 */
	public static Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
		if (radius < 1) {
			return null;
		}
		int width = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
		int height = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
		Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false)
				.copy(Bitmap.Config.ARGB_8888, true);

		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] buffer = new int[pixels.length];
		for (int pass = 0; pass < 2; pass++) {
			boxBlur(pixels, buffer, width, height, radius, true);
			boxBlur(buffer, pixels, width, height, radius, false);
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * One box-blur pass along rows (horizontal) or columns, averaging each channel over the
	 * pixels within the radius that lie inside the image.
	 */
	private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
		int lines = horizontal ? height : width;
		int length = horizontal ? width : height;
		for (int line = 0; line < lines; line++) {
			long a = 0, r = 0, g = 0, b = 0;
			int count = 0;
			for (int i = 0; i <= Math.min(radius, length - 1); i++) {
				int p = in[index(line, i, width, horizontal)];
				a += Color.alpha(p); r += Color.red(p); g += Color.green(p); b += Color.blue(p);
				count++;
			}
			for (int i = 0; i < length; i++) {
				out[index(line, i, width, horizontal)] = Color.argb((int) (a / count), (int) (r / count),
						(int) (g / count), (int) (b / count));
				int leaving = i - radius;
				if (leaving >= 0) {
					int p = in[index(line, leaving, width, horizontal)];
					a -= Color.alpha(p); r -= Color.red(p); g -= Color.green(p); b -= Color.blue(p);
					count--;
				}
				int entering = i + radius + 1;
				if (entering < length) {
					int p = in[index(line, entering, width, horizontal)];
					a += Color.alpha(p); r += Color.red(p); g += Color.green(p); b += Color.blue(p);
					count++;
				}
			}
		}
	}

	private static int index(int line, int i, int width, boolean horizontal) {
		return horizontal ? line * width + i : i * width + line;
	}
}
