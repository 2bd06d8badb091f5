package com.zenvevia.amp.lib.map.gps_map.trail;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX Handler for getting data about styles in KML
 */
public class NavigationStyleSaxHandler extends DefaultHandler {

	private final static String TAG = "NavigationStyleSaxHandler";

	private NavigationStyle currentStyle;
	private boolean in_styletag = false;
	private boolean in_labelstyletag = false;
	private boolean in_colortag = false;
	private boolean in_scaletag = false;
	private boolean in_linestyletag = false;
	private boolean in_widthtag = false;
	private boolean in_polystyletag = false;
	private boolean in_outlinestyletag = false;
	private StringBuffer buffer;

	/**
	 * Keyed by Style id so placemark styleUrls, stored without '#', can find their style. A later
	 * Style with the same id replaces the earlier one.
	 */
	private Map<String, NavigationStyle> navStyleList = new HashMap<String, NavigationStyle>();

	public Map<String, NavigationStyle> getParsedData() {
		return navStyleList;
	}

	@Override
	public void startDocument() throws SAXException {
		// Initialize the list.
		navStyleList = new HashMap<String, NavigationStyle>();
	}

	@Override
	public void endDocument() throws SAXException {
	}

	/**
	 * This method is called every time a start tag is found. When we find a new style element, initialize it accordingly.
	 */
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		if (localName.equals("Style")) {
			in_styletag = true;
			currentStyle = new NavigationStyle();
			// An inline Style may have no id attribute; getValue then returns null and the id
			// stays null.
			currentStyle.setId(atts.getValue("id") == null ? null : atts.getValue("id").trim());
			Log.d(TAG, "id value:" + atts.getValue("id"));
		}
		else if (localName.equals("LabelStyle")) {
			in_labelstyletag = true;
			// Sub-styles attach to the current Style, so they must appear inside a Style element.
			currentStyle.setLabelStyle(new NavigationStyle.LabelStyle());
		}
		else if (localName.equals("LineStyle")) {
			in_linestyletag = true;
			currentStyle.setLineStyle(new NavigationStyle.LineStyle());
		}
		else if (localName.equals("PolyStyle")) {
			in_polystyletag = true;
			currentStyle.setPolyStyle(new NavigationStyle.PolyStyle());
		}
		else if (localName.equals("color")) {
			in_colortag = true;
			buffer = new StringBuffer();
		}
		else if (localName.equals("scale")) {
			in_scaletag = true;
			buffer = new StringBuffer();
		}
		else if (localName.equals("width")) {
			in_widthtag = true;
			buffer = new StringBuffer();
		}
		else if (localName.equals("outline")) {
			in_outlinestyletag = true;
			buffer = new StringBuffer();
		}
	}

	/**
	 * This method is called every time an end tag is found. If the tag ends a property of the style, then use it together with the data we have collected to set it's value.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

		/* If the current element is a Style then store the finished nav style. */
		if (localName.equals("Style")) {
			in_styletag = false;
			navStyleList.put(currentStyle.getId(), currentStyle);
		}
		else if (localName.equals("LabelStyle")) {
			in_labelstyletag = false;
		}
		else if (localName.equals("LineStyle")) {
			in_linestyletag = false;
		}
		else if (localName.equals("PolyStyle")) {
			in_polystyletag = false;
		}
		else if (localName.equals("color")) {
			// A color goes to whichever sub-style is open; a color outside all three is dropped.
			if (in_labelstyletag) {
				currentStyle.getLabelStyle().setColor(buffer.toString().trim());
			}
			else if (in_linestyletag) {
				currentStyle.getLineStyle().setColor(buffer.toString().trim());
			}
			else if (in_polystyletag) {
				currentStyle.getPolyStyle().setColor(buffer.toString().trim());
			}
			in_colortag = false;
		}
		// convert buffer to float
		else if (localName.equals("scale")) {
			in_scaletag = false;
			// scale is read only into an open LabelStyle; scale elsewhere is dropped. parseFloat throws
			// NumberFormatException on text that is not a number.
			if (in_labelstyletag) {
				currentStyle.getLabelStyle().setScale(Float.parseFloat(buffer.toString().trim()));
			}
		}
		else if (localName.equals("width")) {
			in_widthtag = false;
			currentStyle.getLineStyle().setWidth(Float.parseFloat(buffer.toString().trim()));
		}
		else if (localName.equals("outline")) {
			in_outlinestyletag = false;
			// Only "true", in any case, gives true; any other text, including "1", gives false.
			currentStyle.getPolyStyle().setOutline(Boolean.parseBoolean(buffer.toString().trim()));
		}
	}

	/**
	 * This method is called when character data is found between tags.
	 */
	@Override
	public void characters(char ch[], int start, int length) {
		// Text is appended between all tags. Only the color, scale, width and outline start tags
		// reset the buffer, so each of those values reads just its own text.
		if (buffer == null) {
			buffer = new StringBuffer();
		}
		buffer.append(ch, start, length);
	}
}
