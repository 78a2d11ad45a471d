/*
 * Actions that a question model hands to its action listener: showing a tooltip, opening an auth
 * link, or doing nothing. The two classes define value equality by hand, so instances with equal
 * title and message, or equal link, restart flag and tag, compare equal and hash alike. NoOpAction
 * is a single shared instance.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

sealed class ModelAction {
    class ShowToolTip(val title: String, val message: String): ModelAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowToolTip) return false

            if (title != other.title) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowToolTip(title=$title, message=$message)"
        }
    }
    class OpenAuthLink(val link : String,
                       val shouldRestart: Boolean,
                       val tag: String?): ModelAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenAuthLink) return false

            if (link != other.link) return false
            if (shouldRestart != other.shouldRestart) return false
            if (tag != other.tag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = link.hashCode()
            // true adds 1 and false adds 0, and a null tag adds 0. This keeps hashes consistent
            // with equals, which treats two null tags as equal.
            result = 31 * result + (if (shouldRestart) 1 else 0)
            result = 31 * result + (tag?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenAuthLink(link=$link, shouldRestart=$shouldRestart, tag=$tag)"
        }
    }
    object NoOpAction: ModelAction()
}
