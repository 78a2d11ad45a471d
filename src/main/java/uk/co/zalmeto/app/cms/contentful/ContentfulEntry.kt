/*
 * Every getter takes several candidate keys. getField tries them in order and returns the first
 * non-null value. getList and getAssetUrl fold over every key instead, so the last key that holds
 * a value wins. Read failures inside the try blocks are logged and become null or an empty list.
 * getBoolean and getDouble fall back to false and 0.0.
 */
package uk.co.zalmeto.app.cms.contentful

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import uk.co.zalmeto.app.cms.CmsAsset
import uk.co.zalmeto.app.cms.CmsEntry

/**
 * Wraps a [CDAEntry] as a [CmsEntry].
 */
@Suppress("UNCHECKED_CAST")
class ContentfulEntry(private val entry: CDAEntry) : CmsEntry {

    /**
     * Adds only the scheme to the url; a null url stays null.
     */
    private fun String?.toCmsAsset(): CmsAsset? = this?.let { CmsAsset(url = "https:$it") }
    private fun getAssetField(key: String): CmsAsset? = getField(CDAAsset::class.java, key)?.url().toCmsAsset()

    override fun id(): String = entry.id()

    override fun getBoolean(vararg oneOfKeys: String): Boolean {
        return getField(Boolean::class.java, *oneOfKeys) ?: false
    }

    override fun getString(vararg oneOfKeys: String): String? {
        return getField(String::class.java, *oneOfKeys)
    }

    override fun getDouble(vararg oneOfKeys: String): Double {
        return getField(Double::class.java, *oneOfKeys) ?: 0.0
    }

    override fun <T> getList(type: Class<T>, vararg oneOfKeys: String): List<T> {
        return try {
            // Each asset becomes a CmsAsset with the scheme-prefixed url, or null when the asset
            // has no url.
            if (type == CmsAsset::class.java) {
                (oneOfKeys.fold(emptyList<CDAAsset>()) { running, next ->
                    entry.getField(next) ?: running
                }).map { asset -> asset.url().toCmsAsset() } as List<T>
            } else {
                oneOfKeys.fold(emptyList()) { running, next ->
                    entry.getField(next) ?: running
                }
            }
        } catch (t: Throwable) {
            timber.log.Timber.e(t, "Failed to parse list of values from Contentful entry")
            emptyList()
        }
    }

    override fun getAssetUrl(vararg oneOfKeys: String): String? {
        // With keys ("a","b") both holding assets, the fold yields b's url; a key with no asset
        // keeps the earlier result.
        return oneOfKeys.fold<String, CmsAsset?>(null) { running, next ->
            getAssetField(next) ?: running
        }?.url
    }

    fun <T> getField(type: Class<T>, vararg oneOfKeys: String): T? {
        return try {
            for (key in oneOfKeys) {
                val value = (when (type) {
                    // Asset lookups go through getAssetField, so the returned url carries the same
                    // prefix as in getAssetUrl.
                    CmsAsset::class.java -> getAssetField(key)
                    else -> entry.getField<Any?>(key)
                } as T)
                if (value != null) {
                    return value
                }
            }
            null
        } catch (t: Throwable) {
            timber.log.Timber.e(t, "Failed to parse value from Contentful entry")
            null
        }
    }
}
