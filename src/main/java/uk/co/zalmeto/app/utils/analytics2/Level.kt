/*
 * Three level constants whose value strings are "unknown", "1" and "2".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class Level(val value: String) {
    UNKNOWN("unknown"), ONE("1"), TWO("2")
}
