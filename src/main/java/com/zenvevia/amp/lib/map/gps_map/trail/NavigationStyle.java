/*
 * Plain holder for one parsed KML style. The outer object keeps the id and one optional nested
 * object for each kind of style. Each nested class keeps a colour string and one value specific to
 * its kind. Nothing is computed here. A sub-style that was never set stays null, so readers must
 * check for null before use. The defaults below apply only inside a sub-style that exists.
 */
package com.zenvevia.amp.lib.map.gps_map.trail;

/**
 * A KML &lt;Style&gt;: its id and the label, line and polygon styles it sets. Colours are KML hex
 * strings (aabbggrr).
 */
public class NavigationStyle {

	private String id;
	private LabelStyle labelStyle;
	private LineStyle lineStyle;
	private PolyStyle polyStyle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public LabelStyle getLabelStyle() {
		return labelStyle;
	}

	public void setLabelStyle(LabelStyle labelStyle) {
		this.labelStyle = labelStyle;
	}

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}

	public PolyStyle getPolyStyle() {
		return polyStyle;
	}

	public void setPolyStyle(PolyStyle polyStyle) {
		this.polyStyle = polyStyle;
	}

	public static class LabelStyle {
		private String color;
		/**
		 * Scale 1 is the value kept when the style gives no scale.
		 */
		private float scale = 1f;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public float getScale() {
			return scale;
		}

		public void setScale(float scale) {
			this.scale = scale;
		}
	}

	public static class LineStyle {
		private String color;
		/**
		 * Width 1 is the value kept when the line style gives no width.
		 */
		private float width = 1f;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public float getWidth() {
			return width;
		}

		public void setWidth(float width) {
			this.width = width;
		}
	}

	public static class PolyStyle {
		private String color;
		/**
		 * Outline starts true, so a polygon style that never sets it reports an outline.
		 */
		private boolean outline = true;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public boolean isOutline() {
			return outline;
		}

		public void setOutline(boolean outline) {
			this.outline = outline;
		}
	}
}
