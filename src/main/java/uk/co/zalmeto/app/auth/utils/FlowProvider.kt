/*
 * Supplies the current auth flow; null means none is set, and callers choose a default.
 */
package uk.co.zalmeto.app.auth.utils

import uk.co.zalmeto.app.auth.data.Flow

interface FlowProvider {
    fun getFlow(): Flow?
}
