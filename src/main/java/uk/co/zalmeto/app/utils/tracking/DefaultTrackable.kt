/*
 * A Trackable with no members of its own, usable wherever a Trackable is required.
 */
package uk.co.zalmeto.app.utils.tracking

class DefaultTrackable : Trackable
