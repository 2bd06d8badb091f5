/*
 * Posts the device's push endpoint id to the platform's data service from an AsyncTask background
 * thread. The constructor asks the application component to inject the task, then stores the id
 * and provider type. doInBackground() calls sendDeviceEndpoint(), which builds the device endpoint
 * URL and sends a JSON body naming the platform, the provider and the id. A null id cancels the
 * task before any request, and exceptions raised inside the try block are logged instead of
 * thrown.
 */
package com.zenvevia.amp.lib;

import android.os.AsyncTask;

import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Sends the device's push endpoint id to the AMP platform.
 */
public class SendDeviceIdTask extends AsyncTask<Void, Void, Void> {

  @Inject
  public HostProvider hostProvider;

  private String mEndpointId;
  private ProviderType mProviderType;

  public enum ProviderType {
    PINPOINT,
    AIRSHIP
  }

  @Inject
  public SendDeviceIdTask(String id, ProviderType provider) {
    ((HasApplicationComponent)LibraryApplication.context).getComponent().inject(this);
    mEndpointId = id;
    mProviderType = provider;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  protected Void doInBackground(Void... params) {
    sendDeviceEndpoint(mProviderType);
    return null;
  }

  @Override
  protected void onPostExecute(Void v) {
    super.onPostExecute(v);
  }

  /**
   * Sends the endpoint id to the platform.
   * */
  private void sendDeviceEndpoint(ProviderType provider) {
    if (mEndpointId == null) {
      // cancel(true) marks the task cancelled, so once doInBackground returns, AsyncTask calls
      // onCancelled instead of onPostExecute.
      cancel(true);
      return;
    }
    // This parse runs before the try, so a domain id that is not a decimal int throws
    // NumberFormatException out of doInBackground rather than being logged. A padded value such as
    // "0042" becomes 42.
    int domainId = Integer.parseInt(AppDomain.getAppDomainID());
    String sendDeviceEndpointURL =
        hostProvider.getDataServiceUrl() + "app/" + domainId + "/device/" + Messaging.getDeviceId() + "/endpoint";
    JSONObject postData = new JSONObject();
    try {
      postData.put("platform", "android");
      // Both enum values take the same branch. A null provider makes the switch throw
      // NullPointerException inside the try, and the catch below logs it.
      switch (provider) {
        case PINPOINT:
        case AIRSHIP:
          postData.put("provider", provider.toString().toLowerCase(Locale.ROOT));
          postData.put("endpointid", mEndpointId);
          break;
        default:
          break;
      }
      HttpAmpService service = new HttpAmpService(sendDeviceEndpointURL);
      service.sendRequestOnly(postData.toString(), "application/json", 1);
      service.getResponseStatus();
    } catch (Exception e) {
      LOG.INSTANCE.e("sendDeviceEndpoint", e);
    }
  }
}
