/*
 * Two sentiment constants exposing "positive" and "negative" through the value property.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class Sentiment(val value: String) {
    POSITIVE("positive"), NEGATIVE("negative")
}
