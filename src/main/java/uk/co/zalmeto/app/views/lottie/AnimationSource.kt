/*
 * Describes where a Lottie animation is loaded from; the sealed hierarchy has one case,
 * AssetsFile, which compares and hashes by file name alone, so equal paths count as the same
 * source.
 */
package uk.co.zalmeto.app.views.lottie

sealed class AnimationSource {
    /**
     * Load animation from assets
     * @param fileName relative path of json file
     */
    class AssetsFile(val fileName: String) : AnimationSource() {
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is AssetsFile -> false
                else -> fileName == other.fileName
            }

        override fun hashCode(): Int = fileName.hashCode()
        override fun toString(): String {
            return "AssetsFile(fileName=$fileName)"
        }
    }
}
