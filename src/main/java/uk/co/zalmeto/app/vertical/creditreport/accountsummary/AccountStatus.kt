/*
 * Enumerates three account states: active, settled and defaulted.
 */
package uk.co.zalmeto.app.vertical.creditreport.accountsummary

enum class AccountStatus {
    ACTIVE, SETTLED, DEFAULTED
}
