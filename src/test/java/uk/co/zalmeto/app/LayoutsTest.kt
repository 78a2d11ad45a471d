/*
 * Inflates every layout file under src/main/res/layout against a plain Application with a Material
 * theme, so any failing inflation throws and fails the test. For data-binding layouts, it then
 * checks for null every non-static View field of the binding class and its superclasses below
 * ViewDataBinding. The file list is read from disk relative to the working directory, so
 * listFiles()!! fails unless the test runs from the module directory.
 */
package uk.co.zalmeto.app

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.io.File
import java.lang.reflect.Modifier
import net.intellectsoft.experian.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    /**
     * Every layout of the app inflates; each one the binding mapper registers comes back as its
     * binding class and finds every view it binds.
     */
    @Test
    fun `every layout inflates and each data binding layout binds`() {
        // Material widgets fail to inflate without a Material theme, so one is wrapped around the
        // application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // The sign-in activity's layout hosts a fragment, so only an activity can inflate it.
        val layouts = File("src/main/res/layout").listFiles()!!.filterNot { it.readText().contains("FragmentContainerView") }
        // Layouts without data binding come back null and are dropped, but only after they have
        // been inflated.
        val bound = layouts.mapNotNull { file ->
            val layout = R.layout::class.java.getField(file.name.removeSuffix(".xml")).getInt(null)
            // A <merge> layout inflates only into a parent.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), file.readText().contains("<merge"))
            binding
        }

        // The expected number of data-binding layouts; adding or removing one changes it.
        assertEquals(144, bound.size)
        // Private fields are made accessible. A null field means a view the binding expected was
        // not found in the inflated layout.
        val missing = bound.flatMap { binding ->
            generateSequence<Class<*>>(binding.javaClass) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
                .filter { it.isAccessible = true; it.get(binding) == null }
                .map { "${binding.javaClass.simpleName}.${it.name}" }.toList()
        }
        assertEquals(emptyList<String>(), missing)
    }
}
