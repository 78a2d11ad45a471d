package uk.co.zalmeto.app.utils

/**
 * Stateless marker object
 */
object EmptyHolder
