/*
 * Contract for anything that can supply the credit tips as a stream.
 */
package uk.co.zalmeto.app.utils.content

import io.reactivex.Observable
import uk.co.zalmeto.app.utils.content.model.CreditTip

interface TipsSource {

    fun loadTips(): Observable<List<CreditTip>>
}
