/*
 * Two constants, WEB and NATIVE, exposing "web" and "native" through value.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class Platform(val value: String) {
    WEB("web"), NATIVE("native")
}
