/*
 * States of the accounts load, which AccountsPresenter sets and exposes through its state field.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts

enum class LoadState {
    LOADING, LOADED, ERRORED
}
