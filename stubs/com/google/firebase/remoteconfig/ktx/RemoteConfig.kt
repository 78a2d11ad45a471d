/*
 * Replacement of the Kotlin extensions of Firebase Remote Config
 * (com.google.firebase:firebase-config-ktx), which are not served here: builds the settings of
 * a FirebaseRemoteConfig from a block run on their Builder.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
