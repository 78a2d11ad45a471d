package uk.co.zalmeto.app.main

/**
 * The host that plays the video of a content page the user picks.
 */
interface VideoHandler : ContentPageCallback
