package uk.co.zalmeto.app.utils

/**
 * Provide a way to substitute a null value with a non-null value
 *
 * @receiver Nullable value
 * @param block Fallback/orElse lambda
 */
inline fun <T> T?.orElse(block: () -> T): T = this ?: block()
