/*
 * Sends HTTP requests through HttpURLConnection to one URL held by the instance and turns the
 * replies into strings, org.json objects or Gson-mapped objects. Almost every path runs through
 * the five-argument sendRequestOnly. It resets the shared state, picks the method from the body
 * and the method code, writes any UTF-8 body, records the status code, and repeats the request on
 * a 307. getResponseStream then reads from the stored connection and unwraps gzip when needed. The
 * fields url, response, status, errorMessage and requestHeaders are shared by all calls, so the
 * intended order is to send first and then read the status, headers or stream. One instance should
 * not serve two requests at once.
 */
package com.zenvevia.amp.lib.http;

import android.os.Looper;

import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.transfer.ErrorMessageTO;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpAmpService {

	public static final String CONNECTION_TIMEOUT_ADS = "ConnectionTimeout";

	/**
	 * Only PUT and DELETE are tested by sendRequestOnly. With a non-blank body, any code other
	 * than PUT becomes POST. Without a body, any code other than DELETE becomes GET.
	 */
	public static final int POST = 1;
	public static final int DELETE = 2;
	public static final int PUT = 3;
	public static final int GET = 4;


	public static final String JSON_CONTENT = "application/json";
	/**
	 * Applied to both the connect and the read timeout, but only when isSync is true.
	 * getJsonForGetNew uses its own 50000 ms instead.
	 */
	public static final int DEFAULT_CONNECTION_TIMEOUT_MILLISECS = 6000;
	private String url;

	private Map<String, String> requestHeaders;
	/**
	 * Connection of the latest request, stored before it connects. It is null until a request is
	 * sent, and the getters that need it throw a RuntimeException while it is null.
	 */
	private HttpURLConnection response;
	/**
	 * Zero means no status code was obtained. It is reset at the start of every sendRequestOnly
	 * call.
	 */
	private int status;
	private String errorMessage;

	/**
	 * Leaves url unset, so setUrl must be called before any request, because sendRequestOnly
	 * dereferences url. The application context must be a LibraryApplication that also implements
	 * HasApplicationComponent, or the casts fail.
	 */
	@Inject
	public HttpAmpService() {
		((HasApplicationComponent)((LibraryApplication)LibraryApplication.context)).getComponent().inject(this);
	}

	public HttpAmpService(String url){
		// Only this constructor trims; setUrl stores the value exactly as given.
		this.url = url.trim();
	}

	public void setUrl(String url){
		this.url = url;
	}

	/**
	 * Opens and connects with no method or headers set. The connection is not stored in response,
	 * so the status and stream getters never see it. It returns null after printing the stack
	 * trace on any failure.
	 */
	public HttpURLConnection getConnection(){
		try {
			final URL url = new URL(this.url);
			final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.connect();
			return conn;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public Integer getInteger(){

		try {
			// Reads the body of a body-less request, which is a GET. For example, " 42\n" parses
			// to 42, while a non-numeric body is logged and gives null.
			return Integer.parseInt(getString().trim());
		} catch (NumberFormatException e) {
			LOG.INSTANCE.e("Could not parse response as an Integer",e);
			return null;
		}

	}

	/**
	 * get() goes to sendRequest(null, JSON_CONTENT, POST), but the null body makes sendRequestOnly
	 * issue a GET.
	 */
	public String getString(){
		return FileService.getStringForInputStream(get());
	}

	private JSONObject getJsonForInputSteam(InputStream in){
		return getJsonForString(FileService.getStringForInputStream(in));
	}

	/**
	 * Both null content and text that is not valid JSON are logged and give null.
	 */
	private JSONObject getJsonForString(String content){
		if(content!=null){
			try {
				return new JSONObject(content);
			} catch (JSONException e) {
				LOG.INSTANCE.e("Error: Unable to convert downloaded data to JSON:" + content, e);
				return null;
			}
		}else{
			LOG.INSTANCE.d("JsonContent is null");
			return null;
		}
	}

	public InputStream get(){
		return sendRequest();
	}

	/**
	 * Passes method 0, which is neither PUT nor DELETE, so a body-less GET with Accept-Encoding
	 * gzip is sent.
	 */
	public InputStream getGzip(boolean isSync) throws RuntimeException{
		return sendRequestForGzip(null,isSync);
	}

	public JSONObject getJsonForGet(){
		return getJsonForInputSteam(sendRequest(null,JSON_CONTENT,GET));
	}

	/**
	 * Bypasses sendRequestOnly: it uses 50 s timeouts, adds the auth header but not the addHeader
	 * headers, and does not follow a 307. status is not reset first, so a failure before
	 * getResponseCode keeps the previous value. The finally block disconnects after the body has
	 * been read.
	 */
	public JSONObject getJsonForGetNew(){
		try {
			final URL url = new URL(this.url);
			response  = (HttpURLConnection) url.openConnection();
			response.setRequestProperty("Connection", "Close");
			// Sets a process-wide system property, so it affects every HttpURLConnection in the
			// app, not only this one.
			System.setProperty("http.keepAlive", "false");
			response.setReadTimeout(50000);
			response.setConnectTimeout(50000) ;
			response.setRequestMethod("GET");
			response.setDoInput(true);
			setRequestProperty(response);

			response.connect();
			status = response.getResponseCode();

			LOG.INSTANCE.d(" The response is: "+status  + "--url=" + this.url);
			final InputStream inputStream = response.getInputStream();
			return getJsonForInputSteam(inputStream);
		} catch (final Exception e) {
			e.printStackTrace();
		}finally{
			if (response != null) {
				response.disconnect();
			}
		}

		return null;
	}

	/**
	 * Adds X-AmpSync-Auth with the value "AUTH0 " plus the token, but only when callSubClass() is
	 * true and the token is non-empty. It is protected so a subclass can replace the header logic.
	 */
	protected void setRequestProperty(HttpURLConnection response) {
		UtilRequestProperty utilRequestPropertyClass =  ((LibraryApplication)LibraryApplication.context).getUtilRequestPropertyClass();
		if(utilRequestPropertyClass.callSubClass()){
			final String token = utilRequestPropertyClass.getRequestProperty();
			if(!Utils.isNullOrEmpty(token)){
				response.setRequestProperty("X-AmpSync-Auth","AUTH0 " + token);
			}
		}
	}

	public JSONObject getJsonForPost(Object postObject){
		return getJsonForRequest(postObject, POST);
	}


	/**
	 * Builds a Gson with the same upper-camel-case policy as getGson, then sends the JSON text
	 * through the String overload.
	 */
	public JSONObject getJsonForRequest(Object postObject,int httpMethod){

		GsonBuilder gsonBuilder = new  GsonBuilder();
		gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
		Gson gson = gsonBuilder.create();

		return getJsonForRequest(gson.toJson(postObject),httpMethod);

	}


	public JSONObject getJsonForPost(String content){
		return getJsonForRequest(content,POST);
	}


	/**
	 * Returns null when no stream was obtained or when the body is not JSON.
	 */
	public JSONObject getJsonForRequest(String content,int httpMethod){
		return getJsonForInputSteam(sendRequest(content,JSON_CONTENT,httpMethod));
	}


	/**
	 * Reads from the last request and throws if none was sent. The reader is left open, so the
	 * connection stays open too.
	 */
	public Object getResponse(Class returnClass){
		final InputStream responseStream = getResponseStream();
		JsonReader jsonReader=null;
		try {
			if(responseStream != null){
				jsonReader = new JsonReader(new InputStreamReader(responseStream, "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(jsonReader != null)
		{
			LOG.INSTANCE.d( "returning gson parsed response");
			final Gson gson = getGson();

			return gson.fromJson(jsonReader, returnClass);
		}
		else {
			LOG.INSTANCE.d("reader is null, returning null");
			return null;
		}

	}

	/**
	 * Sends a POST with the Gson-serialised body, and the log hides any body that contains
	 * "Password". Statuses 200, 201, 202 and 204 are parsed into returnClass. For any other status
	 * it tries to read an ErrorMessageTO into errorMessage, uses a default text if that fails, and
	 * returns null.
	 */
	public Object getJsonForPost(Object postObject,Class returnClass) {
		InputStream in;

		final String body = getJsonBody(postObject);
		if(!body.contains("Password")){
			LOG.INSTANCE.d("sending request for post body:" + body);
		}else{
			LOG.INSTANCE.d("sending request for post body (hidden because password field is visible");
		}

		JsonReader jsonReader=null;

		try {
			in = sendRequest(body);
			// getResponseStream returns null when getInputStream throws, as HttpURLConnection does
			// for error statuses. In that case the error body comes from getErrorStream instead.
			if(in == null && response != null){
				in = response.getErrorStream();
			}

			jsonReader = new JsonReader(new InputStreamReader(in,
					"UTF-8"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		if(jsonReader != null && isSuccess()){
			final Gson gson = getGson();
			return gson.fromJson(jsonReader, returnClass);
		}else{
			if(!isSuccess()){
				try {
					// jsonReader may be null here; any exception ends in the default message.
					final ErrorMessageTO errorMessage = (ErrorMessageTO) getGson().fromJson(jsonReader, ErrorMessageTO.class);
					setErrorMessage(errorMessage.getErrorMessage());
				} catch (Exception e) {
					e.printStackTrace();
					setErrorMessage("An unexpected error has occurred.");
				}
			}

			LOG.INSTANCE.d("reader is null, returning null");
			return null;
		}
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Null or blank messages are replaced by the generic text, so callers always get something to
	 * display.
	 */
	public String getErrorMessage() {
		if(errorMessage == null || errorMessage.trim().length() == 0){
			return "An unexpected error has occurred.";
		}
		return errorMessage;
	}


	public Object getJsonForGet(Class returnClass){
		return getJsonForGet(returnClass,getGson());
	}

	/**
	 * Closes the reader in a finally block. An error status makes the stream null, so this returns
	 * null rather than parsing an error body.
	 */
	public Object getJsonForGet(Class returnClass, Gson gson){
		InputStream in = null;
		JsonReader jsonReader=null;

		try {
			in =sendRequest(null,JSON_CONTENT,GET);
			if(in != null)
			{
				jsonReader = new JsonReader(new InputStreamReader(in,
						"UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(jsonReader != null){
			try {
				return gson.fromJson(jsonReader, returnClass);
			} finally {
				try {
					jsonReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else{
			LOG.INSTANCE.d("reader is null, returning null");
			return null;
		}

	}
	public String getJsonBody(Object postObject) {
		final Gson gson = getGson();

		return gson.toJson(postObject);
	}

	/**
	 * Builds a new Gson on each call. UPPER_CAMEL_CASE maps a field userName to the JSON key
	 * "UserName".
	 */
	public Gson getGson() {
		GsonBuilder gsonBuilder = new  GsonBuilder();
		gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
		final Gson gson = gsonBuilder.create();
		return gson;
	}

	/**
	 * Sends the body as a POST with JSON content type and discards nothing: the reply is read
	 * later through the getters.
	 */
	public void sendRequestOnly(Object postObject) {
		response = null;

		String body = getJsonBody(postObject);

		if(body.contains("Password")){
			LOG.INSTANCE.d("post body is hidden since password field is sent");
		}else{
			LOG.INSTANCE.d("post body is " + body);
		}

		sendRequestOnly(body,JSON_CONTENT);

	}


	/**
	 * Only 200, 201, 202 and 204 count as success; for example, 206 or 0 (no response) gives
	 * false.
	 */
	public boolean isSuccess(){
		if(status == 0){
			return false;
		}else if(
				status == 200 ||
						status ==  HttpURLConnection.HTTP_ACCEPTED ||
						status ==  HttpURLConnection.HTTP_CREATED ||
						status == 204
				){
			return true;
		}else{
			return false;
		}
	}

	public boolean accessDenied(){
		return(
				status == 401 ||
						status ==  403
				);
	}

	public int getStatusCode(){
		return status;
	}


	/**
	 * Headers are kept across requests on this instance and are applied only to body-less requests
	 * (GET or DELETE).
	 */
	public void addHeader(String header, String value){
		if(requestHeaders==null){
			requestHeaders = new HashMap<String,String>();
		}

		requestHeaders.put(header, value);
	}

	/**
	 * Holder that pairs a response stream with an integer error type. The constructor leaves the
	 * JsonReader null until setJsonReader is called.
	 */
	public static class ResponseObject{
		public ResponseObject(InputStream response, int errorType) {
			super();
			this.response = response;
			this.errorType = errorType;
		}

		private InputStream response;
		private int errorType;
		private JsonReader jsonReader;

		public InputStream getResponse() {
			return response;
		}

		public void setResponse(InputStream response) {
			this.response = response;
		}

		public int getErrorType() {
			return errorType;
		}

		public void setErrorType(int errorType) {
			this.errorType = errorType;
		}

		public JsonReader getJsonReader() {
			return jsonReader;
		}

		public void setJsonReader(JsonReader jsonReader) {
			this.jsonReader = jsonReader;
		}
	}

	/**
	 * Like the one-argument overload, but the method code is chosen by the caller. It logs the URL
	 * before sending.
	 */
	public void sendRequestOnly(Object postObject, int method) throws Exception{
		response = null;
		LOG.INSTANCE.d("Getting url: " + url);

		String body = getJsonBody(postObject);

		if(body.contains("Password")){
			LOG.INSTANCE.d("post body is hidden since password is sent");
		}else{
			LOG.INSTANCE.d("post body is " + body);
		}

		sendRequestOnly(body,JSON_CONTENT,method);
	}


	/**
	 * Uses "text/xml;charset=UTF-8" as both Content-Type and Accept. A null or blank content turns
	 * the request into a GET.
	 */
	public String getXmlForPost(String content) {
		InputStream in;
		in = sendRequest(content,"text/xml;charset=UTF-8");
		return FileService.getStringForInputStream(in);

	}

	public InputStream post(String body) {
		return sendRequest(body);
	}

	/**
	 * sendRequestOnly handles its own exceptions, so the exceptions caught here come from reading
	 * the stored connection. Unknown host, socket and I/O errors give null, while a timeout is
	 * rethrown as a RuntimeException.
	 */
	private InputStream sendRequestForGzip(String body,boolean isSync) throws RuntimeException{
		sendRequestOnly(body,JSON_CONTENT,0,isSync,true);
		try {

			if(response == null) {
				throw new RuntimeException("No response object");
			}

			final int statusCode = response.getResponseCode();

			LOG.INSTANCE.d("getHeaderField="+response.getHeaderField("Content-Encoding") + "--statusCode=" + statusCode);
			InputStream inputStream = response.getInputStream();
			// Check if the response is in gzip format
			if (response.getHeaderField("Content-Encoding") != null &&
					response.getHeaderField("Content-Encoding").equalsIgnoreCase("gzip")) {
				// Wraps the stream when Content-Encoding is gzip, compared without regard to case.
				inputStream = new GZIPInputStream(inputStream);
			}

			return inputStream;
		} catch (UnknownHostException e) {
			LOG.INSTANCE.e("Exception executing:" + url, e);
			return null;
		} catch (SocketTimeoutException e) {
			// a server that does not answer in time: the caller may switch to local mode
			throw new RuntimeException(e);
		} catch (SocketException e) {
			LOG.INSTANCE.e("Exception executing:" + url, e);
			return null;
		} catch (IOException e) {
			LOG.INSTANCE.e("ioexception!", e);
			return null;
		}
	}


	private InputStream sendRequest() {
		return sendRequest(null,JSON_CONTENT);
	}

	private InputStream sendRequest(String post) {
		return sendRequest(post, JSON_CONTENT);
	}

	/**
	 * Defaults the method code to POST, which applies only when the body is non-blank.
	 */
	public void sendRequestOnly(String body,String contentType){
		sendRequestOnly(body, contentType, POST);
	}

	public void sendRequestOnly(int method){
		sendRequestOnly(null, JSON_CONTENT, method);
	}

	public void sendRequestOnly(String body, String contentType, int method){
		sendRequestOnly(body,contentType,method,false,false);
	}

	public void sendRequestOnly(String body,String contentType,int method,boolean isSync,boolean isGzip){

		// Clears the previous connection and status, so a failed attempt never reports the last
		// request's results.
		response = null;
		status = 0;

		try {
			// Only logs a stack trace when called on the main thread; the request still proceeds.
			if(Looper.getMainLooper().getThread() == Thread.currentThread()){
				LOG.INSTANCE.e("You are about to issue an HTTP request on the main thread: " + url + " This is probably not what you want to do.", new RuntimeException());
			}
		} catch (java.lang.NoClassDefFoundError e) {
			// Looper is unavailable outside Android (e.g. unit tests)
		}

		if(body != null){
			if(body.contains("Password")){
				LOG.INSTANCE.d("sending request for post body (hidden because password field is visible)");
			}else{
				LOG.INSTANCE.d("sendrequestOnly. body is " + body);
			}
		}

		// An empty URL skips the request entirely, leaving response null and status 0.
		if(!url.equals("")){
			try {
				final URL url = new URL(this.url);
				// Stored in response before connecting, so the getters can inspect this connection
				// even if a later step fails.
				final HttpURLConnection connection = response  = (HttpURLConnection) url.openConnection();
				connection.setRequestProperty("Connection", "Close");
				setRequestProperty(connection);
				System.setProperty("http.keepAlive", "false");
				if(isSync){
					connection.setReadTimeout(DEFAULT_CONNECTION_TIMEOUT_MILLISECS);
					connection.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT_MILLISECS);
				}

				// Whether the body is blank decides the method: a body of only whitespace is
				// treated like null.
				if(body != null  && body.trim().length() != 0){

					if(isGzip){
						connection.setRequestProperty("Accept-Encoding", "gzip");
					}

					if(method == PUT){
						connection.setRequestMethod("PUT");
					}else{
						//not put
						connection.setRequestMethod("POST");
					}

					if(contentType != null){
						connection.setRequestProperty("Content-Type",
								contentType);
						connection.setRequestProperty("Accept",
								contentType);
					}else{
						connection.setRequestProperty("Content-Type",
								"*/*");
						connection.setRequestProperty("Accept",
								"*/*");
					}

					connection.setRequestProperty("Content-length", ""
							+ body.getBytes().length);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setUseCaches(false);

					// Calling getOutputStream opens the connection. The body bytes are sent once
					// the response code is requested.
					final OutputStream os = connection.getOutputStream();

					os.write(body.getBytes("UTF-8"));
					os.close();

					try{
						connection.connect();
						final int statusCode = connection.getResponseCode();
						this.status = statusCode;

						LOG.INSTANCE.d("The response is: "
								+ statusCode + "--url=" + this.url);
					} catch (final Exception e) {
						e.printStackTrace();
					}
				}else{
					// Without a body only DELETE and GET are possible, and gzip is requested only
					// for GET.
					if (method == DELETE){
						connection.setRequestMethod("DELETE");
					}else{

						connection.setRequestMethod("GET");

						if(isGzip){
							connection.setRequestProperty("Accept-Encoding", "gzip");
						}

					}

					// Headers from addHeader are applied here only, never to POST or PUT.
					if(requestHeaders != null){
						for(String key:requestHeaders.keySet()){
							connection.setRequestProperty(key,requestHeaders.get(key));
						}
					}

					try{
						connection.setDoInput(true);
						connection.connect();
						final int statusCode = connection.getResponseCode();
						this.status = statusCode;

						LOG.INSTANCE.d(" if The response is: "
								+ statusCode + "--url=" + this.url);
					} catch (final Exception e) {
						e.printStackTrace();
					}
				}

				if(connection != null){
					// getResponseCode returns the cached code. If the earlier connect failed, this
					// may throw an IOException, which is caught below and leaves status at 0.
					status = connection.getResponseCode();

					// A 307 repeats the whole request with the Location header's URL and the same
					// arguments. The nested call replaces response and status.
					if(status == 307){
						final String location = connection.getHeaderField("Location");
						if(location != null){
							setUrl(new URL(connection.getURL(), location).toString());
							sendRequestOnly(body, contentType, method, isSync, isGzip);
						}
					}
				}
			} catch (UnsupportedEncodingException e) {
				// Errors are only printed, so callers detect failure through status 0, isSuccess
				// or a null stream.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e){
				e.printStackTrace();
			}
		}
	}


	/**
	 * Returns the content length for this response. If there is no
	 * response object (HTTPUrlConnection object is null) then it will throw
	 * a RuntimeException. If the content length is not available then it
	 * will return -1.
	 */
	public int getContentLength() {
		int contentLength = -1;

		if(response == null) {
			throw new RuntimeException("No response object. Did you send a request?");
		}

		final String contentLengthHeaderString = response.getHeaderField("Content-Length");
		if(contentLengthHeaderString != null) {
			try {
				contentLength = Integer.parseInt(contentLengthHeaderString);
			} catch(NumberFormatException e) {
				// not a number: keep -1
			}
		}

		return contentLength;
	}

	public int getResponseStatus(){
		return status;

	}

	/**
	 * Returns null when the header is absent, and throws if no request was sent.
	 */
	public String getResponseHeader(String header){
		if(response == null) {
			throw new RuntimeException("No response object. Did you send a request?");
		}

		return response.getHeaderField(header);
	}

	public InputStream getResponseStream(){

		if(response == null) {
			throw new RuntimeException("No response object. Did you send a request?");
		}

		// A status other than 200 is only logged, and the stream is still fetched. For example, a
		// 204 still goes on to getInputStream.
		if(status != 200){
			LOG.INSTANCE.d("status not ok: " + status);
		}

		InputStream inputStream = null;
		try {
			final int statusCode = response.getResponseCode();

			LOG.INSTANCE.d("getHeaderField="+response.getHeaderField("Content-Encoding") + "--statusCode=" + statusCode);
			inputStream = response.getInputStream();

			// Check if the response is in gzip format
			if (response.getHeaderField("Content-Encoding") != null &&
					response.getHeaderField("Content-Encoding").equalsIgnoreCase("gzip")) 
			{
				inputStream = new GZIPInputStream(inputStream);
			}
		} catch (final IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			// An error status makes getInputStream throw an IOException, which ends here, so the
			// method returns null.
			e.printStackTrace();
		}

		return inputStream;
	}

	/**
	 * Sends the request, then reads the stream only if a connection was created. A null result
	 * means either no connection or an unreadable reply.
	 */
	private InputStream sendRequest(String post, String contentType, int httpMethod) {
		InputStream inputStream = null;
		sendRequestOnly(post, contentType, httpMethod);
		if(response != null)
		{
			inputStream = getResponseStream();
		}
		return inputStream;
	}

	private InputStream sendRequest(String post, String contentType) {
		return sendRequest(post, contentType, POST);
	}

	/**
	 * A socket timeout from getGzip propagates as a RuntimeException. A null stream also throws,
	 * and the message includes the elapsed time in seconds; for example, 2500 ms shows as 2.5.
	 */
	public JsonReader getReader(boolean isSync) throws RuntimeException{

		final long GETTING_INPUT_STREAM_START_TIME = System.currentTimeMillis();
		InputStream in;
		in = getGzip(isSync);
		final double GETTING_INPUT_STREAM_TOTAL_TIME = (System.currentTimeMillis() - GETTING_INPUT_STREAM_START_TIME) / 1000.0;

		if (in == null) {
			throw new RuntimeException("syncWebService input stream is null. unable to continue with sync. duration=" + GETTING_INPUT_STREAM_TOTAL_TIME);
		}

		final JsonReader reader;
		try {
			reader = new JsonReader(new InputStreamReader(in, "UTF8"));
		}catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}

		return reader;
	}

	/**
	 * Returns a JsonReader over the (possibly gzipped) GET response, without timeouts.
	 */
	public JsonReader getReader() throws RuntimeException {
		return getReader(false);
	}

	/**
	 * Returns a JsonReader over the (possibly gzipped) GET response, using the default timeouts.
	 */
	public JsonReader getReaderWithTimeout() throws RuntimeException {
		return getReader(true);
	}
}
