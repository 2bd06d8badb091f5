/*
 * Refreshes sponsor data by queuing one sync request per entry of the sponsor map and then
 * starting the sync with itself as delegate. When the sync reports no remaining work, it tells the
 * listener passed to launchSponsorshipSync that sponsors are loaded.
 */
package com.zenvevia.amp.lib.sponsor;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;

import java.util.Map;

import javax.inject.Inject;

public class SponsorLoadingService implements SyncCallableService.CallableDelegate{

  @Inject SyncCallableService callableSvc;
  @Inject ServiceToTableMap serviceToTableMap;
  @Inject HostProvider hostProvider;
  @Inject SponsorService sponsorService;
  private DatabaseService database;
  private Map<String, String> sponsorMap;
  private SponsorsLoadedListener listener;

  @Inject
  SponsorLoadingService() {}

  public void launchSponsorshipSync(SponsorsLoadedListener listener) {
    this.database = DatabaseManager.getMainDatabase();
    this.listener = listener;
    // The request URL is the data service URL followed by SponsorService.svc/app/ and the app
    // domain id, and every queued entry shares it.
    String serviceURL = hostProvider.getDataServiceUrl() + "SponsorService.svc/app/" + AppDomain.getAppDomainID();

    sponsorMap = serviceToTableMap.getSponsorMap();
    for (String key : sponsorMap.keySet()) {
      // Only the map's values are passed on, each with 0 as the last argument; the keys serve only
      // to iterate.
      callableSvc.addServiceToSync(serviceURL, sponsorMap.get(key), 0);
    }

    callableSvc.startSync(this);
  }

  private void deleteSponsorData() {
    try {
      database.lock();
      for (String resource : sponsorMap.values()) {
        database.deleteAll(resource);
      }
    } finally {
      database.unlock();
    }
  }

  @Override
  public void updateProgress(int remaining) {
    // Intermediate counts are ignored; only 0 remaining fires the listener, which is skipped when
    // null.
    if (remaining == 0) {
      updateSponsorData();
    }
  }

  private void updateSponsorData() {
    if (listener != null) {
      listener.onSponsorsLoaded();
    }
  }

  public interface SponsorsLoadedListener {
    public void onSponsorsLoaded();
  }

}
