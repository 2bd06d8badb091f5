package com.zenvevia.amp.lib.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.regions.Regions;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.mobile.push.AMPPinpointManager;
import com.zenvevia.amp.lib.mobile.user.IdentityManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

/**
 * This is the mobile client for the AWS services. Some of these services require
 * authentication so either abstract the implementations to use this class for
 * every AWS service call or <b>initialize the client before every service call</b>
 */
public class AMPAWSMobileClient {    
    
    /* Tag for logging. */
    private static final String LOG_TAG = "AMPAWSMobileClient";
	
	/**
     * Primary interface to AWS Mobility services.
     */
    private static AMPAWSMobileClient instance;

    /* The security and identity provider. */
    private IdentityManager identityManager;

    /* The configuration to be used for AWS services. */
    private ClientConfiguration clientConfiguration;

    /**
     * Builder for constructing instances of AMPAWSMobileClient.
     */
    public static class Builder {

        private IdentityManager identityManager;
        private Regions cognitoRegion;        
        private String cognitoIdentityPoolID;
		private String mobileAnalyticsAppID;
        private ClientConfiguration clientConfiguration;

        private Context applicationContext;

        /**
         * Creates a builder for the AMPAWSMobileClient.
         * @param context the application context
         */
        public Builder(final Context context) {
            // Keeps the application context rather than the caller's, so the builder does not hold
            // on to an Activity.
            this.applicationContext = context.getApplicationContext();
        }

        /**
         * Sets the corresponding identity pool with Amazon Cognito
         * @param cognitoIdentityPoolID Identity pool ID
         * @return
         */
        public Builder withCognitoIdentityPoolID(final
        String cognitoIdentityPoolID) {
            this.cognitoIdentityPoolID = cognitoIdentityPoolID;
            return this;
        }

        /**
         * Sets the region of Cognito to access
         *
         * @param cognitoRegion the region of Cognito.
         */
        public Builder withCognitoRegion(final Regions cognitoRegion) {
            this.cognitoRegion = cognitoRegion;
            return this;
        }
        /**
         * Sets the Mobile Analytics app Id
         * @param mobileAnalyticsAppID the Mobile Analytics app Id
         */
        public Builder withMobileAnalyticsAppID(final String mobileAnalyticsAppID) {
            this.mobileAnalyticsAppID = mobileAnalyticsAppID;
            return this;
        }

        /**
         * Sets the identity manager.
         * 
         * @param identityManager the identity manager
         * @return
         */
        public Builder withIdentityManager(final IdentityManager identityManager) {
            this.identityManager = identityManager;
            return this;
        }

        public Builder withClientConfiguration(final ClientConfiguration clientConfiguration) {
            this.clientConfiguration = clientConfiguration;
            return this;
        }

        /**
         * Builds the object.
         */
        public AMPAWSMobileClient build() {
            // identityManager must be non-null. The constructor calls getCredentialsProvider() on
            // it, and the resulting NullPointerException is not caught there.
            AMPAWSMobileClient mobile = new AMPAWSMobileClient(applicationContext, mobileAnalyticsAppID, identityManager, clientConfiguration);
            return mobile;
        }


        public AMPAWSMobileClient buildForAmplify() {
            AMPAWSMobileClient mobile = new AMPAWSMobileClient(applicationContext);
            return mobile;
        }
    }

    /**
     * Private constructor to obtain the default service configuration.
     *
     * @param context  the application context
     * @param mobileAnalyticsAppID the Amazon Mobile Analytics application ID
     * @param identityManager the security/identity provider
     * @param clientConfiguration the configuration to use for service clients
     */
    private AMPAWSMobileClient(final Context context, final String mobileAnalyticsAppID,
                       final IdentityManager identityManager, final ClientConfiguration clientConfiguration) {
    	//Put the deviceId in the Preferences. This is used later to map in the Generic Messaging.
    	this.storeUniqueId(Messaging.getDeviceId());
        // storeUniqueId runs before these fields are set. It relies only on static configuration
        // and LibraryApplication.context.
        this.identityManager = identityManager;
        this.clientConfiguration = clientConfiguration;

        // Initialize Pinpoint
        try{
        	// Only AmazonClientException is caught. The client is still constructed without
        	// Pinpoint, while other exceptions reach the builder's caller.
        	AMPPinpointManager.setupPinpointManager(
                    context, new PinpointConfiguration(
                            context,
                            mobileAnalyticsAppID,
                            AMPAWSConfiguration.AMAZON_MOBILE_ANALYTICS_REGION,
                            identityManager.getCredentialsProvider()));
        } catch (AmazonClientException ace){
            LOG.INSTANCE.e("Unable to initialize Amazon Mobile Analytics. " + ace.getMessage(), ace);
        }
    }

    /**
     * Initializes AWS Pinpoint
     *
     * @param context  the application context
     */
    private AMPAWSMobileClient(final Context context) {
        try {
            // A Pinpoint setup failure is logged and construction continues.
            AMPPinpointManager.setupPinpointManager(context);
        } catch (AmazonClientException ace) {
            LOG.INSTANCE.e("Unable to initialize AWS Pinpoint. " + ace.getMessage(), ace);
        }

        try {
            ClientConfiguration clientConfiguration = new ClientConfiguration();

            /*
             * Include this if you're overriding the default ClientConfiguration.
             * Append your user agent to the end of the default value
             * to make sure information remains consistent.
             */
            clientConfiguration.setUserAgent(AMPAWSConfiguration.AWS_MOBILEHUB_USER_AGENT);
        }catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }

    /**
     * Sets the default mobile client to be used
     *
     * @param mobileClient AMPAWSMobileClient to be used
     */
    public static void setDefaultMobileClient(AMPAWSMobileClient mobileClient) {
        // Replaces any existing default without checks. Passing null makes the next
        // initializeMobileClientIfNecessary build again.
        instance = mobileClient;
    }

    /**
     * Returns an instance of AMPAWSMobileClient
     * @return Instance of AMPAWSMobileClient
     */
    public static AMPAWSMobileClient defaultMobileClient() {
        return instance;
    }

    /**
     * Returns the instance of IdentityManager used by AMPAWSMobileClient
     * @return Instance of IdentityManager
     */
    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    /**
     * Convenience method that initializes and sets up the default mobile client if the default mobile client isn't already setup.
     *
     * @param context Context to set up the default mobile client in
     */
    public static void initializeMobileClientIfNecessary(final Context context) {
        try {
        	// Check-then-set is not synchronized. Two threads calling at once can both initialize
        	// and the last setter wins.
        	if (AMPAWSMobileClient.defaultMobileClient() == null) {
        		LOG.INSTANCE.d("Initializing AWS Mobile Client...");
        		AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        		// initialize() reports through the callback. The default client is set on the next
        		// line without waiting; a failed initialization clears it so the next call retries.
        		AWSMobileClient.getInstance().initialize(context, awsConfiguration, new Callback<UserStateDetails>() {
					@Override
					public void onResult(UserStateDetails userStateDetails) {
						LOG.INSTANCE.i("Successfully initialized AWSMobileClient");
					}

					@Override
					public void onError(Exception e) {
						LOG.INSTANCE.e("Initialization error.", e);
						AMPAWSMobileClient.setDefaultMobileClient(null);
					}
	        	});
				AMPAWSMobileClient.setDefaultMobileClient(new AMPAWSMobileClient.Builder(context).buildForAmplify());
	        }    
        } catch (Exception e) {
			// Any exception from the first path, such as a missing awsconfiguration.json, falls
			// back to the string resources. The fallback runs only if no default client was set
			// yet.
			LOG.INSTANCE.w("awsconfiguration.json file is not found, will try to use string file", e);
        	try {
	        	if (AMPAWSMobileClient.defaultMobileClient() == null) {
	        		LOG.INSTANCE.d("Initializing AWS Mobile Client...");
	        		ClientConfiguration clientConfiguration = new ClientConfiguration();
					clientConfiguration.setUserAgent(AMPAWSConfiguration.AWS_MOBILEHUB_USER_AGENT);
					// The identity manager shares the same user-agent configuration that is passed
					// to the builder.
					IdentityManager identityManager =
							new IdentityManager(context, clientConfiguration);
					
					AMPAWSMobileClient.setDefaultMobileClient(
		                    new AMPAWSMobileClient.Builder(context)
		                            .withCognitoRegion(AMPAWSConfiguration.AMAZON_COGNITO_REGION)
		                            .withCognitoIdentityPoolID(AMPAWSConfiguration.AMAZON_COGNITO_IDENTITY_POOL_ID)
		                            .withMobileAnalyticsAppID(AMPAWSConfiguration.AMAZON_MOBILE_ANALYTICS_APP_ID)
		                            .withIdentityManager(identityManager)
		                            .withClientConfiguration(clientConfiguration)
		                            .build());
		        }
		        // Logged also when a default client already existed and nothing was built.
		        LOG.INSTANCE.d("AWS Mobile Client is OK");
        	} catch(Exception ex){
        		// When the fallback also fails, the default client stays null, so the next call
        		// tries again from the start.
        		LOG.INSTANCE.e(ex.getLocalizedMessage());
        	}
        }
    }

    /** 
     * The Shared Preferences suffix.
     */
    private static final String PREFERENCES_AND_FILE_MANAGER_SUFFIX = "515d6767-01b7-49e5-8273-c8d11b0f331d";
    
    /**
     * The key for the Unique User Id.
     */
    protected static final String UNIQUE_ID_KEY = "UniqueId";
	
    /**
     * Stores the UID in the Shared Preferences if it doesn't exist.
     */
    private void storeUniqueId(final String deviceId) {
    	// The preferences file name is the analytics app ID plus the fixed suffix. Changing either
    	// one points at a different file, where the stored ID is not found.
    	final String preferencesIdentifier = AMPAWSConfiguration.AMAZON_MOBILE_ANALYTICS_APP_ID + PREFERENCES_AND_FILE_MANAGER_SUFFIX;
    	final SharedPreferences preferences = LibraryApplication.context.getSharedPreferences(preferencesIdentifier, Context.MODE_PRIVATE);
    	// Writes only when no non-empty ID is stored, so an existing ID is never replaced. apply()
    	// persists asynchronously.
    	final String uniqueUserId = preferences.getString(UNIQUE_ID_KEY, "");
    	if(Utils.isNullOrEmpty(uniqueUserId)){
	    	final SharedPreferences.Editor editor = preferences.edit();
	    	try{
	    		editor.putString(UNIQUE_ID_KEY, deviceId).apply();
	    	}catch(final Exception e){
	    		LOG.INSTANCE.e("There was an exception when trying to store the unique id into the Preferences.");
	    	}
    	}
    }
    
}
