// Stand-in for the ticketing SDK's UseCase base type; called members only.
package com.belrelia.sdk.usecases.base

/** One operation of the SDK, run with a request and answering with a result. */
interface UseCase<in Q, out P> {

    suspend operator fun invoke(request: Q): Result<P>

    /** The answer of a use case. */
    class Result<out T>(val data: T)
}
