package com.zenvevia.amp.lib.map.gps_map;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a path and query with HMAC-SHA1 and appends the result as a web-safe Base64 signature
 * parameter.
 */
public class UrlSigner {

	/**
	 * Per instance, so each UrlSigner keeps the key it was created with.
	 */
	private byte[] key;

	public UrlSigner(String keyString) throws IOException {
		// Maps the URL-safe alphabet back to standard Base64 before decoding.
		keyString = keyString.replace('-', '+').replace('_', '/');

		// Convert the key from 'web safe' base 64 to binary
		key = Base64.decode(keyString, Base64.DEFAULT);
	}

	public String signRequest(String path, String query)
			throws NoSuchAlgorithmException, InvalidKeyException,
			UnsupportedEncodingException, URISyntaxException {

		// Retrieve the proper URL components to sign
		String resource = path + '?' + query;
		// get an hmac instance and initialize it with the decoded key
		SecretKeySpec spec = new SecretKeySpec(key,"HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(spec);
		// compute the binary signature for the request
		byte[] sigBytes = mac.doFinal(resource.getBytes());

		// base 64 encode the binary signature
		String signature = Base64.encodeToString(sigBytes, Base64.DEFAULT);

		// convert the signature to 'web safe' base 64
		signature = signature.replace('+', '-');
		// Uses the same web-safe alphabet the key arrived in.
		signature = signature.replace('/', '_');

		// trim drops the trailing newline that Base64.DEFAULT appends.
		String result = resource + "&signature=" + signature.trim();
		return result;
	}
}
