/*
 * Runs a single HTTP GET or POST with the Apache client and returns the response body as a String,
 * and builds multipart POST bodies from string maps. Both request methods end in makeHttpCall,
 * which uses a fresh client for each call.
 */
package com.zenvevia.amp.lib.photoshare;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Utility class for calling HTTP URLS and returning the response.
 */
public class HttpClientHelper {

	public static String callHttpGET(String url) throws ClientProtocolException, IOException {
		return makeHttpCall(new HttpGet(url));
	}

	public static String callHttpPOST(String url, HttpEntity entity) throws ClientProtocolException, IOException {
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		return makeHttpCall(post);
	}

	/**
	 * BasicResponseHandler returns the body for status codes below 300 and throws an
	 * HttpResponseException otherwise.
	 */
	private static String makeHttpCall(HttpUriRequest request) throws ClientProtocolException, IOException {
		String result;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			result = httpclient.execute(request, new BasicResponseHandler());
		} finally {
			// Shutting down the connection manager in finally releases the client's connections
			// whether execute returns or throws.
			httpclient.getConnectionManager().shutdown();
		}
		return result;
	}
	
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	
	/**
	 * Generates a MultipartEntity from a map of string parameters.
	 */
	public static MultipartEntity buildMultipartEntity(Map<String, String> params) {
		// Each map entry becomes a UTF-8 text part named by its key.
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		for(String key : params.keySet()) {
			try {
				entity.addPart(key, new StringBody(params.get(key), UTF_8));
			} catch (UnsupportedEncodingException e) {}
		}
		return entity;
	}
}
