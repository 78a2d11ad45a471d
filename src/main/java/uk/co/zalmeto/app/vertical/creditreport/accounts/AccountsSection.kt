package uk.co.zalmeto.app.vertical.creditreport.accounts

/**
 * The definition of Accounts subsection of the Credit report.
 */
interface AccountsSection
