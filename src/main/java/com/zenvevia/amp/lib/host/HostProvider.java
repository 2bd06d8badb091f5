package com.zenvevia.amp.lib.host;

import android.util.Log;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;

import javax.inject.Inject;

public class HostProvider {

    /**
     * Prefix for the log tags that setEnvironment writes.
     */
    private static String TAG = "HostProvider";

    // Environment types
    private enum Environment { DEVELOPMENT, STAGING, UAT, PRODUCTION };

    /**
     * Recognised environment names; matching is exact and case-sensitive, and "stg" is accepted as
     * a second name for staging.
     */
    private static final String DEV_PREFIX = "dev";
    private static final String STAGING_PREFIX = "staging";
    private static final String STAGING_PREFIX_ALT = "stg";
    private static final String UAT_PREFIX = "uat";

    /**
     * Subdomain prefixes that getUrl places before the base host name.
     */
    private static final String DATA_PREFIX = "data";
    private static final String FF_PREFIX = "ff";
    private static final String SCORING_PREFIX = "scoring";

    private static final String TOPICS_SUBSCRIBE_PREFIX = "subscribe";
    private static final String TOPICS_UNSUBSCRIBE_PREFIX = "unsubscribe";

    private static final String TOPICS_PUSH = "/PushNotifications.svc/topic/";


    // Default to production environment
    private Environment currentEnvironment = Environment.PRODUCTION;

    private String currEnviroPrefix;
    private String baseHostName;

    @Inject
    public HostProvider() {

        // Order matters, because the base host name depends on the environment chosen here.
        setupDefaultEnvironment();

        // base name is different whether system environment is production or not
        setupBaseHostName();
    }

    /**
     * Setup the default environment
     */
    public void setupDefaultEnvironment() {

        String rawEnviroName = LibraryApplication.context.getString(R.string.host_environment_prefix);
        setEnvironment(rawEnviroName);
    }

    public void setEnvironment(String rawEnviroName) {
        Log.d(TAG + "-setEnvironment():", "prefix=" + rawEnviroName );

        // For example, "stg" is not blank and not "uat", so it matches the alternate staging name
        // and becomes STAGING with prefix "staging". " uat" with a leading space matches nothing
        // and falls through to PRODUCTION with an empty prefix.
        currEnviroPrefix = rawEnviroName;

        // Assign enum to match / or default to production if nothing passed or unmatched
        if( rawEnviroName == null || rawEnviroName.trim().length() == 0 ) {
            this.currentEnvironment = Environment.PRODUCTION;
            currEnviroPrefix = "";
        }
        else if( currEnviroPrefix.equals(UAT_PREFIX) ) {
            this.currentEnvironment = Environment.UAT;
        }
        else if( currEnviroPrefix.equals(STAGING_PREFIX) || currEnviroPrefix.equals(STAGING_PREFIX_ALT) ) {
            this.currentEnvironment = Environment.STAGING;
            currEnviroPrefix = HostProvider.STAGING_PREFIX; // always a single value for staging
        }
        else if( currEnviroPrefix.equals(DEV_PREFIX) ) {
            this.currentEnvironment = Environment.DEVELOPMENT;
        }
        else {
            this.currentEnvironment = Environment.PRODUCTION;
            currEnviroPrefix = ""; // Default in case user did type something in
        }

        Log.d(TAG + "-setEnvironment():", "currEnviroPrefix=" + currEnviroPrefix );
        Log.d(TAG + "-setEnvironment():", "currentEnvironment=" + currentEnvironment );
    }

    /**
     * Only the enum is read, so this must run again after setEnvironment before a changed
     * environment reaches the URLs; every non-production environment shares the test host.
     */
    public void setupBaseHostName() {
        baseHostName = (this.currentEnvironment == Environment.PRODUCTION) ? "service-prod.example/" : "service-test.example/";
    }

    /*
     * Public URLs
     */

    // DataService url
    public String getDataServiceUrl() {
        return getUrl(DATA_PREFIX);
    }


    // ff service URL
    public String getFFServiceUrl() {
        return getUrl(FF_PREFIX);
    }


    // scoring service URL
    public String getScoringServiceUrl() {
        return getUrl(SCORING_PREFIX);
    }

    public String getTopicSubscribe(){
        return  getDataServiceUrl() + TOPICS_PUSH + TOPICS_SUBSCRIBE_PREFIX;
    }

    public String getTopicUnSubscribe(){
        return  getDataServiceUrl() + TOPICS_PUSH + TOPICS_UNSUBSCRIBE_PREFIX;
    }

    public String getTopicRSSUrl(){
        return getUrl("rss") + "app/" + AppDomain.getAppDomainID() + "/rss/feeds/?";
    }

    /**
     * The setting "amp.server" (a system property, for example http://127.0.0.1:8080/) serves
     * every host of the app from that one base; unset, the hosts above stand.
     */
    public static String getServerOverride() {
        // The property is read on every call, so setting it at runtime changes every URL built
        // afterwards.
        return System.getProperty("amp.server");
    }

    public String getUrl(String servicePrefix){
        // With the override set, the service prefix is ignored and every service gets the same
        // base.
        if (getServerOverride() != null) {
            return getServerOverride();
        }
        String s = "https://";
        s += servicePrefix + "." + baseHostName;
        return s;
    }

    public Environment getEnvironment() {
        return this.currentEnvironment;
    }

    public boolean isProduction() {
        return (this.currentEnvironment == Environment.PRODUCTION) ? true : false;
    }


}
