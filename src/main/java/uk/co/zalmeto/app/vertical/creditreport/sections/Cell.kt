/*
 * Closed set of row models a section can hold; because the class is sealed, a `when` over cells
 * can cover every subtype without an else branch. Click handling travels inside ActionCell and
 * ButtonCell as plain lambdas.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText

/**
 * Base class for cells displayed within a section
 */
sealed class Cell {
	class HeadingCell(val title: CharSequence,
					  val subtitle: CharSequence,
					  val description: CharSequence) : Cell()

	class DescriptionCell(val description: String) : Cell()

	class ActionCell(val title: String,
					 val description: String,
					 val onClickListener: () -> Unit) : Cell()

	class TitleValueListCell(val titleValuePairs: List<TitleValuePair>) : Cell()

	class LinkCell(val link: SpannedText) : Cell()

	class ButtonCell(val text: String, val listener: () -> Unit) : Cell()

	class TextCell(val text: CharSequence) : Cell()
}
