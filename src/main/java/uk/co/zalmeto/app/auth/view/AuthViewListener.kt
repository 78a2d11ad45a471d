/*
 * Marker interface with no members, used to bound listener type parameters.
 */
package uk.co.zalmeto.app.auth.view

interface AuthViewListener {}
