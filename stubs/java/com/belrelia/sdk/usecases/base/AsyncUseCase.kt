// Stand-in for the ticketing SDK's AsyncUseCase base type; called members only.
package com.belrelia.sdk.usecases.base

/** A use case whose work runs as a suspending [execute]. */
abstract class AsyncUseCase<Q, P> : UseCase<Q, P> {

    protected abstract suspend fun execute(request: Q): UseCase.Result<P>

    override suspend fun invoke(request: Q): UseCase.Result<P> = execute(request)
}
