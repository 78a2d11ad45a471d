/*
 * The three states a section can hold, observed through HeaderSection's state field.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

enum class SectionState {
    Unselected,
    Selected,
    Completed
}
