/*
 * Holds a mutable tab title and analytics screen name, both null by default.
 */
package uk.co.zalmeto.app.main

data class TabValues(var title: String? = null, var analyticsScreenName: String? = null)
