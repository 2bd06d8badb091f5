package com.zenvevia.amp.lib.map.gps_map.trail;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * NavigationSaxHandler is a custom SAXHandler to retrieve KML navigation element data
 */
public class NavigationSaxHandler extends DefaultHandler
{

	// Flags for identifying when we're within certain KML tags
	private boolean in_placemarktag = false;
	private boolean in_styletag = false;
	private boolean in_nametag = false;
	private boolean in_descriptiontag = false;
	private boolean in_coordinatestag = false;
	private boolean in_valuetag = false;
	private StringBuilder buffer;
	private String currentAttribute;

	// Working variables used during KML parsing.
	private NavigationDataSet currentDataSet;
	private String currentLineString;
	private List<NavigationDataSet> navigationDataSet = new ArrayList<NavigationDataSet>();
	// Data sets of enclosing folders (or the document) that resume when a nested folder closes.
	private List<NavigationDataSet> openDataSets = new ArrayList<NavigationDataSet>();

	/**
	 * Holds the sets from the last parse only, because startDocument replaces the list.
	 */
	public List<NavigationDataSet> getParsedData()
	{
		return navigationDataSet;
	}

	@Override
	public void startDocument() throws SAXException
	{
		navigationDataSet = new ArrayList<NavigationDataSet>();
	}

	@Override
	public void endDocument() throws SAXException
	{
		// Nothing to do
	}

	/**
	 * This method is called every time a start tag is found. When we find a new trail node. Initialize all instance variables.
	 */
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{

		// If the current element is a trail folder then create a new NavigationDataSet.
		if (localName.equalsIgnoreCase("folder"))
		{
			// Each folder starts a new data set, which is added to the results when the folder
			// closes.
			if (currentDataSet != null)
			{
				openDataSets.add(currentDataSet);
			}
			currentDataSet = new NavigationDataSet();
		}
		// If the current element is a Placemark, create a new Placemark to
		// hold the data we're about to read.
		else if (localName.equals("Placemark"))
		{
			in_placemarktag = true;
			// Placemarks outside any folder share one data set, which is added when </kml> closes.
			if (currentDataSet == null)
			{
				currentDataSet = new NavigationDataSet();
			}
			currentDataSet.setCurrentPlacemark(new Placemark());
		}
		// Flag if we're processing a Placemark name/description or Style.
		else if (localName.equals("name"))
		{
			in_nametag = true;
			buffer = new StringBuilder();
		}
		else if (localName.equals("description"))
		{
			in_descriptiontag = true;
		}
		else if (localName.equals("styleUrl"))
		{
			in_styletag = true;
		}
		// start collecting coordinate text
		else if (localName.equalsIgnoreCase("coordinates"))
		{
			// Coordinate text can arrive over several characters() calls, so it is collected until
			// the end tag.
			buffer = new StringBuilder();
			in_coordinatestag = true;
		}
		// check <data name=""> and get name attribute
		else if (localName.equalsIgnoreCase("data"))
		{
			// Only a non-blank name replaces currentAttribute; otherwise the previous name is used
			// for the next value.
			String s = atts.getValue("name");
			if (s != null && s.trim().length() > 0)
			{
				currentAttribute = s.trim();
			}
		}
		// check for <value> tag (associated with data name attribute)
		else if (localName.equalsIgnoreCase("value"))
		{
			in_valuetag = true;
			buffer = new StringBuilder();
		}
	}

	/**
	 * This method is called every time an end tag is found. If the tag ends a property of the trail, then use it together with the data we have collected to set it's value.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{

		// If we've reached the end of a trail, add it to the findings

		if (localName.equals("kml"))
		{
			// After the outermost folder closes currentDataSet is null, so a set already added by
			// its folder is not added again.
			if (currentDataSet != null)
			{
				navigationDataSet.add(currentDataSet);
			}
		}
		else if (localName.equalsIgnoreCase("folder"))
		{
			navigationDataSet.add(currentDataSet);
			currentDataSet = openDataSets.isEmpty() ? null : openDataSets.remove(openDataSets.size() - 1);
		}
		else if (localName.equals("Placemark"))
		{
			in_placemarktag = false;
			// A placemark titled exactly "Route" is kept as the route instead of joining the
			// placemark list.
			if ("Route".equals(currentDataSet.getCurrentPlacemark().getTitle())){
				currentDataSet.setRoutePlacemark(currentDataSet.getCurrentPlacemark());
			}
			else{
				currentDataSet.addCurrentPlacemark();
			}
			// Runs on the same placemark object just stored, so the stored placemark gets its
			// points.
			currentDataSet.getCurrentPlacemark().createPoints();
		}
		// If we've reached the end of an name, description or style tag.
		else if (localName.equals("name"))
		{
			in_nametag = false;
			if (in_placemarktag && buffer.length() > 0)
			{
				currentDataSet.getCurrentPlacemark().setTitle(buffer.toString());
			}
		}
		else if (localName.equals("description"))
		{
			in_descriptiontag = false;
		}
		// If we've reached the end of a line string tag then add it to the Placemark.
		else if (localName.equals("LineString"))
		{
			// Uses the text saved when </coordinates> closed, so the coordinates must end before
			// their LineString.
			currentDataSet.getCurrentPlacemark().addLineString(currentLineString);
			currentLineString = null;
		}
		// If we've reached the end of a linear ring tag then add it to the Placemark.
		else if (localName.equals("LinearRing"))
		{
			currentDataSet.getCurrentPlacemark().addLinearRing(currentLineString);
			currentLineString = null;
		}
		// If we've reached the end of a styleUrl tag.
		else if (localName.equals("styleUrl"))
		{
			in_styletag = false;
		}
		// end of a point tag is ignored
		else if (localName.equals("point"))
		{
		}
		// check for end of coordinates (includes lat, lng)
		else if (localName.equalsIgnoreCase("coordinates"))
		{
			in_coordinatestag = false;
			currentLineString = buffer.toString().trim();
		}
		// check for end of value tag
		else if (localName.equalsIgnoreCase("value"))
		{
			in_valuetag = false;
			// now set the attribute value in the hashmap
			if (currentDataSet != null && currentDataSet.getCurrentPlacemark() != null && currentAttribute != null)
			{
				currentDataSet.getCurrentPlacemark().addExtendedData(currentAttribute, buffer.toString().trim());
				// The buffer is reset only when the value was stored.
				buffer = new StringBuilder();
			}
		}
	}

	/**
	 * This method is called when character data is found between tags. If were processing a name, description or style associate it with the current polygon for saving later.
	 */
	@Override
	public void characters(char ch[], int start, int length)
	{
		if (in_nametag && in_placemarktag)
		{
			if (currentDataSet.getCurrentPlacemark() == null)
			{
				currentDataSet.setCurrentPlacemark(new Placemark());
			}
			// Name text can arrive over several calls, so it is collected until the end tag.
			buffer.append(ch, start, length);
		}
		else if (in_descriptiontag && currentDataSet != null)
		{
			// Description text is not stored; this only makes sure a placemark exists.
			if (currentDataSet.getCurrentPlacemark() == null)
			{
				currentDataSet.setCurrentPlacemark(new Placemark());
			}
		}
		else if (in_styletag && in_placemarktag)
		{
			if (currentDataSet.getCurrentPlacemark() == null)
			{
				currentDataSet.setCurrentPlacemark(new Placemark());
			}
			String s = new String(ch, start, length);
			// Drops the leading '#' so the value matches the Style id keys from
			// NavigationStyleSaxHandler.
			if (s.startsWith("#"))
			{
				s = s.substring(1);
			}
			currentDataSet.getCurrentPlacemark().setStyleUrl(s.trim());
		}
		else if (in_placemarktag)
		{
			if (currentDataSet.getCurrentPlacemark() == null)
			{
				currentDataSet.setCurrentPlacemark(new Placemark());
			}
		}
		// Checked apart from the chain above, so coordinate and value text is buffered whatever
		// placemark flags are set.
		if (in_coordinatestag)
		{
			buffer.append(ch, start, length);
		}
		else if (in_valuetag)
		{
			buffer.append(ch, start, length);
		}
	}
}
