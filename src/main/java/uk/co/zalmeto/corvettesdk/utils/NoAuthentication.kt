package uk.co.zalmeto.corvettesdk.utils

/**
 * Per-request authentication can be disabled by using this annotation.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NoAuthentication
