package uk.co.zalmeto.app.cms

/**
 * A CMS agnostic version of the Entry interface.
 */
interface CmsEntry {
    fun id(): String
    /**
     * Keys are tried in order and the first one holding a value wins.
     */
    fun getBoolean(vararg oneOfKeys: String): Boolean
    fun getString(vararg oneOfKeys: String): String?
    fun getDouble(vararg oneOfKeys: String): Double
    fun <T> getList(type: Class<T>, vararg oneOfKeys: String): List<T>
    fun getAssetUrl(vararg oneOfKeys: String): String?
}
