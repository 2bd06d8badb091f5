/*
 * Wraps an Amazon Cognito caching credentials provider in a holder, so callers get one stable
 * AWSCredentialsProvider, and adds a session expiry check and an identity ID lookup that runs off
 * the calling thread. The constructor builds the Cognito provider from the configured pool and
 * region, stores it in the holder, and then starts a background identity lookup with no handler.
 * Every later call reaches Cognito through the holder's underlying provider, so that provider must
 * be set before any of them run. The constructor sets it before anything else. Identity results
 * reach an IdentityHandler on the UI thread.
 */
package com.zenvevia.amp.lib.mobile.user;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.SDKGlobalConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.zenvevia.amp.lib.mobile.AMPAWSConfiguration;
import com.zenvevia.amp.lib.mobile.util.ThreadUtils;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IdentityManager {

    private final Context appContext;
    private final ClientConfiguration clientConfiguration;
    /**
     * Returned by getCredentialsProvider, so callers keep one object while the Cognito provider
     * inside it can be set or replaced.
     */
    private final AWSCredentialsProviderHolder credentialsProviderHolder;

    private final ExecutorService executorService = Executors.newFixedThreadPool(2);

    public IdentityManager(final Context context,
                           final ClientConfiguration configuration) {
        LOG.INSTANCE.d("IdentityManager init");
        this.appContext = context;
        this.clientConfiguration = configuration;
        this.credentialsProviderHolder = new AWSCredentialsProviderHolder();

        // Must run before getUserID below, because the lookup dereferences the holder's underlying
        // provider.
        initializeCognito(context, configuration);

        // Warms the identity ID in the background; with a null handler the result is not reported,
        // and an Exception is only logged.
        getUserID(null);
    }

    private void setCredentialsProvider(final Context context, final CognitoCachingCredentialsProvider provider) {
        credentialsProviderHolder.setUnderlyingProvider(provider);
    }

    private void initializeCognito(final Context context, final ClientConfiguration configuration) {
        final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                AMPAWSConfiguration.AMAZON_COGNITO_IDENTITY_POOL_ID,
                AMPAWSConfiguration.AMAZON_COGNITO_REGION,
                configuration
        );
        setCredentialsProvider(context, credentialsProvider);
    }

    /**
     * A null expiration counts as expired. Otherwise the device clock is shifted back by the SDK's
     * global offset, which is given in seconds, before comparing. For example, with a clock of
     * 1,020,000 ms, an offset of 30 s and an expiry of 1,000,000 ms, now is 990,000, so the
     * credentials are still OK.
     */
    public boolean areCredentialsExpired() {
        final Date expirationDate = credentialsProviderHolder.getUnderlyingProvider().getSessionCredentitalsExpiration();
        final boolean result;
        if (expirationDate == null) {
            LOG.INSTANCE.d("Credentials are EXPIRED.");
            result = true;
        } else {
            final long now = System.currentTimeMillis() - 1000L * SDKGlobalConfiguration.getGlobalTimeOffset();
            result = expirationDate.getTime() - now < 0L;
            LOG.INSTANCE.d("Credentials are " + (result ? "EXPIRED." : "OK"));
        }

        return result;
    }

    public AWSCredentialsProvider getCredentialsProvider() {
        return credentialsProviderHolder;
    }

    public CognitoCachingCredentialsProvider getUnderlyingProvider() {
        return credentialsProviderHolder.getUnderlyingProvider();
    }

    /**
     * Starts no thread and does no lookup of its own; the value comes straight from the provider's
     * cache.
     */
    public String getCachedUserID() {
        return credentialsProviderHolder.getUnderlyingProvider().getCachedIdentityId();
    }

    /**
     * Looks up the identity ID on a new thread and posts the outcome to the UI thread. A caught
     * Exception goes to handleError. Any other Throwable reaches the handler as
     * handleIdentityID(null), because exception is still unset there, and is then rethrown on the
     * worker thread. With a null handler every path returns early, so the Throwable is not
     * rethrown in that case either.
     */
    public void getUserID(final IdentityHandler handler) {
        new Thread(new Runnable() {
            // Set only in the Exception branch; the posted lambdas read it to choose between
            // handleError and handleIdentityID.
            Exception exception = null;

            @Override
            public void run() {
                final String identityId;
                try {
                    identityId = credentialsProviderHolder.getUnderlyingProvider().getIdentityId();
                } catch (Exception e) {
                    exception = e;
                    LOG.INSTANCE.e(e.getMessage(), e);
                    if (handler == null) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        if (exception != null) {
                            handler.handleError(exception);
                        } else {
                            handler.handleIdentityID(null);
                        }
                    });
                    return;
                } catch (Throwable t) {
                    // Non-Exception failures still notify the handler, then propagate
                    if (handler == null) {
                        return;
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        if (exception != null) {
                            handler.handleError(exception);
                        } else {
                            handler.handleIdentityID(null);
                        }
                    });
                    throw t;
                }
                if (handler == null) {
                    return;
                }
                ThreadUtils.runOnUiThread(() -> {
                    if (exception != null) {
                        handler.handleError(exception);
                    } else {
                        handler.handleIdentityID(identityId);
                    }
                });
            }
        }).start();
    }

    /**
     * Delegates to whichever Cognito provider was set. getCredentials returns null instead of
     * throwing when that provider fails, so callers must handle a null result.
     */
    private class AWSCredentialsProviderHolder implements AWSCredentialsProvider {

        private CognitoCachingCredentialsProvider underlyingProvider;

        @Override
        public AWSCredentials getCredentials() {
            try {
                return underlyingProvider.getCredentials();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void refresh() {
            underlyingProvider.refresh();
        }

        public CognitoCachingCredentialsProvider getUnderlyingProvider() {
            return underlyingProvider;
        }

        public void setUnderlyingProvider(CognitoCachingCredentialsProvider underlyingProvider) {
            this.underlyingProvider = underlyingProvider;
        }
    }

    /**
     * getUserID calls these on the UI thread, and calls exactly one of them per lookup when the
     * handler is non-null.
     */
    public interface IdentityHandler {
        void handleIdentityID(final String identityId);

        void handleError(final Exception exception);
    }
}
