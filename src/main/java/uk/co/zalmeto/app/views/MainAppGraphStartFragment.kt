/*
 * Hosts the start of a navigation graph and redirects straight to another destination. Callers
 * build its arguments with createArguments, which wraps a destination id and optional arguments in
 * a parcelable StartBundle. Once the view exists, the fragment reads that bundle back, pops the
 * startPoint entry and navigates to the stored destination. Until then it shows only an empty
 * loading layout.
 */
package uk.co.zalmeto.app.views

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import net.intellectsoft.experian.R
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Container for main application navigation graph, redirects to the start point passed in its arguments
 */
class MainAppGraphStartFragment : Fragment() {

    /**
     * Only a placeholder loading layout is inflated, because the fragment's job is to hand over to
     * another destination.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_empty_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a start bundle there is no destination to redirect to, so nothing is done
        val startBundle: StartBundle? = readStartBundle(this)
        if (startBundle != null) {
            // Drop this start point from the back stack, then go to the target destination
            findNavController()
                .popBackStack(R.id.startPoint, true)
            findNavController()
                .navigate(startBundle.startId, startBundle.startArgs)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }

    @DoNotObfuscate
    private data class StartBundle(val startId: Int, val startArgs: Bundle? = null) :
        Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them, the id and then the bundle;
         * changing one order without the other breaks unparceling.
         */
        companion object CREATOR : Parcelable.Creator<StartBundle> {
            override fun createFromParcel(parcel: Parcel): StartBundle =
                StartBundle(parcel.readInt(), parcel.readBundle())

            override fun newArray(size: Int): Array<StartBundle?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(startId)
            parcel.writeBundle(startArgs)
        }
    }

    companion object {

        /**
         * The returned bundle is meant to be the fragment's arguments; a null startArgs is stored
         * as is and reaches navigate as no arguments.
         */
        fun createArguments(
            startId: Int, startArgs: Bundle?
        ): Bundle =
            Bundle().apply {
                putParcelable(StartBundleKey, StartBundle(startId, startArgs))
            }

        /**
         * Yields null when there are no arguments, the key is absent or the stored value is not a
         * StartBundle, and onViewCreated then does nothing.
         */
        private fun readStartBundle(startFragment: MainAppGraphStartFragment): StartBundle? =
            startFragment.arguments?.getParcelable<Parcelable>(StartBundleKey) as? StartBundle

        private const val StartBundleKey = "StartBundleKey"
    }

    private var cache: HashMap<Any, Any>? = null
}
