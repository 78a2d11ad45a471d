/*
 * One search record as display strings, plus an observable expanded flag. toggleExpanded flips
 * that flag and then passes the item's index to its click listener.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

import androidx.databinding.ObservableField

data class PageItem(
    val provider: String,
    val date: String,
    val applicationType: String,
    val impactCreditScore: String,
    val name: String,
    val dob: String,
    val address: String,
    val lengthAtAddress: String,
    val entryNumber: String,
    val amount: String,
    val term: String,
    var index: Int,
    var expandButtonClickListener: (Int) -> Unit
) {

    var expanded = ObservableField(false)
    fun toggleExpanded() {
        // A null value counts as collapsed, so the flip yields true.
        expanded.set(!(expanded.get() ?: false))
        expandButtonClickListener(index)
    }
}
