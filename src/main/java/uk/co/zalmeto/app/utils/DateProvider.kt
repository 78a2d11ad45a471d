/*
 * Hides where a Date comes from behind one read-only property.
 */
package uk.co.zalmeto.app.utils

import java.util.Date

interface DateProvider {
    val date: Date
}
