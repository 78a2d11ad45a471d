/*
 * Wraps RxJava Single and Completable streams so that SplunkLogger records each service call: a
 * start event when the stream is subscribed, then one result event with an outcome. The hooks only
 * observe, so the stream's values and errors pass through unchanged. Each subscription logs again,
 * so a retried or resubscribed stream gives another start and result pair.
 */
@file:JvmName("ApiCallTracker")

package uk.co.zalmeto.corvettesdk.flow

import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException

/**
 * Logs the start of the call when subscribed, then its result; the Single itself is unchanged.
 */
fun <T> Single<T>.track(analytics: SplunkLogger, endpoint: ApiEndpoint): Single<T> =
    doOnSubscribe { analytics.logRequestStarted(endpoint) }
        .doOnSuccess { analytics.logRequestResult(endpoint, ApiOutcome.Success) }
        .doOnError { analytics.logRequestResult(endpoint, it.toApiOutcome()) }

/**
 * Works like the Single version, but completion counts as Success because there is no value. A
 * subscription disposed before it ends logs a start and no result, so its entry stays open until
 * flushLogs closes it as Cancelled.
 */
fun Completable.track(analytics: SplunkLogger, endpoint: ApiEndpoint): Completable =
    doOnSubscribe { analytics.logRequestStarted(endpoint) }
        .doOnComplete { analytics.logRequestResult(endpoint, ApiOutcome.Success) }
        .doOnError { analytics.logRequestResult(endpoint, it.toApiOutcome()) }

// No response at all counts as a network error; anything else is unknown.
private fun Throwable.toApiOutcome(): ApiOutcome =
    if (this is IOException) ApiOutcome.NetworkError else ApiOutcome.UnknownError
