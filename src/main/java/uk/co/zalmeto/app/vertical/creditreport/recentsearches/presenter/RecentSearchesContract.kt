/*
 * Holds no members; the module returns the presenter as this type.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter

interface RecentSearchesContract {
}
