/*
 * Six constant keys, one per information topic, with no data of their own.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

enum class InfoSection {
    LOAN_TYPES,
    ELIGIBILITY,
    REAL_RATES,
    APR,
    NOT_A_BROKER,
    GUARANTEED
}
