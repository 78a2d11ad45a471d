/*
 * Stateless listener: handed the view, it tells that view to open its queries.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries

import uk.co.zalmeto.app.utils.WeakCallback

object OnQueriesSelectedAction : WeakCallback.Listener<QueriesAndDisputesView> {

     override fun onValue(view: QueriesAndDisputesView) {
        view.showQueries()
     }
}
