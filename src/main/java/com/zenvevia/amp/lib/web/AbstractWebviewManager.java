package com.zenvevia.amp.lib.web;

import com.zenvevia.amp.lib.LibraryApplication;
import com.google.android.youtube.player.YouTubeIntents;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

/**
 * Subclasses supply the head, the body prefix, image caching, download start and file saving. This
 * class rewrites the HTML around them.
 */
public abstract class AbstractWebviewManager {

	public WebviewManagerDelegate delegate;
	
	public String mHtmlContent;
	private int mItemId;

	public AbstractWebviewManager(int itemId) {
		mItemId = itemId;
	}

	public String loadHtmlAndSaveLocally(WebviewManagerDelegate act, String html,
			boolean shouldSaveHTML, String itemType) {
		delegate = act;
		
		// Jsoup doesn't handle a bare '%' that isn't followed by a digit or '*'
		// (e.g. in in-line styles), so convert it to the html entity code &#37;
		Pattern p = Pattern.compile("%(?![0-9*])");
		// For example, "width:100%;" becomes "width:100&#37;;", while "%20" and "%*" stay as they
		// are.
		html = p.matcher(html).replaceAll("&#37;");
	
		Document doc = Jsoup.parseBodyFragment(html);
		// Script and style contents are not entity-decoded, so put their '%' back.
		for (Element raw : doc.select("script, style")) {
			for (DataNode data : raw.dataNodes()) {
				data.setWholeData(data.getWholeData().replace("&#37;", "%"));
			}
		}

		Element head = getHtmlHead();
		if(head != null)
		{
			// A non-null head from the subclass replaces the parsed head entirely.
			doc.head().replaceWith(head);
		}
		
		Element body = doc.body();

		// Set the body style to avoid accidental user interaction and inappropriate layout positioning in webview
		String bodyStyle = getBodyStyle();
		// This overwrites any inline style the body already had.
		body.attr("style", bodyStyle);
		
		Node bodyBeginning = getBodyBeginning(itemType);
		if(bodyBeginning != null){
			body.prependChild(bodyBeginning);
		}
		
		// The element list is a snapshot taken once. Replacement markup inserted below is not
		// walked, but the prepended body prefix is.
		Elements elements = doc.getAllElements();
		for (Element element : elements) {
			if (element.tag().equals(Tag.valueOf("body"))) {
				continue;
			}
			
			// First let's handle YouTube elements
			if (element.tag().equals(Tag.valueOf("object"))) {
				// Replace the object with a YouTube link/player or a play button, based on its embedded source
				this.handleYouTubeObject(element);
			} else if (element.tag().equals(Tag.valueOf("embed"))) {
				// Replace the embed with a YouTube link/player or a play button, based on its source
				this.handleYouTubeEmbed(element);
			}
			// NOW, LET'S HANDLE IMAGES
			else if (element.tag().equals(Tag.valueOf("img"))) {
				this.handleCachedImageOrNewImageDownload(
						element, false);
			} 
		}
		
		//handle images defined in styles
		Elements styleWithImages = doc.getElementsByAttributeValueContaining("style", "background-image:url");
		// Matching is a raw substring test, so "background-image: url" with a space is not caught.
		// An element matching both patterns is handled twice.
		for(Element element:styleWithImages){
			this.handleCachedImageOrNewImageDownload(
					element, true);
		}
		styleWithImages = doc.getElementsByAttributeValueContaining("style", "background:url");
		for(Element element:styleWithImages){
			this.handleCachedImageOrNewImageDownload(
					element,true);
		}
		
		// Finally, save the updated content locally if requested
		if(shouldSaveHTML){
			// The saved HTML is the same serialization that is returned, written before image
			// downloads start.
			saveFile(mItemId, doc.outerHtml());
		}
		
		this.startImageDownloads();
		
		return (mHtmlContent = doc.outerHtml());
	}

	private void handleYouTubeObject(Element element) {
		// Find embed element inside object, if present
		Elements embeds = element.getElementsByTag("embed");
		Element newElement = null;
		for (Element embed : embeds) {
			String srcValue = embed.attr("src");
			if (srcValue == null) continue;
			
			// getYouTubeString never returns null, so the first embed reached always decides the
			// replacement.
			newElement = this.getYouTubeString(srcValue);
			if (newElement != null) {
				break;
			}
		}
		
		if (newElement != null) {
			element.replaceWith(newElement);				
		}
	}

	private void handleYouTubeEmbed(Element element) {
		// The element should be the embed element
		String srcValue = element.attr("src");
		if (srcValue == null) return;
		
		Element newElement = this.getYouTubeString(srcValue);		
		
		if (newElement != null) {
			element.replaceWith(newElement);
		}
	}

	private Element getYouTubeString(String src) {
		if (src.contains("http://www.youtube.com/") || src.contains("https://www.youtube.com/")) {
			String videoId = getYouTubeVideoId(src);
			
			String newSource = "";
			Element newBody;
			
			// The inline iframe is used only when neither the YouTube app nor any player for its
			// intent is available. Otherwise a link and thumbnail are shown.
			if (!YouTubeIntents.isYouTubeInstalled(LibraryApplication.context) && 
					!YouTubeIntents.canResolvePlayVideoIntent(LibraryApplication.context)) {
				newSource = "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%; padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"\" frameborder=\"0\">\n</iframe>";
				newBody = Jsoup.parseBodyFragment(newSource).body();
				// Values are set as attributes after parsing, so jsoup escapes them instead of
				// splicing them into markup.
				newBody.select("iframe").attr("src", "http://www.youtube.com/embed/"+videoId+"?fs=0");
			} else {
				// For example, ".../v/abc" becomes ".../embed/abc".
				String url = src.replace("youtube.com/v/", "youtube.com/embed/");
				String imgUrl = "http://img.youtube.com/vi/"+videoId+"/0.jpg";
				newSource = "<a width='100%' style='text-align:center' href=\"\">[YouTube video - Tap to view]</a><br>"+
	            			"<a href=\"\"><img width=\"100%\" src=\"\"></a>";
				newBody = Jsoup.parseBodyFragment(newSource).body();
				newBody.select("a").attr("href", url);
				newBody.select("img").attr("src", imgUrl);
			}
		
			return newBody;
		} else {
			String newSource = 
					"<button style='padding: 5px;background-color: White;width: 150px;text-align: center;'>" +
						"<img src=\"http://media.example/5/audio.png\"></a>" +
						"<div style='color: Black;'>Play</div></button>";
			Element newBody = Jsoup.parseBodyFragment(newSource).body();
			// Escaping keeps quotes, backslashes, angle brackets and line breaks in src from
			// ending the JS string or the attribute.
			newBody.select("button").attr("onclick", "window.amp.playMedia('"+ escapeJsString(src) +"');return false;");
			return newBody; // Handling all video that isn't youTube
		}
	}
	
	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public static String getYouTubeVideoId(String src) {
		String[] srcComponents = src.split("/");
		// Takes the text after the last "/" up to the first "&" or "?". So ".../v/abc&hl=en" and
		// ".../embed/abc?x=1" both give "abc".
		return srcComponents[srcComponents.length - 1].split("[&?]")[0];
	}
	
	private String getBodyStyle() {
		String result = "margin-top:0px;"
				+ "margin-left:0px;"
				+ "margin-bottom:0px;"
				+ "margin-right:0px;";

		return result;
	}
	
	public static String getMD5ImagePath(String path) { 
	    String[] parts = path.split("//");
	    if (parts.length >= 2) path = parts[1];
	    
	    int index1 = path.indexOf("/") + 1;
	    int index2 = path.lastIndexOf(".");
	    
	    if (index1 >= path.length()) index1 = 0;
	    // Without a dot after the first slash, index2 becomes the path length, so the extension is
	    // empty.
	    if (index2 == -1 || index2 <= index1) index2 = path.length();
	    
	    String rootPath = path.substring(index1);
	    
	    String extension = ""; // default
	    int index3 = path.lastIndexOf("?"); // Special Case for getting image extension. The file extensions is obtained and stripped off the url's parameters
	    if (index2 > -1 && index3 > index2 && index3 <= path.length()) {
	    	extension = path.substring(index2, index3);
	    } else if (index2 > -1){
	    	extension = path.substring(index2);
	    }
        
        // Lowercasing the whole name makes ".PNG" and ".png" map to the same file.
        return ("i" + getMd5Digest(rootPath) + extension).toLowerCase();
    }
	
	private static String getMd5Digest(String stringToHash) {
	    try {
	        MessageDigest instance = MessageDigest.getInstance("MD5");
	        // getBytes() uses the platform default charset.
	        byte[] digest = instance.digest(stringToHash.getBytes());
	        // Unsigned base 36 drops leading zeros, so the digest is at most 25 characters and its
	        // length varies.
	        return new BigInteger(1, digest).toString(Character.MAX_RADIX);
	    } catch (NoSuchAlgorithmException e) {
	        // Every Java platform must provide MD5, so this is wrapped as an unchecked exception.
	        throw new RuntimeException(e);
	    }
	}
	
	//Styles and attributes for head
	public abstract Element getHtmlHead();
	//Element for beginning of body
	public abstract Node getBodyBeginning(String itemType);
	//method for managing image and tracking images that need to be downloaded
	public abstract void handleCachedImageOrNewImageDownload(Element element, boolean isBackground);
	//begins downloading all images.
	public abstract void startImageDownloads();
	//method for saving file locally
	public abstract boolean saveFile(int itemId, String html);
	
	public interface WebviewManagerDelegate {
		public void onStartImageDownload();
		public void onCompleteImageDownload();
		public void reloadWebview(String contentUrl);
	}
}
