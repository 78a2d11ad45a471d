/*
 * FrameLayout whose height is measured under the same constraint as its width.
 */
package uk.co.zalmeto.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectangleListItem extends FrameLayout {

	@SuppressWarnings({ "UnusedDeclaration", "UnnecessaryThis" })
	public RectangleListItem(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("SuspiciousNameCombination")
	@Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

		// Passing the width spec twice makes an exact width give a square, e.g. an exact 120 px
		// width yields 120 by 120.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec); // square width and height
	}

}
