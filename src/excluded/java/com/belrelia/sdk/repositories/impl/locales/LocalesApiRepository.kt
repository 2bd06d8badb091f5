/*
 * Supplies the legal document links as an AXSCall. When GetCurrentRegion reports JP, the links
 * come from fixed constants in this class; for any other region the request is delegated to
 * LocalesApi.
 */
package com.belrelia.sdk.repositories.impl.locales

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.locales.LocalesRepository
import com.belrelia.sdk.usecases.locales.GetCurrentRegion

internal class LocalesApiRepository(private val api: LocalesApi, private val getCurrentRegion: GetCurrentRegion) : LocalesRepository {
  companion object {
    private const val URL_JP_PRIVACY_POLICY = "https://www.vendor.example/jp/about/privacy-policy"
    private const val URL_JP_TERMS = "https://www.vendor.example/jp/about/terms-of-use"
    private const val URL_JP_PURCHASE_AGREEMENT = "https://www.vendor.example/jp/about/purchase-agreement"
  }
  override fun getSupportedLocales(): AXSCall<AXSLegalData, AXSApiError> = AXSCall {
    if (getCurrentRegion(GetCurrentRegion.Request()).data.region == AXSRegionData.JP) {
      // In the JP branch the AXSRequest is built directly from the three constant links without
      // calling api, and the fourth AXSLegalData field is left null.
      AXSRequest(
          AXSLegalData(
              URL_JP_PRIVACY_POLICY,
              URL_JP_TERMS,
              URL_JP_PURCHASE_AGREEMENT,
              null
          ),
          null,
          0
      )
    } else api.getSupportedLocales()
  }

}
