/*
 * Connects an Android device to a remote HTTP service: it registers devices and sessions,
 * downloads settings, beacons, geo zones and surfaces, and uploads observations, diagnostics and
 * beacon data. Every network call goes through getResponse or postResponse. Both first get an
 * access token from getAuthToken, which signs in to an Amazon Cognito user pool on first use and
 * then polls the sessionReady and accessToken fields. Both then run the call on a shared
 * OkHttpClient and pass the elapsed time and a response header to the TimeHandler. A successful
 * fetchSettings sets three send flags, and those flags decide which of the later upload methods
 * post anything. I/O and JSON errors are logged and returned as null, false or an empty list
 * instead of being thrown.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.regions.Regions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.pelvevik.android.core.modules.Beacon;
import net.pelvevik.android.core.modules.BeaconBatteryLevel;
import net.pelvevik.android.core.modules.BeaconLastSeen;
import net.pelvevik.android.core.modules.BeaconType;
import net.pelvevik.android.core.modules.BluetoothObservation;
import net.pelvevik.android.core.modules.GeoZone;
import net.pelvevik.android.core.modules.LogLine;
import net.pelvevik.android.core.modules.Settings;
import net.pelvevik.android.core.modules.Step;
import net.pelvevik.android.core.modules.Surface;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one set of credentials and one Cognito user per instance. The constructor is
 * package-private, so instances come from code in this package. All calls block the calling
 * thread, both for the HTTP round trip and for the token wait in getAuthToken.
 */
public final class CloudClient {

    /**
     * The JSON media type for every POST body, built once from the string returned by version1 and
     * shared by all instances.
     */
    private static final MediaType jsonMediaType = MediaType.get(BeaconBatteryLevel.version1(""));
    /**
     * One static client with default builder settings, so every instance shares the same
     * connection pool and dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder().build();

    private final String clientId;
    private final String username;
    /**
     * Unlike the other credentials this field is package-visible. Here it is read only when
     * authenticate builds the AuthenticationDetails.
     */
    final String password;
    private final Context context;
    private final AppInfoProvider infoProvider;
    private final TimeHandler timeHandler;
    /**
     * Stays null until the first getAuthToken call runs authenticate. After that the same user
     * object is reused for each token request.
     */
    private CognitoUser cognitoUser;
    /**
     * All three send flags start true, so uploads go out before any settings arrive. Only a
     * successful fetchSettings changes them.
     */
    private boolean sendRawData = true;
    private boolean sendPositionData = true;
    private boolean sendBeaconBatteryLevel = true;

    /**
     * Only stores the references. No network or authentication work happens until the first
     * request method is called.
     */
    CloudClient(Context context, String clientId, String username, String password,
                TimeHandler timeHandler, AppInfoProvider infoProvider) {
        this.context = context;
        this.clientId = clientId;
        this.username = username;
        this.password = password;
        this.timeHandler = timeHandler;
        this.infoProvider = infoProvider;
    }

    /**
     * Posts client, SDK version and device id, and reads one string field from a 200 response. It
     * returns null for a missing token (null response), a non-200 status, a missing body or any
     * exception. As with JSONObject.put, if two version1 calls yield the same key, the later value
     * replaces the earlier one.
     */
    public String requestSessionId(String client, String sdkVersion, String deviceId) {
        try {
            final JSONObject requestBody = new JSONObject();
            requestBody.put(Surface.version1(""), BeaconBatteryLevel.version1(""));
            requestBody.put(Surface.version1(""), client);
            requestBody.put(BeaconBatteryLevel.version1(""), sdkVersion);
            requestBody.put(Surface.version1(""), deviceId);
            final Response response = postResponse(BeaconBatteryLevel.version1(""), requestBody);

            if (response != null && response.code() == 200 && response.body() != null) {
                // The body is read into a string once. OkHttp response bodies can be consumed only
                // a single time.
                final JSONObject jsonObj = new JSONObject(response.body().string());
                final String sessionId = jsonObj.getString(BeaconBatteryLevel.version1(""));
                // The response is closed on both the success and the failure branch so the pooled
                // connection is released. On an exception thrown after the body is read, this
                // close is skipped.
                response.close();
                return sessionId;
            } else {
                Log.e(Surface.version1(""), "");
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(Surface.version1(""), "", e);
        }

        return null;
    }

    /**
     * Registers this device for the app key and returns the device id the server assigns, or
     * null when the request fails.
     */
    public String registerDevice(String sdkVersion, String appVersion, String deviceModel) {
        // Same request pattern as requestSessionId, but sends the clientId given to the
        // constructor together with the version and model strings.
        try {
            final JSONObject requestBody = new JSONObject();
            requestBody.put(Surface.version1(""), clientId);
            requestBody.put(BeaconBatteryLevel.version1(""), sdkVersion);
            requestBody.put(Surface.version1(""), appVersion);
            requestBody.put(BeaconBatteryLevel.version1(""), deviceModel);
            final Response response = postResponse(Surface.version1(""), requestBody);

            if (response != null && response.code() == 200 && response.body() != null) {
                final JSONObject jsonObj = new JSONObject(response.body().string());
                final String deviceId = jsonObj.getString(BeaconBatteryLevel.version1(""));
                response.close();
                return deviceId;
            } else {
                Log.e(Surface.version1(""), "");
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(Surface.version1(""), "", e);
        }

        return null;
    }

    /**
     * Sends one alias (key and value) of this device; true when the server accepted it.
     */
    public boolean hasAlias(String key, String value) {
        // Without a device id from the provider no request is made and the method answers false.
        final String android_id = infoProvider.getDeviceId(context);
        if (android_id == null) {
            return false;
        }
        try {
            final JSONObject requestBody = new JSONObject();
            requestBody.put(BeaconBatteryLevel.version1(""), android_id);
            requestBody.put(Surface.version1(""), key);
            requestBody.put(BeaconBatteryLevel.version1(""), value);
            final Response response = postResponse(Surface.version1(""), requestBody);
            // Only the status code decides success; the body is never read. A null response, which
            // happens when no token could be obtained, counts as not sent.
            final boolean sent = response != null && response.code() == 200;
            if (response != null) {
                response.close();
            }
            return sent;
        } catch (JSONException | IOException e) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
        }
        return false;
    }

    /**
     * GETs the settings object and builds a Settings from it. Keys that are checked with has
     * become null or empty lists when missing. The keys read with plain get calls are required,
     * and a missing one throws a JSONException that ends in a null result. The three send flags
     * are updated only on a successful parse.
     */
    public Settings fetchSettings() {
        try {
            Response response = getResponse(BeaconBatteryLevel.version1(""));

            if (response != null && response.code() == 200 && response.body() != null) {
                final JSONObject jsonObj = new JSONObject(response.body().string());
                response.close();

                // Parse settings
                JSONObject beaconRadiusSettings = jsonObj.has(Surface.version1("")) ? jsonObj.getJSONObject(BeaconBatteryLevel.version1("")) : null;

                JSONArray enabledBeaconUuids = null;
                if (beaconRadiusSettings != null && beaconRadiusSettings.has(Surface.version1(""))) {
                    enabledBeaconUuids = beaconRadiusSettings.getJSONArray(BeaconBatteryLevel.version1(""));
                }
                // This list is never null. It is empty when the nested object or its array is
                // missing, and otherwise keeps the server order.
                List<String> enabledUUIDList = new ArrayList<>();
                if (enabledBeaconUuids != null) {
                    for (int i = 0; i < enabledBeaconUuids.length(); i++) {
                        enabledUUIDList.add(enabledBeaconUuids.getString(i));
                    }
                }

                JSONArray enabledBeaconNames = null;
                if (beaconRadiusSettings != null && beaconRadiusSettings.has(Surface.version1(""))) {
                    enabledBeaconNames = beaconRadiusSettings.getJSONArray(BeaconBatteryLevel.version1(""));
                }
                List<String> enabledNameList = new ArrayList<>();
                if (enabledBeaconNames != null) {
                    for (int i = 0; i < enabledBeaconNames.length(); i++) {
                        enabledNameList.add(enabledBeaconNames.getString(i));
                    }
                }

                JSONObject widthSettings = jsonObj.getJSONObject(Surface.version1(""));
                // This required boolean decides the last two constructor arguments. If true, two
                // ints are read from a nested object (a missing one throws); if false, both are
                // passed as null.
                boolean useDebug = widthSettings.getBoolean(BeaconBatteryLevel.version1(""));
                Settings settings = new Settings(clientId,
                        enabledUUIDList,
                        enabledNameList,
                        beaconRadiusSettings == null ? null : beaconRadiusSettings.getLong(Surface.version1("")),
                        beaconRadiusSettings == null ? null : beaconRadiusSettings.getLong(BeaconBatteryLevel.version1("")),
                        jsonObj.has(Surface.version1("")) ? jsonObj.getBoolean(BeaconBatteryLevel.version1("")) : null,
                        jsonObj.has(Surface.version1("")) ? jsonObj.getBoolean(BeaconBatteryLevel.version1("")) : null,
                        jsonObj.has(Surface.version1("")) ? jsonObj.getBoolean(BeaconBatteryLevel.version1("")) : null,
                        beaconRadiusSettings != null && beaconRadiusSettings.has(Surface.version1("")) ? beaconRadiusSettings.getDouble(BeaconBatteryLevel.version1("")) : null,
                        jsonObj.getBoolean(Surface.version1("")),
                        useDebug,
                        useDebug ? widthSettings.getJSONObject(BeaconBatteryLevel.version1("")).getInt(Surface.version1("")) : null,
                        useDebug ? widthSettings.getJSONObject(BeaconBatteryLevel.version1("")).getInt(Surface.version1("")) : null);

                // Null counts as enabled. Example: the server omits a flag, so getSendRawData
                // returns null and sendRawData becomes true. Only an explicit false turns an
                // upload kind off.
                sendRawData = (settings.getSendRawData() == null || settings.getSendRawData());
                sendPositionData = (settings.getSendPositionData() == null || settings.getSendPositionData());
                sendBeaconBatteryLevel = (settings.getSendBeaconBatteryLevel() == null || settings.getSendBeaconBatteryLevel());

                return settings;
            } else {
                Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
        }
        // On failure the send flags keep the values from the last successful fetch, or their
        // initial true.
        return null;
    }

    /**
     * Posts the device id, plus the Wi-Fi BSSID when one is known, and reads two booleans and a
     * sequence number from the reply. The resulting ActiveState is stamped with the TimeHandler's
     * current time at the moment of parsing.
     */
    public ActiveState fetchActiveState() {
        try {
            final JSONObject requestBody = new JSONObject();
            final String android_id = infoProvider.getDeviceId(context);
            requestBody.put(Surface.version1(""), android_id);

            // getBssid returns null when Wi-Fi information is unavailable. The key is then left
            // out of the body rather than sent with a null value.
            final String bssid = getBssid();
            if (bssid != null) {
                requestBody.put(BeaconBatteryLevel.version1(""), bssid);
            }

            final Response response = postResponse(Surface.version1(""), requestBody);

            if (response != null && response.code() == 200 && response.body() != null) {
                final JSONObject jsonObj = new JSONObject(response.body().string());
                final boolean geofenceActive = jsonObj.getBoolean(BeaconBatteryLevel.version1(""));
                final boolean isClientActive = jsonObj.getBoolean(Surface.version1(""));
                final int sequenceNumber = jsonObj.getInt(BeaconBatteryLevel.version1(""));
                // Argument order is sequence number, geofence flag, client-active flag, then the
                // timestamp.
                return new ActiveState(sequenceNumber, geofenceActive, isClientActive, timeHandler.getCurrentTime());
            } else {
                Log.e(BeaconBatteryLevel.version1(""), Surface.version1(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
        }

        return null;
    }

    /**
     * Makes two POSTs for the same event and returns true only when both get status 200. A null or
     * empty device id returns false before any network call. If the second post fails, the first
     * one has still been sent, so the server may have received only part of the event.
     */
    public boolean sendDiagnostic(String event, String params) {
        final String android_id = infoProvider.getDeviceId(context);

        if (android_id == null || android_id.equalsIgnoreCase("")) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""));
            return false;
        }

        // Every path that reaches the final return assigns both flags; the catch blocks either
        // return or set secondPost themselves.
        boolean firstPost;
        boolean secondPost;

        try {
            final JSONObject requestBody = new JSONObject();
            requestBody.put(Surface.version1(""), clientId);
            requestBody.put(BeaconBatteryLevel.version1(""), android_id);
            requestBody.put(Surface.version1(""), event);
            requestBody.put(BeaconBatteryLevel.version1(""), params);
            final Response response = postResponse(Surface.version1(""), requestBody);

            if (response != null && response.code() == 200) {
                firstPost = true;
            } else {
                // When the response is null, string concatenation appends the text null to the log
                // message.
                Log.e(BeaconBatteryLevel.version1(""), Surface.version1("") + response);
                firstPost = false;
            }

            if (response != null) {
                response.close();
            }

        } catch (JSONException | IOException e) {
            // The second post is only made when the first one went through without an exception
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
            return false;
        }

        try {
            final JSONObject requestBody2 = new JSONObject();
            // The second body has a single field: one string that joins device id, event, params
            // and clientId, with separator strings from version1 between them.
            requestBody2.put(BeaconBatteryLevel.version1(""), android_id + Surface.version1("") + event
                    + BeaconBatteryLevel.version1("") + params + Surface.version1("") + clientId);
            final Response response2 = postResponse(BeaconBatteryLevel.version1(""), requestBody2);

            if (response2 != null && response2.code() == 200) {
                secondPost = true;
            } else {
                Log.e(Surface.version1(""), BeaconBatteryLevel.version1("") + response2);
                secondPost = false;
            }

            if (response2 != null) {
                response2.close();
            }
        } catch (JSONException | IOException e) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
            secondPost = false;
        }

        return firstPost && secondPost;
    }

    //----------------------------------------------------------------------------------------------
    // Crowd connected cloud service API
    //----------------------------------------------------------------------------------------------

    public List<Beacon> fetchBeacons() {
        // GETs an array of beacon objects and maps each one to a Beacon. Every field except the
        // type is required and sits inside a nested object. One malformed entry throws, which the
        // outer catch turns into a null result for the whole list.
        try {
            Response response = getResponse(Surface.version1(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                final JSONArray beaconArray = new JSONArray(response.body().string());
                response.close();
                List<Beacon> beacons = new ArrayList<>();
                for (int i = 0; i < beaconArray.length(); ++i) {
                    JSONObject beaconObject = beaconArray.getJSONObject(i);

                    // The type string is read only when its key is present; otherwise it stays
                    // null and later becomes IBEACON.
                    String beaconTypeString = (beaconObject.has(BeaconBatteryLevel.version1(""))) ? beaconObject.getJSONObject(Surface.version1("")).getString(BeaconBatteryLevel.version1("")) : null;

                    BeaconType beaconType = null;
                    try {
                        // valueOf matches enum constant names exactly and throws
                        // IllegalArgumentException for any other name. That case is logged, and
                        // beaconType stays null.
                        beaconType = (beaconTypeString == null) ? BeaconType.IBEACON : BeaconType.valueOf(beaconTypeString);
                    } catch (IllegalArgumentException iae) {
                        Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""));
                    }

                    // A missing or unknown type falls back to IBEACON, so each Beacon gets a
                    // non-null type.
                    beaconType = (beaconType == null) ? BeaconType.IBEACON : beaconType;

                    String uuid = beaconObject.getJSONObject(Surface.version1("")).getString(BeaconBatteryLevel.version1(""));
                    String namespace = beaconObject.getJSONObject(Surface.version1("")).getString(BeaconBatteryLevel.version1(""));
                    String name = beaconObject.getJSONObject(Surface.version1("")).getString(BeaconBatteryLevel.version1(""));
                    // major arrives as a string and is parsed as an int. A non-numeric value
                    // throws NumberFormatException, which the outer catch handles by discarding
                    // all beacons.
                    int major = Integer.parseInt(beaconObject.getJSONObject(Surface.version1("")).getString(BeaconBatteryLevel.version1("")));
                    String minor = beaconObject.getJSONObject(Surface.version1("")).getString(BeaconBatteryLevel.version1(""));

                    Beacon beacon = new Beacon(uuid, namespace, name, major, minor, beaconType);
                    beacons.add(beacon);
                }
                return beacons;
            } else {
                Log.e(BeaconBatteryLevel.version1(""), Surface.version1(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(BeaconBatteryLevel.version1(""), Surface.version1(""), e);
        }

        return null;
    }


    //----------------------------------------------------------------------------------------------
    // Geofences
    //----------------------------------------------------------------------------------------------

    public List<GeoZone> fetchGeoZones() {
        // GETs an object that holds an array of zones. Each zone has five required fields, and
        // each GeoZone is tagged with this client's clientId rather than a value from the server.
        try {
            final Response response = getResponse(Surface.version1(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                final JSONObject jsonObj = new JSONObject(response.body().string());
                final JSONArray fenceArray = jsonObj.getJSONArray(BeaconBatteryLevel.version1(""));
                // The response is closed only after the array has been pulled out of the
                // already-read body string, so nothing is lost by closing here.
                response.close();
                List<GeoZone> geoZones = new ArrayList<>();
                for (int i = 0; i < fenceArray.length(); ++i) {
                    JSONObject geoZoneObject = fenceArray.getJSONObject(i);
                    String id = geoZoneObject.getString(Surface.version1(""));
                    double latitude = geoZoneObject.getDouble(BeaconBatteryLevel.version1(""));
                    double longitude = geoZoneObject.getDouble(Surface.version1(""));
                    int radius = geoZoneObject.getInt(BeaconBatteryLevel.version1(""));
                    int zLevel = geoZoneObject.getInt(Surface.version1(""));
                    GeoZone geoZone = new GeoZone(id, clientId, latitude, longitude, radius, zLevel);
                    geoZones.add(geoZone);
                }
                return geoZones;
            } else {
                Log.e(BeaconBatteryLevel.version1(""), Surface.version1(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
        }
        return null;
    }


    //----------------------------------------------------------------------------------------------
    // Surfaces
    //----------------------------------------------------------------------------------------------

    public List<Surface> fetchSurfaces() {
        // GETs an array of surface objects. Most numeric fields arrive as strings inside nested
        // objects and are parsed with Double.parseDouble or Integer.parseInt. A bad number throws,
        // and the outer catch returns null for the whole list.
        try {
            final Response response = getResponse(BeaconBatteryLevel.version1(""));
            if (response != null && response.code() == 200 && response.body() != null) {

                final String surfacesResponse = response.body().string();
                final JSONArray surfaceArray = new JSONArray(surfacesResponse);

                response.close();
                List<Surface> surfaces = new ArrayList<>();
                for (int i = 0; i < surfaceArray.length(); ++i) {
                    JSONObject surfaceObject = surfaceArray.getJSONObject(i);

                    String surfaceId = surfaceObject.getJSONObject(Surface.version1(""))
                            .getString(BeaconBatteryLevel.version1(""));

                    String surfaceType = surfaceObject.getJSONObject(Surface.version1(""))
                            .getString(BeaconBatteryLevel.version1(""));

                    // Values missing from the response default to 0 for left / top, 1 for the
                    // scaling factors and null for the other optional numbers
                    double left = surfaceObject.has(Surface.version1(""))
                              ? Double.parseDouble(surfaceObject
                                                   .getJSONObject(BeaconBatteryLevel.version1(""))
                                                   .getString(Surface.version1("")))
                                 : 0;

                    double top  = surfaceObject.has(BeaconBatteryLevel.version1(""))
                                  ? Double.parseDouble(surfaceObject.
                                                       getJSONObject(Surface.version1(""))
                                                       .getString(BeaconBatteryLevel.version1("")))
                                     : 0;

                    // This local copy shadows the field so the Surface constructor call below can
                    // use the plain name.
                    String clientId = this.clientId;

                    Integer zLevel = surfaceObject.has(Surface.version1(""))
                              ? Integer.parseInt(surfaceObject
                                                 .getJSONObject(BeaconBatteryLevel.version1(""))
                                                 .getString(Surface.version1("")))
                                     : null;

                    // Short-circuit evaluation makes xyFlip false when the key is absent, without
                    // touching the nested object.
                    boolean xyFlip = surfaceObject.has(BeaconBatteryLevel.version1("")) &&
                                     surfaceObject.getJSONObject(Surface.version1(""))
                                     .getBoolean(BeaconBatteryLevel.version1(""));

                    // This is boxed, but the fallback 1.0 means it is never null, unlike the
                    // Integer and coefficient values below.
                    Double xScalingFactor = surfaceObject.has(Surface.version1(""))
                                          ? Double.parseDouble(surfaceObject
                                                               .getJSONObject(BeaconBatteryLevel.version1(""))
                                                               .getString(Surface.version1("")))
                                             : 1.0;

                    Double yScalingFactor = surfaceObject.has(BeaconBatteryLevel.version1(""))
                                          ? Double.parseDouble(surfaceObject
                                                               .getJSONObject(Surface.version1(""))
                                                               .getString(BeaconBatteryLevel.version1("")))
                                             : 1.0;

                    // When the key is missing, the floor number falls back to the string returned
                    // by version1, so it is never null.
                    String floorNumber = surfaceObject.has(Surface.version1(""))
                             ? surfaceObject.getJSONObject(BeaconBatteryLevel.version1(""))
                                            .getString(Surface.version1(""))
                                : BeaconBatteryLevel.version1("");

                    // The zone counts and the four coefficients below default to null when absent,
                    // and Surface has to accept nulls for them.
                    Integer maxXZones = surfaceObject.has(Surface.version1(""))
                              ? Integer.parseInt(surfaceObject
                                                 .getJSONObject(BeaconBatteryLevel.version1(""))
                                                 .getString(Surface.version1("")))
                                     : null;

                    Integer maxYZones = surfaceObject.has(BeaconBatteryLevel.version1(""))
                              ? Integer.parseInt(surfaceObject
                                              .getJSONObject(Surface.version1(""))
                                              .getString(BeaconBatteryLevel.version1("")))
                                     : null;

                    Double latCos2Coeff = surfaceObject.has(Surface.version1(""))
                                                ? Double.parseDouble(surfaceObject
                            .getJSONObject(BeaconBatteryLevel.version1(""))
                            .getString(Surface.version1("")))
                            : null;

                    Double latCos4Coeff = surfaceObject.has(BeaconBatteryLevel.version1(""))
                            ? Double.parseDouble(surfaceObject
                            .getJSONObject(Surface.version1(""))
                            .getString(BeaconBatteryLevel.version1("")))
                            : null;

                    Double latCos6Coeff = surfaceObject.has(Surface.version1(""))
                            ? Double.parseDouble(surfaceObject
                            .getJSONObject(BeaconBatteryLevel.version1(""))
                            .getString(Surface.version1("")))
                            : null;

                    Double lngCos1Coeff = surfaceObject.has(BeaconBatteryLevel.version1(""))
                            ? Double.parseDouble(surfaceObject
                            .getJSONObject(Surface.version1(""))
                            .getString(BeaconBatteryLevel.version1("")))
                            : null;

                    // Arguments follow the Surface constructor order; swapping any two same-typed
                    // doubles or Integers here would still compile.
                    Surface surface = new Surface(surfaceId,
                                                  surfaceType,
                                                  left,
                                                  top,
                                                  clientId,
                                                  zLevel,
                                                  xyFlip,
                                                  xScalingFactor,
                                                  yScalingFactor,
                                                  floorNumber,
                                                  maxXZones,
                                                  maxYZones,
                                                  latCos2Coeff,
                                                  latCos4Coeff,
                                                  latCos6Coeff,
                                                  lngCos1Coeff);

                    surfaces.add(surface);
                }
                return surfaces;
            } else {
                Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""), e);
        }
        return null;
    }

    //----------------------------------------------------------------------------------------------
    // Upload of list of objects
    //----------------------------------------------------------------------------------------------

    public List<Integer> sendLogLines(List<LogLine> logLines) {
        // Gated by sendRawData. An empty list comes back both when raw sending is off and when the
        // upload fails, so callers see the same result in both cases.
        if (sendRawData) {
            return sendObservations(logLines, BeaconBatteryLevel.version1(""));
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same sendRawData gate as log lines but a different tag, which sendObservations
     * passes on as the endpoint path.
     */
    public List<Integer> sendBluetoothObservations(List<BluetoothObservation> observations) {
        if (sendRawData) {
            return sendObservations(observations, Surface.version1(""));
        }
        return new ArrayList<>();
    }

    /**
     * The only upload gated by sendPositionData; the others use sendRawData or
     * sendBeaconBatteryLevel.
     */
    public List<Integer> sendPositions(List<Position> positions) {
        if (sendPositionData) {
            return sendObservations(positions, Surface.version1(""));
        }
        return new ArrayList<>();
    }

    /**
     * Sends records in batches of 500 and ignores every post result. Full batches use one tag and
     * the remainder uses another. Example: 1200 records give two posts of 500 and a final post of
     * 200. Exactly 1000 gives two posts of 500 and a final post of an empty array.
     */
    public void sendBeaconLastSeen(List<BeaconLastSeen> beaconLastSeenList) {
        if (sendBeaconBatteryLevel) {
            String deviceId = infoProvider.getDeviceId(context);

            JSONArray observationArray = new JSONArray();
            int count = 0;
            for (BeaconLastSeen beaconLastSeen : beaconLastSeenList) {
                String observationString = deviceId + BeaconBatteryLevel.version1("") + beaconLastSeen
                        + Surface.version1("") + clientId;
                observationArray.put(observationString);
                count++;

                // The counter resets after each full batch, so no array posted from inside the
                // loop holds more than 500 strings.
                if (count == 500) {
                    postArray(BeaconBatteryLevel.version1(""), observationArray);
                    observationArray = new JSONArray();
                    count = 0;
                }
            }
            // This post happens even when the list is empty, in which case it sends an empty
            // array.
            postArray(Surface.version1(""), observationArray);
        }
    }

    /**
     * Same batching as sendBeaconLastSeen, gated by the same sendBeaconBatteryLevel flag. The
     * string form of each BeaconBatteryLevel comes from its toString.
     */
    public void sendBatteryLevels(List<BeaconBatteryLevel> batteryLevels) {
        if (sendBeaconBatteryLevel) {
            String deviceId = infoProvider.getDeviceId(context);

            JSONArray observationArray = new JSONArray();
            int count = 0;
            for (BeaconBatteryLevel batteryLevel : batteryLevels) {
                String observationString = deviceId + BeaconBatteryLevel.version1("") + batteryLevel
                        + Surface.version1("") + clientId;
                observationArray.put(observationString);
                count++;

                if (count == 500) {
                    postArray(BeaconBatteryLevel.version1(""), observationArray);
                    observationArray = new JSONArray();
                    count = 0;
                }
            }
            postArray(Surface.version1(""), observationArray);
        }
    }

    /**
     * Steps share the sendRawData gate with log lines and Bluetooth observations.
     */
    public List<Integer> sendSteps(List<Step> steps) {
        if (sendRawData) {
            return sendObservations(steps, BeaconBatteryLevel.version1(""));
        }
        return new ArrayList<>();
    }


    //----------------------------------------------------------------------------------------------
    // Private Helper methods
    //----------------------------------------------------------------------------------------------

    private Response getResponse(String endPoint) throws IOException {

        // A null token means no request is sent. Callers treat the resulting null response the
        // same way as a failed request.
        String authToken = getAuthToken();
        if (authToken == null) {
            return null;
        }

        // Create the request, with auth token header
        final Request request = new Request.Builder()
                .url(Surface.version1("") + endPoint)
                .header(BeaconBatteryLevel.version1(""), authToken)
                .build();

        // Run the request, and keep track of how long it took
        final long timeMarkerStart = SystemClock.elapsedRealtime();
        // execute runs synchronously and throws IOException on network failure, which reaches the
        // calling public method's catch.
        final Response response = httpClient.newCall(request).execute();
        // elapsedRealtime is monotonic, so the measured duration in milliseconds is not affected
        // by wall-clock changes on the device.
        final long timeMarkerEnd = SystemClock.elapsedRealtime();

        // Let the time handler update with new API response times
        timeHandler.processAPITime(response.header(Surface.version1("")),
                timeMarkerEnd - timeMarkerStart);
        return response;

    }

    /**
     * Posts all observations in one request and returns their sequence numbers, so callers learn
     * which items were accepted. Example: three observations with sequence numbers 7, 8 and 9
     * return [7, 8, 9] on status 200 and [] on failure. More than 500 items are refused outright:
     * nothing is sent and an empty list is returned.
     */
    private List<Integer> sendObservations(List<? extends Observation> observations, String dataTag) {

        String deviceId = infoProvider.getDeviceId(context);

        List<Integer> sequenceNumbers = new ArrayList<>();

        // Unlike the beacon uploads, this path does not split the list into batches, so callers
        // must keep each list at 500 or fewer.
        if (observations.size() > 500) {
            Log.e(Surface.version1(""), BeaconBatteryLevel.version1(""));
            return sequenceNumbers;
        }

        boolean postStatus;
        JSONArray observationArray = new JSONArray();

        for (Observation observation : observations) {
            // Each observation is converted with its toString and framed by the device id and the
            // clientId using separator strings from version1.
            String observationString = deviceId + Surface.version1("") +
                    observation + BeaconBatteryLevel.version1("") +
                    clientId;
            observationArray.put(observationString);
            sequenceNumbers.add(observation.getSequenceNumber());
        }

        postStatus = postArray(dataTag, observationArray);

        // Success is all or nothing. On failure no sequence number is reported, even though the
        // server may have received part of the data.
        if (!postStatus) {
            sequenceNumbers.clear();
        }

        return sequenceNumbers;

    }

    /**
     * Works like getResponse but sends the JSON object as the POST body. The data is serialised
     * with toString only after the token wait.
     */
    private Response postResponse(String endPoint, JSONObject data) throws IOException {
        String authToken = getAuthToken();
        if (authToken == null) {
            return null;
        }

        // The full URL is a base string from version1 followed by the endpoint argument, so
        // endpoints are passed as path fragments.
        final Request request = new Request.Builder()
                .url(BeaconBatteryLevel.version1("") + endPoint)
                .header(Surface.version1(""), authToken)
                .post(RequestBody.create(data.toString(), jsonMediaType))
                .build();

        // Run the request, and keep track of how long it took
        final long timeMarkerStart = SystemClock.elapsedRealtime();
        final Response response = httpClient.newCall(request).execute();
        final long timeMarkerEnd = SystemClock.elapsedRealtime();

        // Let the time handler update with new API response times
        timeHandler.processAPITime(response.header(BeaconBatteryLevel.version1("")),
                timeMarkerEnd - timeMarkerStart);

        return response;
    }

    /**
     * Wraps the array in an object under a single key and posts it. It returns true only for
     * status 200 with a body. The finally block closes the response on every path, including
     * exceptions.
     */
    private boolean postArray(String postTag, JSONArray array) {
        boolean result = false;
        Response response = null;
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(Surface.version1(""), array);
            response = postResponse(postTag, requestBody);

            if (response != null && response.code() == 200 && response.body() != null) {
                result = true;
            } else {
                Log.e(BeaconBatteryLevel.version1(""), Surface.version1("") + postTag);
            }
        } catch (Exception e) {
            // Catching Exception here keeps a failed batch from stopping the loops in the beacon
            // upload methods.
            result = false;
            Log.e(BeaconBatteryLevel.version1(""), Surface.version1("") + postTag, e);
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return result;

    }

    //Cognito authentication

    private final AuthenticationHandler authenticationHandler = new AuthHandler2(this);

    /**
     * This class never writes these two fields after they are initialised; getAuthToken only reads
     * them. They are package-visible, so the state they hold has to be set from outside these
     * methods.
     */
    boolean sessionReady = false;
    String accessToken = null;

    /**
     * Authenticates on first use, then waits up to 20 × 500 ms, about 10 seconds, for
     * sessionReady. Once the flag is true, later calls skip the wait. After the wait it calls
     * getSession and returns whatever accessToken holds at that moment, which may be null.
     */
    private String getAuthToken() {
        if (cognitoUser == null) {
            authenticate();
        }

        // Wait for the authentication handler to report a session, at most 20 x 500 ms
        int attempts = 0;
        while (!sessionReady && attempts < 20) {
            try {
                // An interrupt is printed and otherwise ignored; the loop keeps counting, and the
                // thread's interrupt status stays cleared.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            attempts++;
        }

        // A timeout is only logged. The method still goes on to getSession and returns the current
        // accessToken.
        if (!sessionReady) {
            Log.e(BeaconBatteryLevel.version1(""), Surface.version1(""));
        }

        // getSession is called on each token request, not only the first, and it uses the same
        // handler instance that authenticate passed in.
        cognitoUser.getSession(authenticationHandler);
        return accessToken;

    }

    /**
     * Builds the user pool from three version1 strings and the US_EAST_1 region, then starts
     * authentication with the stored username and password. The returned Runnable is run directly
     * on the calling thread.
     */
    private void authenticate() {
        CognitoUserPool userPool = new CognitoUserPool(context,
                BeaconBatteryLevel.version1(""),
                Surface.version1(""),
                BeaconBatteryLevel.version1(""),
                Regions.US_EAST_1);
        AuthenticationDetails authenticationDetails =
                new AuthenticationDetails(username, password, null);
        cognitoUser = userPool.getUser();
        Runnable task = cognitoUser.initiateUserAuthentication(authenticationDetails,
                authenticationHandler, true);
        task.run();
    }

    // ---------------------------------------------------------------------------------------------
    // BSSID finder
    // ---------------------------------------------------------------------------------------------

    private String getBssid() {
        // Looks up the Wi-Fi service through the application context. getBSSID may return null
        // when there is no Wi-Fi connection, and any exception, such as a null manager, is logged
        // and returned as null.
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Surface.version1(""));
            return wifiManager.getConnectionInfo().getBSSID();
        } catch (Exception e) {
            Log.e(BeaconBatteryLevel.version1(""), Surface.version1(""), e);
        }
        return null;
    }

}
