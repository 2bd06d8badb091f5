/*
 * Dagger module that supplies the Salesforce key repository and manager, both given the dispatcher
 * named "io". The repository provider has no scope and builds a new instance per injection.
 */
package com.zenvevia.amp.lib.screens.home

import android.content.Context
import com.zenvevia.amp.lib.messaging.MessageManager
import com.zenvevia.amp.lib.mobile.push.TokenHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
object HomeViewModelModule {

    @Provides
    @JvmStatic
    fun provideSFKeysRepository(@Named("io") ioDispatcher: CoroutineDispatcher) =
            SFKeysRepository(dispatcher = ioDispatcher)


    /**
     * Singleton scope gives one shared manager per component, built from the component's context,
     * MessageManager and TokenHelper.
     */
    @Provides
    @Singleton
    fun provideSFManager(
            context: Context,
            @Named("io") ioDispatcher: CoroutineDispatcher,
            sfKeysRepository: SFKeysRepository,
            messageManager: MessageManager,
            tokenHelper: TokenHelper
    ): SalesForceManager {
        return SalesForceManager(
                context,
                ioDispatcher,
                sfKeysRepository,
                messageManager,
                tokenHelper
        )
    }
}
