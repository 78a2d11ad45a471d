/*
 * Yes and no answers, sent as lowercase "yes" and "no".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class Answer2(val value: String) {
    YES("yes"),
    NO("no"),
}
