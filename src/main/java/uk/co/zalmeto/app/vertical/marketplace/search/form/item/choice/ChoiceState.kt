/*
 * Two-state selection flag for an option in a single-choice question.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice

enum class ChoiceState {
    Selected, Unselected
}
