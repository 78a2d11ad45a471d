package uk.co.zalmeto.corvettesdk.utils

import okhttp3.Request
import retrofit2.Invocation

/**
 * Returns whether this request expects authentication to be applied.
 */
fun Request.isAuthenticated(): Boolean =
    tag(Invocation::class.java)?.method()?.getAnnotation(NoAuthentication::class.java) == null
