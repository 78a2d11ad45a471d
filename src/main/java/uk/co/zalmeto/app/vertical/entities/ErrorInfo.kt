/*
 * Parcels an error kind and an optional message, writing the type and then the message in the
 * order createFromParcel reads them.
 */
package uk.co.zalmeto.app.vertical.entities

import android.os.Parcel
import android.os.Parcelable

data class ErrorInfo @JvmOverloads constructor(val type: Int, val message: String? = null) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(type)
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ErrorInfo> {
		override fun createFromParcel(parcel: Parcel): ErrorInfo {
			return ErrorInfo(parcel.readInt(), parcel.readString())
		}

		override fun newArray(size: Int): Array<ErrorInfo?> {
			return arrayOfNulls(size)
		}

		/**
		 * ErrorDialogNavigationFragment gives TYPE_ERROR its own title and message, and any other
		 * type gets the offline toolbar title.
		 */
		const val TYPE_OFFLINE = 0
		const val TYPE_ERROR = 1
	}
}
