package uk.co.zalmeto.app.utils.tracking

/**
 * Marker interface.
 */
interface Trackable
