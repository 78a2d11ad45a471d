package uk.co.zalmeto.app.cms

/**
 * A CMS agnostic asset. Used to model a CMS asset.
 */
data class CmsAsset(
    val url: String
)
