// Stand-in for the ticketing SDK's PublishIdentity use case; called members only. The SDK's
// identity service is not rebuilt: nothing can be published, so the answer is "not published".
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/** Publishes the cached identity to the ticketing backend. */
class PublishIdentity : AsyncUseCase<PublishIdentity.Request, PublishIdentity.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> =
        UseCase.Result(data = Response(published = false))

    class Request

    class Response(val published: Boolean)
}
