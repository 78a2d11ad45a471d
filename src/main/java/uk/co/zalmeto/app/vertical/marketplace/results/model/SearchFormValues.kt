/*
 * Parcelable snapshot of a search form that holds its field values by key, the schema and form
 * versions and the vertical, so it can be passed between screens.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.model

import android.os.Parcelable

import java.util.HashMap

import kotlinx.android.parcel.Parcelize

import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType

@Parcelize
data class SearchFormValues(
    val values: HashMap<String, String>,
    val schemaVersion: Int,
    val formVersion: String,
    val vertical: VerticalType
) : Parcelable
