/*
 * Builds a fixed lookup table once, in the static initializer, and exposes it as an unmodifiable
 * map, so callers can read it but any put or remove throws UnsupportedOperationException. Lookups
 * are exact, case-sensitive matches on the whole key. A key with a suffix, such as "Pacific
 * Standard Time (Mexico)", is a separate entry from "Pacific Standard Time". The class only holds
 * the map and cannot be instantiated.
 */
package com.zenvevia.amp.lib.schedule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the time zone names that the app domain setting "localtimezone" holds (the server's
 * Windows zone names) to Java zone ids. A name not listed maps to null, which TimeZone reads as
 * GMT.
 */
public class TimeZoneMap {

	/**
	 * Key is the server's zone name and the value is a Java zone id. get returns null both for
	 * unlisted names and for a null key.
	 */
	public static final Map<String, String> timeZoneMap;

	static {
		// Filled in a local HashMap and only published wrapped at the end, so no reference to the
		// mutable map escapes the initializer.
		Map<String, String> m = new HashMap<>();
		// The Etc/GMT ids use the POSIX sign convention, which is the reverse of the usual one:
		// Etc/GMT+12 is twelve hours behind UTC, matching a UTC−12 zone.
		m.put("Dateline Standard Time", "Etc/GMT+12");
		m.put("UTC-11", "Etc/GMT+11");
		m.put("Hawaiian Standard Time", "Pacific/Honolulu");
		m.put("Alaskan Standard Time", "America/Anchorage");
		m.put("Pacific Standard Time", "America/Los_Angeles");
		m.put("Pacific Standard Time (Mexico)", "America/Tijuana");
		m.put("US Mountain Standard Time", "America/Phoenix");
		m.put("Mountain Standard Time", "America/Denver");
		m.put("Mountain Standard Time (Mexico)", "America/Chihuahua");
		m.put("Central America Standard Time", "America/Guatemala");
		m.put("Central Standard Time", "America/Chicago");
		m.put("Central Standard Time (Mexico)", "America/Mexico_City");
		m.put("Canada Central Standard Time", "America/Regina");
		m.put("SA Pacific Standard Time", "America/Bogota");
		m.put("Eastern Standard Time", "America/New_York");
		m.put("US Eastern Standard Time", "America/Indianapolis");
		m.put("Venezuela Standard Time", "America/Caracas");
		m.put("Atlantic Standard Time", "America/Halifax");
		m.put("SA Western Standard Time", "America/La_Paz");
		m.put("Pacific SA Standard Time", "America/Santiago");
		m.put("Newfoundland Standard Time", "America/St_Johns");
		m.put("E. South America Standard Time", "America/Sao_Paulo");
		m.put("Argentina Standard Time", "America/Buenos_Aires");
		m.put("Greenland Standard Time", "America/Godthab");
		// Same inverted sign: a zone at UTC−02 is written Etc/GMT+2.
		m.put("UTC-02", "Etc/GMT+2");
		m.put("Azores Standard Time", "Atlantic/Azores");
		// Offset zero, with no daylight saving.
		m.put("UTC", "Etc/GMT");
		m.put("GMT Standard Time", "Europe/London");
		m.put("Greenwich Standard Time", "Atlantic/Reykjavik");
		m.put("W. Europe Standard Time", "Europe/Berlin");
		m.put("Central Europe Standard Time", "Europe/Budapest");
		m.put("Romance Standard Time", "Europe/Paris");
		m.put("Central European Standard Time", "Europe/Warsaw");
		m.put("W. Central Africa Standard Time", "Africa/Lagos");
		m.put("GTB Standard Time", "Europe/Bucharest");
		m.put("E. Europe Standard Time", "Europe/Chisinau");
		m.put("Egypt Standard Time", "Africa/Cairo");
		m.put("South Africa Standard Time", "Africa/Johannesburg");
		m.put("FLE Standard Time", "Europe/Kiev");
		m.put("Israel Standard Time", "Asia/Jerusalem");
		m.put("Turkey Standard Time", "Europe/Istanbul");
		m.put("Arab Standard Time", "Asia/Riyadh");
		m.put("Russian Standard Time", "Europe/Moscow");
		m.put("E. Africa Standard Time", "Africa/Nairobi");
		m.put("Iran Standard Time", "Asia/Tehran");
		m.put("Arabian Standard Time", "Asia/Dubai");
		m.put("Afghanistan Standard Time", "Asia/Kabul");
		m.put("Pakistan Standard Time", "Asia/Karachi");
		m.put("India Standard Time", "Asia/Calcutta");
		m.put("Nepal Standard Time", "Asia/Katmandu");
		m.put("Bangladesh Standard Time", "Asia/Dhaka");
		m.put("SE Asia Standard Time", "Asia/Bangkok");
		m.put("China Standard Time", "Asia/Shanghai");
		m.put("Singapore Standard Time", "Asia/Singapore");
		m.put("W. Australia Standard Time", "Australia/Perth");
		m.put("Taipei Standard Time", "Asia/Taipei");
		m.put("Tokyo Standard Time", "Asia/Tokyo");
		m.put("Korea Standard Time", "Asia/Seoul");
		m.put("Cen. Australia Standard Time", "Australia/Adelaide");
		m.put("AUS Central Standard Time", "Australia/Darwin");
		m.put("E. Australia Standard Time", "Australia/Brisbane");
		m.put("AUS Eastern Standard Time", "Australia/Sydney");
		m.put("West Pacific Standard Time", "Pacific/Port_Moresby");
		m.put("Tasmania Standard Time", "Australia/Hobart");
		m.put("Central Pacific Standard Time", "Pacific/Guadalcanal");
		m.put("New Zealand Standard Time", "Pacific/Auckland");
		m.put("Fiji Standard Time", "Pacific/Fiji");
		m.put("Tonga Standard Time", "Pacific/Tongatapu");
		// From here on the map can only be read.
		timeZoneMap = Collections.unmodifiableMap(m);
	}

	/**
	 * The class only holds the map, so it cannot be instantiated.
	 */
	private TimeZoneMap() {
	}
}
