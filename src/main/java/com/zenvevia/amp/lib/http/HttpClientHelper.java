/*
 * Runs a blocking GET or POST with a new Apache DefaultHttpClient and returns the response body as
 * a string. Both public methods build the request and pass it to makeHttpCall. makeHttpCall
 * executes it with a BasicResponseHandler and always shuts the client down afterwards.
 */
package com.zenvevia.amp.lib.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientHelper {
	
	public static String callHttpGET(String httpUrl) throws ClientProtocolException, IOException 
	{
		HttpGet httpGet = new HttpGet(httpUrl);
		return makeHttpCall(httpGet);
	}
	
	/**
	 * The entity is sent as given, and its content type is whatever the caller set on it.
	 */
	public static String callHttpPOST(String httpUrl, HttpEntity entity) throws ClientProtocolException, IOException 
	{
		HttpPost httpPost = new HttpPost(httpUrl);
		httpPost.setEntity(entity);
		return makeHttpCall(httpPost);
	}
	
	private static String makeHttpCall(HttpUriRequest httpRequest) throws ClientProtocolException, IOException 
	{
		String responseBody = null;
		HttpClient httpClient = new DefaultHttpClient();
		//Create a response handler
	    BasicResponseHandler responseHandler = new BasicResponseHandler();
	    try
	    {
		    // BasicResponseHandler throws an HttpResponseException for statuses of 300 or more. It
		    // returns null when the reply has no entity.
		    responseBody = httpClient.execute(httpRequest, responseHandler);
	    }
	    finally 
	    {
	    	//When HttpClient instance is no longer needed, shut down the connection manager to
	    	// ensure immediate deallocation of all system resources
	    	httpClient.getConnectionManager().shutdown();
	    }
	    return responseBody;
	}
}
