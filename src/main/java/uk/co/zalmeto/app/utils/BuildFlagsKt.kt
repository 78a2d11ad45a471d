@file:JvmName("BuildFlagsKt")

package uk.co.zalmeto.app.utils

// This build uses the "prod" environment and the "release" build type

fun isDevelopment(): Boolean = isDevOrTest()

fun isIntegration(): Boolean = "prod" == "integration"

fun isLocal(): Boolean = "prod" == "local"

/**
 * With the fixed "prod" environment, isProd is true, so this and isDevelopment are false.
 */
fun isDevOrTest(): Boolean = !isProd() && !isPenBuild()

/**
 * Needs both stage environment and pen build type; both strings are fixed here, so this is false.
 */
fun isPenBuild(): Boolean = isStage() && "release" == "pen"

fun isProd(): Boolean = "prod" == "prod"

fun isStage(): Boolean = "prod" == "stage"

fun isEspressoBuild(): Boolean = isLocal() && "release" == "espresso"
