/*
 * Defines lowercase string tags for item kinds and a static check that accepts a type name, in any
 * letter case, if it matches one of the tags it tests. isValidType tests 30 of the 38 constants.
 * CHALLENGE, CHALLENGEOBJECTIVE, TUTORIAL, NEAREST_LOCATION_FINDER, USER_DATA_COLLECTION,
 * MESSAGEINBOX, SUBSCRIPTION_RSS_FEED and WEATHER are declared here but get false from it.
 */
package com.zenvevia.amp.lib.item;

public class ItemType
{
	//Public Static
		public final static String APP_LAUNCH = "applaunch";
		public final static String CHALLENGE = "challenge";
		public final static String CHALLENGEOBJECTIVE = "challengeobjective";
		public final static String CUSTOM_CONTENT_POINTER = "customcontentpointer";
		public final static String FORM = "form";
		public final static String FRIEND_FINDER = "friendfinder";
		public final static String HEADER = "header";
		public final static String LOCATION = "location";
		public final static String LOGIN_SCREEN = "loginscreen";
		public final static String MAP = "map";
		public final static String MEDIA = "media";
		public final static String MEMBER_CARD = "membercard";
		public final static String MENU = "menu";
		public final static String MY_SCHEDULE = "myschedule";
		public final static String PAGE = "page";
		public final static String POINT_OF_INTEREST = "pointofinterest";
		public final static String POSTCARD = "postcard";
		public final static String PROFILE = "profile";
		public final static String QR_CODE_SCANNER = "qrcodescanner";
		public final static String RSS_FEED = "rssfeed";
		public final static String SCHEDULE = "schedule";
		public final static String SCORE_CARD = "scorecard";
		public final static String SETTINGS = "settings";
		public final static String SURVEY = "survey";
		public final static String TOUR = "tour";
		public final static String TWITTER = "twitter";
		public final static String URL = "url";
		public final static String SCHEDULE_VIEW = "scheduleview";
		public final static String EVENT = "event";
		public final static String TUTORIAL = "tutorial";
		public final static String NEAREST_LOCATION_FINDER = "nearestlocationfinder";
		public final static String USER_DATA_COLLECTION = "userdatacollection";
		public final static String MESSAGEINBOX = "messageinbox";
		public final static String SUBSCRIPTION_RSS_FEED = "subscriptionrssfeed";
		public final static String KEYWORD_GROUP = "keywordgroup";
		public final static String SEARCH = "search";
		public final static String MIXEDMENU = "mixedmenu";
		public final static String WEATHER = "weather";
	//Public
		public static boolean isValidType(String itemType)
		{
			// Lowercasing first lets mixed-case input match, so "RssFeed" is accepted as
			// "rssfeed". A null argument throws NullPointerException here instead of returning
			// false.
			String type = itemType.toLowerCase();
			
			if(type.equals(APP_LAUNCH)){return true;}
			if(type.equals(CUSTOM_CONTENT_POINTER)){return true;}
			if(type.equals(EVENT)){return true;}
			if(type.equals(FORM)){return true;}
			if(type.equals(FRIEND_FINDER)){return true;}
			if(type.equals(HEADER)){return true;}
			if(type.equals(KEYWORD_GROUP)){return true;}
			if(type.equals(LOCATION)){return true;}
			if(type.equals(LOGIN_SCREEN)){return true;}
			if(type.equals(MAP)){return true;}
			if(type.equals(MEMBER_CARD)){return true;}
			if(type.equals(MEDIA)){return true;}
			if(type.equals(MENU)){return true;}
			if(type.equals(MY_SCHEDULE)){return true;}
			if(type.equals(PAGE)){return true;}
			if(type.equals(POINT_OF_INTEREST)){return true;}
			if(type.equals(POSTCARD)){return true;}
			if(type.equals(PROFILE)){return true;}
			if(type.equals(QR_CODE_SCANNER)){return true;}
			if(type.equals(RSS_FEED)){return true;}
			if(type.equals(SCHEDULE)){return true;}
			if(type.equals(SCHEDULE_VIEW)){return true;}
			if(type.equals(SCORE_CARD)){return true;}
			if(type.equals(SEARCH)){return true;}
			if(type.equals(SETTINGS)){return true;}
			if(type.equals(SURVEY)){return true;}
			if(type.equals(TOUR)){return true;}
			if(type.equals(TWITTER)){return true;}
			if(type.equals(URL)){return true;}
			if(type.equals(MIXEDMENU)){return true;}
			
			// Anything that matched no test ends here, including the eight declared tags that are
			// not tested above.
			return false;
		}
}
