/*
 * Empty holder wrapping a view for unrecognised adapter view types.
 */
package uk.co.zalmeto.app.vertical.score.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UnknownViewHolder(view: View): RecyclerView.ViewHolder(view)
