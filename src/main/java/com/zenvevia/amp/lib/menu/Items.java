package com.zenvevia.amp.lib.menu;

/**
 * One page of a rotating image menu, as its configuration JSON gives it: the page type
 * ("adunit" or "applink"), its data (ad unit id or image URL) and the link to open.
 */
public class Items {

	public String type;
	public String data;
	public String navigationUrl;

	@Override
	public String toString() {
		return "Items{type=" + type + ", data=" + data + ", navigationUrl=" + navigationUrl + "}";
	}
}
