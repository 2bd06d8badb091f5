/*
 * Sets the four @Inject fields of an existing PostLoadingService. injectMembers() takes one value
 * from each provider, in the order the fields are declared, and passes it to a static setter that
 * writes the package-private field directly. PostLoadingService_Factory.get() calls the same
 * setters right after constructing. The setters do no null checks, so a provider that returns null
 * leaves the matching field null, and launchPostLoadingService() fails when it first uses that
 * field.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;
import com.zenvevia.amp.lib.messaging.MessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostLoadingService_MembersInjector implements MembersInjector<PostLoadingService> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<DownloadMessagesCallable> downloadMessagesCallableProvider;

  public PostLoadingService_MembersInjector(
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
  public void injectMembers(PostLoadingService instance) {
    // If a provider throws here or below, injection stops: fields set earlier keep their new
    // values and later fields stay as they were.
    injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
    injectDownloadMessagesCallable(instance, downloadMessagesCallableProvider.get());
  }

  public static MembersInjector<PostLoadingService> create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<DownloadMessagesCallable> downloadMessagesCallableProvider) {
    return new PostLoadingService_MembersInjector(
        serviceToTableMapProvider,
        callableSvcProvider,
        messageManagerProvider,
        downloadMessagesCallableProvider);
  }

  /**
   * These direct assignments compile only because PostLoadingService declares its fields without
   * private and lives in this same package.
   */
  public static void injectServiceToTableMap(PostLoadingService instance,
      ServiceToTableMap serviceToTableMap) {
    instance.serviceToTableMap = serviceToTableMap;
  }

  public static void injectCallableSvc(PostLoadingService instance,
      SyncCallableService callableSvc) {
    instance.callableSvc = callableSvc;
  }

  public static void injectMessageManager(PostLoadingService instance,
      MessageManager messageManager) {
    instance.messageManager = messageManager;
  }

  public static void injectDownloadMessagesCallable(PostLoadingService instance,
      DownloadMessagesCallable downloadMessagesCallable) {
    // launchPostLoadingService() queues this callable only when the message manager returns a main
    // inbox intent, but the field is set on every injection.
    instance.downloadMessagesCallable = downloadMessagesCallable;
  }
}
