/*
 * Holds one CMS content page, built from a CmsEntry by fromEntry, passed between Android
 * components as a Parcelable and sorted through compareTo. writeToParcel and createFromParcel must
 * handle the fifteen fields in the same order and with the same encodings, so adding or moving a
 * field means changing both.
 */
package uk.co.zalmeto.app.vertical.entities

import android.os.Parcel
import android.os.Parcelable
import uk.co.zalmeto.app.cms.CmsEntry

data class ContentPage(
    val contentId: String,
    val title: String?,
    val thumbnailImage: String?,
    val featured: Boolean,
    val video: String?,
    val videoArticle: Boolean,
    val introduction: String?,
    val publishToContentHub: Boolean,
    val applicableScoreBands: List<String>,
    val duration: String?,
    val publicationDate: String?,
    val header: String?,
    val pageName: String?,
    val content: String?,
    val image: String?
) : Parcelable, Comparable<ContentPage> {

	/**
	 * Two featured pages compare equal, a featured page comes before an unfeatured one, and the
	 * publication date decides only when neither page is featured.
	 */
	override fun compareTo(other: ContentPage): Int {
		if (featured && other.featured) {
			return 0
		}
		if (!featured && other.featured) {
			return 1
		}
		if (featured) {
			return -1
		}
		// A page without a date sorts after any page that has one. If neither has a date, the
		// two compare equal.
		val date = publicationDate ?: return if (other.publicationDate == null) 0 else 1
		// Reversing String.compareTo gives descending order: with this date "2021-05-01" and the
		// other "2021-03-01" the result is negative, so this page comes first. A missing other
		// date yields -1, which keeps this dated page ahead.
		return other.publicationDate?.compareTo(date) ?: -1
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(contentId)
		parcel.writeString(title)
		parcel.writeString(thumbnailImage)
		// Booleans are written as ints, 1 for true and 0 for false, and createFromParcel reads any
		// nonzero value back as true.
		parcel.writeInt(if (featured) 1 else 0)
		parcel.writeString(video)
		parcel.writeInt(if (videoArticle) 1 else 0)
		parcel.writeString(introduction)
		parcel.writeInt(if (publishToContentHub) 1 else 0)
		parcel.writeStringList(applicableScoreBands)
		parcel.writeString(duration)
		parcel.writeString(publicationDate)
		parcel.writeString(header)
		parcel.writeString(pageName)
		parcel.writeString(content)
		parcel.writeString(image)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentPage> {
		override fun createFromParcel(parcel: Parcel): ContentPage {
			// contentId and the score band list are asserted non-null on read, so a parcel holding
			// null for either makes this throw.
			return ContentPage(
				parcel.readString()!!, parcel.readString(), parcel.readString(),
				parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0,
				parcel.readString(), parcel.readInt() != 0, parcel.createStringArrayList()!!,
				parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
				parcel.readString(), parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ContentPage?> {
			return arrayOfNulls(size)
		}

		fun fromEntry(entry: CmsEntry): ContentPage {
			val legacyPageName = entry.getString("pageName", "screenName")
			val header = entry.getString("header", "fieldName")
			val content = entry.getString("content", "message")
			val image = entry.getAssetUrl("image")
			return ContentPage(
				entry.id(),
				entry.getString("title"),
				entry.getAssetUrl("thumbnailImage"),
				entry.getBoolean("featured"),
				entry.getAssetUrl("video"),
				entry.getBoolean("videoArticle"),
				entry.getString("introduction"),
				entry.getBoolean("publishToContentHub"),
				entry.getList(String::class.java, "applicableScoreBands"),
				entry.getString("duration"),
				entry.getString("publicationDate"),
				header,
				legacyPageName,
				content,
				image
			)
		}
	}


}
