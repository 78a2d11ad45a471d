/*
 * Prompt state: its phase, the epoch-millisecond time it was created, and the millisecond
 * timestamps of recorded events.
 */
package uk.co.zalmeto.app.vertical.review.model

import java.util.Calendar
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ReviewPromptState @JvmOverloads constructor(
		val type: ReviewPromptStateType = ReviewPromptStateType.NeverSeen,
		val timeStamp: Long = Calendar.getInstance().time.time,
		val events: ArrayList<Long> = arrayListOf<Long>()
)
