/*
 * Maps an API type and a deployment environment to a host string read from the app's string
 * resources. getHost picks the environment in an outer branch, then the API type in an inner one,
 * and returns Context.getString for the resource chosen. Nothing is cached between calls. The only
 * state is the Context passed to the constructor, so each call reads the resources afresh and
 * returns whatever they hold.
 */
package com.belrelia.sdk.core.api

import android.content.Context
import com.belrelia.sdk.core.base.AXSEnvironment

/** Resolves hostUrl based on environment and API type
 */
class HostResolver(val context: Context) {

    /**
     * Example: getHost(ApiType.User, AXSEnvironment.QA5) takes the QA5 branch, then the User case,
     * and returns the text of R.string.axs_api_qa5_user. The value comes back exactly as stored,
     * with no trimming and no check that it forms a valid URL.
     */
    fun getHost(apiType: ApiType, env: AXSEnvironment): String {
        // This when is used as an expression with no else branch, so the compiler requires every
        // AXSEnvironment value to be handled; a new environment will not build until a block for
        // it is added here.
        return when (env) {
            AXSEnvironment.STAGING -> {
                // Each inner when also has no else and lists all ten ApiType constants, so adding
                // an ApiType means adding a matching case in all five environment blocks before
                // the code compiles.
                when (apiType) {
                    ApiType.Identity -> context.getString(R.string.axs_api_staging_identity)
                    ApiType.User -> context.getString(R.string.axs_api_staging_user)
                    ApiType.Batch -> context.getString(R.string.axs_api_staging_batch)
                    ApiType.Notification -> context.getString(R.string.axs_api_staging_notification)
                    ApiType.MessageCenter -> context.getString(R.string.axs_api_staging_message_center)
                    ApiType.Web -> context.getString(R.string.axs_api_staging_web)
                    ApiType.Unified -> context.getString(R.string.axs_api_staging_unified)
                    ApiType.UnifiedAccounts -> context.getString(R.string.axs_api_staging_unified_accounts)
                    ApiType.UnifiedIdentity -> context.getString(R.string.axs_api_staging_unified_identity)
                    // GoogleWallet reads the same R.string.api_google_wallet resource in every
                    // environment, so its host never varies with env and it has no per-environment
                    // resource to keep in step.
                    ApiType.GoogleWallet -> context.getString(R.string.api_google_wallet)
                }
            }

            // Every environment block follows one naming pattern, axs_api_<environment>_<type>;
            // keeping that pattern when adding a type lets the resources for all environments be
            // checked side by side.
            AXSEnvironment.DEV1 -> {
                when (apiType) {
                    ApiType.Identity -> context.getString(R.string.axs_api_dev1_identity)
                    ApiType.User -> context.getString(R.string.axs_api_dev1_user)
                    ApiType.Batch -> context.getString(R.string.axs_api_dev1_batch)
                    ApiType.Notification -> context.getString(R.string.axs_api_dev1_notification)
                    ApiType.MessageCenter -> context.getString(R.string.axs_api_dev1_message_center)
                    ApiType.Web -> context.getString(R.string.axs_api_dev1_web)
                    ApiType.Unified -> context.getString(R.string.axs_api_dev1_unified)
                    ApiType.UnifiedAccounts -> context.getString(R.string.axs_api_dev1_unified_accounts)
                    ApiType.UnifiedIdentity -> context.getString(R.string.axs_api_dev1_unified_identity)
                    ApiType.GoogleWallet -> context.getString(R.string.api_google_wallet)
                }
            }
            AXSEnvironment.QA5 -> {
                when (apiType) {
                    ApiType.Identity -> context.getString(R.string.axs_api_qa5_identity)
                    ApiType.User -> context.getString(R.string.axs_api_qa5_user)
                    ApiType.Batch -> context.getString(R.string.axs_api_qa5_batch)
                    ApiType.Notification -> context.getString(R.string.axs_api_qa5_notification)
                    ApiType.MessageCenter -> context.getString(R.string.axs_api_qa5_message_center)
                    ApiType.Web -> context.getString(R.string.axs_api_qa5_web)
                    ApiType.Unified -> context.getString(R.string.axs_api_qa5_unified)
                    ApiType.UnifiedAccounts -> context.getString(R.string.axs_api_qa5_unified_accounts)
                    ApiType.UnifiedIdentity -> context.getString(R.string.axs_api_qa5_unified_identity)
                    ApiType.GoogleWallet -> context.getString(R.string.api_google_wallet)
                }
            }

            // DISCOVERY_PROD is its own case, separate from PRODUCTION, and reads its own
            // axs_api_discovery_prod_* resources, so the two environments can point at different
            // hosts for the same API type.
            AXSEnvironment.DISCOVERY_PROD -> {
                when (apiType) {
                    ApiType.Identity -> context.getString(R.string.axs_api_discovery_prod_identity)
                    ApiType.User -> context.getString(R.string.axs_api_discovery_prod_user)
                    ApiType.Batch -> context.getString(R.string.axs_api_discovery_prod_batch)
                    ApiType.Notification -> context.getString(R.string.axs_api_discovery_prod_notification)
                    ApiType.MessageCenter -> context.getString(R.string.axs_api_discovery_prod_message_center)
                    ApiType.Web -> context.getString(R.string.axs_api_discovery_prod_web)
                    ApiType.Unified -> context.getString(R.string.axs_api_discovery_prod_unified)
                    ApiType.UnifiedAccounts -> context.getString(R.string.axs_api_discovery_prod_unified_accounts)
                    ApiType.UnifiedIdentity -> context.getString(R.string.axs_api_discovery_prod_unified_identity)
                    ApiType.GoogleWallet -> context.getString(R.string.api_google_wallet)
                }
            }

            // PRODUCTION resolves the same ten types through axs_api_production_* names; a
            // resource id from another environment pasted here would still compile, and production
            // calls would silently return that environment's host.
            AXSEnvironment.PRODUCTION -> {
                when (apiType) {
                    ApiType.Identity -> context.getString(R.string.axs_api_production_identity)
                    ApiType.User -> context.getString(R.string.axs_api_production_user)
                    ApiType.Batch -> context.getString(R.string.axs_api_production_batch)
                    ApiType.Notification -> context.getString(R.string.axs_api_production_notification)
                    ApiType.MessageCenter -> context.getString(R.string.axs_api_production_message_center)
                    ApiType.Web -> context.getString(R.string.axs_api_production_web)
                    ApiType.Unified -> context.getString(R.string.axs_api_production_unified)
                    ApiType.UnifiedAccounts -> context.getString(R.string.axs_api_production_unified_accounts)
                    ApiType.UnifiedIdentity -> context.getString(R.string.axs_api_production_unified_identity)
                    ApiType.GoogleWallet -> context.getString(R.string.api_google_wallet)
                }
            }
        }
    }
}
