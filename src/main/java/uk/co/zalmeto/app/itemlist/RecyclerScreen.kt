/*
 * Adds list setup to a screen holding an ItemListViewModel. inflate builds the layout, wires a
 * vertical RecyclerView to a new ItemListAdapter and binds the view model. It must run before
 * releaseBinding, which reads recyclerView.
 */
package uk.co.zalmeto.app.itemlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

interface RecyclerScreen<T : ItemListViewModel> : ViewModelHolder<T> {

    var recyclerView: RecyclerView

    var adapter2: ItemListAdapter

    fun inflate(
        @LayoutRes layoutRes: Int,
        @IdRes recyclerId: Int,
        context: Context?,
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, group, false).apply {
            // Throws if the layout has no view with recyclerId.
            recyclerView = root.findViewById(recyclerId)!!
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter2 = ItemListAdapter(inflater)
            recyclerView.adapter = adapter2
            // 97: data-binding variable id of the bound view model
            setVariable(97, viewModel)
        }
    }

    fun loadViewModel() {
        viewModel.load()
    }

    fun releaseBinding() {
        // With no adapter attached, later queued transactions are removed but not applied, since
        // the applier only acts on an ItemListAdapter.
        recyclerView.adapter = null
    }
}
