/*
 * Holds the fixed AWS settings (user agent, Cognito identity pool, analytics app ID, SNS ARNs and
 * regions) as constants that are read once from Android string resources when the class is first
 * loaded. Each resource-backed ID goes through isUATSetup: the UAT string is used only when the
 * build's host environment prefix marks it as UAT and that string is set; otherwise the default
 * string is used. All static initializers read LibraryApplication.context, so that context must be
 * assigned before anything touches this class.
 */
package com.zenvevia.amp.lib.mobile;

import android.content.Context;

import com.amazonaws.regions.Regions;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.Utils;

public class AMPAWSConfiguration {
	
	// Amazon SDK User Agent String
	public static final String AWS_MOBILEHUB_USER_AGENT = 
			LibraryApplication.context.getString(R.string.app_name);
	
	// Amazon Cognito Configuration
	public static final Regions AMAZON_COGNITO_REGION = 
	        Regions.fromName("us-east-1");
	
	/**
	 * For example, a prefix containing "uat" with a non-empty UAT pool string gives the UAT pool,
	 * while a prefix without "uat" gives the default pool even if the UAT string is set.
	 */
	public static final String AMAZON_COGNITO_IDENTITY_POOL_ID = 
	        isUATSetup(LibraryApplication.context.getString(R.string.uat_pinpoint_cognito_identity_pool)) ?
                LibraryApplication.context.getString(R.string.uat_pinpoint_cognito_identity_pool) :
                LibraryApplication.context.getString(R.string.pinpoint_cognito_identity_pool);

	// Amazon Mobile Analytics Configuration
	public static final String AMAZON_MOBILE_ANALYTICS_APP_ID = 
	        isUATSetup(LibraryApplication.context.getString(R.string.uat_pinpoint_analytics_app_id)) ?
                LibraryApplication.context.getString(R.string.uat_pinpoint_analytics_app_id) :
                LibraryApplication.context.getString(R.string.pinpoint_analytics_app_id);

	/**
	 * This is the same region as the Cognito and SNS regions, which are resolved by name instead.
	 */
	public static final Regions AMAZON_MOBILE_ANALYTICS_REGION = 
	        Regions.US_EAST_1;

    // Amazon Simple Notification Configuration
    
    /**
     * The SNS Platform Application Arn.
     */
    public static final String AMAZON_SNS_PLATFORM_APPLICATION_ARN = 
	        isUATSetup(LibraryApplication.context.getString(R.string.uat_pinpoint_amazon_sns_platform_application_arn)) ?
                LibraryApplication.context.getString(R.string.uat_pinpoint_amazon_sns_platform_application_arn) :
                LibraryApplication.context.getString(R.string.pinpoint_amazon_sns_platform_application_arn);
	
    /**
     * The SNS Region.
     * This determines which region to send push
     * notification requests to.
     */
    public static final Regions AMAZON_SNS_REGION = 
	        Regions.fromName("us-east-1");
    
    /**
     * The default Topic Arn.
     */
    public static final String AMAZON_SNS_DEFAULT_TOPIC_ARN = 
	        isUATSetup(LibraryApplication.context.getString(R.string.uat_pinpoint_amazon_sns_default_topic_arn)) ?
                LibraryApplication.context.getString(R.string.uat_pinpoint_amazon_sns_default_topic_arn) :
                LibraryApplication.context.getString(R.string.pinpoint_amazon_sns_default_topic_arn);

    /**
     * Empty, so any loop over these topic ARNs runs zero times.
     */
    public static final String[] AMAZON_SNS_TOPIC_ARNS = {
	    	/* Add topic Arns here */
    };
    
    public static boolean isUATSetup(final String awsString){
        // The contains check is case-sensitive, so a prefix written as "UAT" does not count as
        // UAT.
        return LibraryApplication.context.getResources().getString(R.string.host_environment_prefix).contains("uat")
                && !Utils.isNullOrEmpty(awsString);
    }

}
