/*
 * Base fragment that shows one alert event as a vertical list. onCreateView inflates the layout
 * and attaches the adapter to its recycler. onViewCreated then binds the subclass's event to the
 * presenter and passes the presenter to the adapter. Contact-us requests navigate through a global
 * action.
 */
package uk.co.zalmeto.app.alerts.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

abstract class AlertDetailFragment<E : Event>
    : BaseMvpFragment<AlertDetailView, AlertDetailPresenter<E>>(),
    AlertDetailView {

    private val adapter = AlertsAdapter()

    protected abstract fun getEvent(): E

    protected open fun asAlertDetailView(): AlertDetailView {
        return this
    }

    private fun initPresenter() {
        getPresenter().bindEvent(getEvent())
        // bindEvent runs first so the header, rows and marker the adapter reads are already filled
        // in.
        adapter.setState(getPresenter())
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override fun getView2(): AlertDetailView {
        asAlertDetailView()
        return this
    }

    override fun navigateToContactUs() {
        go(R.id.action_global_contactUsFrag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.frag_alerts, container, false)
        // Throws if the inflated layout has no view with this id.
        setupRecycler(root.findViewById(R.id.frag_alerts_recycler)!!)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
