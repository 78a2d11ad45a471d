/*
 * Saves tips as a string list under one key, keeping only each tip's text. Loading wraps each
 * string back into a CreditTip, and the list order is kept.
 */
package uk.co.zalmeto.app.utils.preferences

import uk.co.zalmeto.app.utils.content.model.CreditTip

class TipRepository(private val storageHelper: PreferencesStore) {

    fun loadTips(): List<CreditTip> =
        storageHelper.getStringList("tips").map { CreditTip(it) }

    fun saveTips(tips: List<CreditTip>) =
        storageHelper.putStringList("tips", tips.map { it.text })
}
