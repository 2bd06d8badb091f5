package com.zenvevia.amp.lib.map.gps_map;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlSignerTest {

    @Test
    public void signsPathAndQueryWithWebSafeHmacSha1() throws Exception {
        byte[] key = "a key with bytes that need web-safe base64 ~~~??".getBytes(StandardCharsets.UTF_8);
        String webSafeKey = Base64.getUrlEncoder().encodeToString(key);

        String signed = new UrlSigner(webSafeKey).signRequest("/maps/api/staticmap", "center=1,2&zoom=3");

        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        String expected = Base64.getUrlEncoder().encodeToString(
                mac.doFinal("/maps/api/staticmap?center=1,2&zoom=3".getBytes(StandardCharsets.UTF_8)));
        assertEquals("/maps/api/staticmap?center=1,2&zoom=3&signature=" + expected, signed);
    }
}
