package com.zenvevia.amp.lib.photoshare;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.SortedMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Utility methods for communicating with flickr.
 * 
 */
public class FlickrHelper {
	
	public static final String	ADS_FLICKR_API_KEY			= "flickrapikey";
	public static final String	ADS_FLICKR_API_SECRET		= "flickrapisecret";
	private static final String	ADS_FLICKR_CALLBACK_URL		= "flickrcallbackurl";
	private static final String	UTF8_ENCODING				= "UTF-8";
	private static final String	MD5_ALGORITHM				= "MD5";
	public static final String TAG = "FlickrHelper";
	
	private FlickrHelper() {}

	/**
	 * Builds a MD5 signed request URL from the given parameters.
	 * 
	 * @param urlBase
	 *            the base URL for the request
	 * @param urlArgList
	 *            the URL arguments to sign
	 * @param sharedSecret
	 *            the API shared secret
	 * 
	 * @return returns a signed URL
	 */
	public static String buildSignedURL(String urlBase, SortedMap<String, String> urlArgList, String sharedSecret) {

		// Values must already be URL-safe, since keys and values are appended as given in
		// sorted-key order. Example: base?api_key=K&frob=F&perms=write&api_sig=....
		StringBuilder url = new StringBuilder(urlBase);

		int argCount = 0;
		for (String key : urlArgList.keySet()) {
			String value = urlArgList.get(key);

			if (argCount == 0) {
				url.append("?");
			} else {
				url.append("&");
			}

			argCount++;

			url.append(key);
			url.append("=");
			url.append(value);
		}

		// Expects at least one argument. With an empty map no "?" is written before this
		// parameter.
		url.append("&api_sig=");
		url.append(buildApiSig(urlArgList, sharedSecret));

		return url.toString();
	}

	/**
	 * Builds the MD5 signature for a series of ordered url arguments
	 * 
	 * @param urlArgList
	 *            the series of url key value pairs in a sorted map
	 * @param sharedSecret
	 *            the shared secret value
	 * @return returns the MD5 signature
	 */
	public static String buildApiSig(SortedMap<String, String> urlArgList, String sharedSecret) {

		// The signature source is the secret followed by each key and value with no separators,
		// e.g. secret "S" with {a=1, b=2} hashes "Sa1b2".
		StringBuilder apiSigSrc = new StringBuilder(sharedSecret);

		for (String key : urlArgList.keySet()) {
			String value = urlArgList.get(key);
			apiSigSrc.append(key);
			apiSigSrc.append(value);
		}

		return md5Encode(apiSigSrc.toString());
	}

	private static String md5Encode(String src) {

		try {
			MessageDigest md = MessageDigest.getInstance(MD5_ALGORITHM);
			byte[] b = md.digest(src.getBytes(UTF8_ENCODING));

			StringBuilder hexString = new StringBuilder();

			for (byte element : b) {
				// toHexString sign-extends negative bytes: (byte)0xAB gives "ffffffab", trimmed to
				// "ab". 0x05 gives "5", padded to "05". The result is 32 lowercase hex characters.
				hexString.append(getLastTwoChars(Integer.toHexString(element)));
			}

			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5 and UTF-8, so these paths are not expected to
			// run.
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	private static String getLastTwoChars(String str) {
		if (str.length() == 1) {
			return "0" + str;
		} else {
			return str.substring(str.length() - 2);
		}
	}

	/**
	 * Converts a JSON response object into a JSONObject data structure. Checks for error response
	 * and if one is found throws a flickr exception.
	 * 
	 * @param jsonResponse
	 *            the JSON response
	 * @return returns the JSONObject data structure
	 * @throws JSONException
	 *             thrown if there is a JSON parsing error
	 * @throws FlickrException
	 *             thrown if the response was an error response
	 */
	public static JSONObject getJSONObject(String jsonResponse) throws JSONException, FlickrException {
		// The top-level value must be an object, otherwise the cast throws. Any stat other than
		// "ok" becomes a FlickrException built from "code" and "message".
		JSONTokener jsonTokener = new JSONTokener(jsonResponse);
		JSONObject json = (JSONObject) jsonTokener.nextValue();
		String stat = json.getString("stat");
		if (!stat.equals("ok")) {
			throw new FlickrException(json.getInt("code"), json.getString("message"));
		} else {
			return json;
		}
	}

	/**
	 * Takes an XML response and checks for a flickr error message.
	 * 
	 * @param xml
	 *            the XML to parse
	 * @return returns true if no error was found
	 * @throws FlickrException
	 *             the flickr exception with error details
	 */
	public static boolean checkXmlResponse(String xml) throws FlickrException {
		if (xml.contains("stat=\"fail\"")) {
			// +6 skips `code="` and +5 skips `msg="`. This assumes double quotes and code
			// appearing before msg. Example: <err code="98" msg="Invalid auth" /> gives 98 and
			// "Invalid auth".
			int pos = xml.indexOf("code", xml.indexOf("rsp")) + 6;
			int end = xml.indexOf('"', pos);
			int code = Integer.parseInt(xml.substring(pos, end));
			pos = xml.indexOf("msg", pos) + 5;
			end = xml.indexOf('"', pos);
			String msg = xml.substring(pos, end);
			throw new FlickrException(code, msg);
		} else {
			return true;
		}
	}

	/**
	 * An app-domain setting overrides the bundled string resource, which serves as the default.
	 */
	public static String getFlickrApiKey() {
		return SettingsManager.getAppDomainSetting(ADS_FLICKR_API_KEY, LibraryApplication.context.getString(R.string.flickr_api_key));
	}

	public static String getFlickrApiSecret() {
		return SettingsManager.getAppDomainSetting(ADS_FLICKR_API_SECRET, LibraryApplication.context.getString(R.string.flickr_api_secret));
	}

	public static String getFlickrCallbackUrl() {
		return SettingsManager.getAppDomainSetting(ADS_FLICKR_CALLBACK_URL, LibraryApplication.context.getString(R.string.flickr_scheme_callback));
	}

}
