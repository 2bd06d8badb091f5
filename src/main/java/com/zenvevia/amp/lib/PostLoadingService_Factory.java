/*
 * Creates PostLoadingService objects for Dagger. get() calls the no-arg constructor, then sets
 * serviceToTableMap, callableSvc, messageManager and downloadMessagesCallable through
 * PostLoadingService_MembersInjector. Instances from get() therefore have every field that
 * launchPostLoadingService() reads. newPostLoadingService() skips the injection step and returns
 * an instance whose four fields are null.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLoadingService_Factory implements Factory<PostLoadingService> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<DownloadMessagesCallable> downloadMessagesCallableProvider;

  public PostLoadingService_Factory(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<DownloadMessagesCallable> downloadMessagesCallableProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.downloadMessagesCallableProvider = downloadMessagesCallableProvider;
  }

  @Override
  public PostLoadingService get() {
    // The constructor body is empty, so all of this object's state comes from the four setters
    // below.
    PostLoadingService instance = new PostLoadingService();
    PostLoadingService_MembersInjector.injectServiceToTableMap(
        instance, serviceToTableMapProvider.get());
    PostLoadingService_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    PostLoadingService_MembersInjector.injectMessageManager(instance, messageManagerProvider.get());
    PostLoadingService_MembersInjector.injectDownloadMessagesCallable(
        instance, downloadMessagesCallableProvider.get());
    return instance;
  }

  public static PostLoadingService_Factory create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<DownloadMessagesCallable> downloadMessagesCallableProvider) {
    return new PostLoadingService_Factory(
        serviceToTableMapProvider,
        callableSvcProvider,
        messageManagerProvider,
        downloadMessagesCallableProvider);
  }

  /** Proxies {@link PostLoadingService#PostLoadingService()}. */
  public static PostLoadingService newPostLoadingService() {
    // Without injection, launchPostLoadingService() would throw NullPointerException at its first
    // field access, the call on serviceToTableMap.
    return new PostLoadingService();
  }
}
