/*
 * Queues a one-time background job that publishes the user's identity once the device has a
 * network connection. `execute` builds a network constraint and a linear backoff policy, then
 * hands the request to `WorkManager`, returning an empty `Response` without waiting for the job.
 * `WorkManager` later runs `PublishIdentityWorker`, which gets `PublishIdentity` through Koin and
 * calls it. A `published` result ends the job with success; anything else asks for a retry, and
 * the attempt limit stops the retries.
 */
package com.belrelia.sdk.background

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.identity.PublishIdentity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class SchedulePublishIdentity(private val workManager: WorkManager) :
    AsyncUseCase<SchedulePublishIdentity.Request, SchedulePublishIdentity.Response>() {

    class PublishIdentityWorker(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams), KoinComponent {
        private val publishIdentity: PublishIdentity by inject()

        override suspend fun doWork(): Result {
            // `runAttemptCount` starts at 0, so with a limit of 3 publishing runs at most three
            // times (counts 0, 1, 2), and a fourth run fails at once.
            if (runAttemptCount >= MAX_ATTEMPTS_COUNT) {
                return Result.failure()
            }
            val response = publishIdentity(PublishIdentity.Request()).data
            return if (response.published) {
                Result.success()
            } else {
                Result.retry()
            }
        }
        companion object {
            private const val MAX_ATTEMPTS_COUNT = 3
        }
    }

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workerRequest = OneTimeWorkRequestBuilder<PublishIdentityWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
            .build()
        // Only enqueues the job; the publish outcome is never reported back to the caller.
        workManager.enqueue(workerRequest)
        return UseCase.Result(data = Response())
    }

    class Request

    class Response

}
