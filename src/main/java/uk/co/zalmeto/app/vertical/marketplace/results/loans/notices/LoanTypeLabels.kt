/*
 * Declares a top-level display label for personal loans.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

val personalLabel = "Personal"
