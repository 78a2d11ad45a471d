/*
 * Carries the five text values for the pre-approved results screen, parcelable so they can travel
 * as a single navigation argument.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreapprovedDisplayValues(
    val navTitle: String,
    val title: String,
    val header: String,
    val body: String,
    val bottom: String
) : Parcelable
