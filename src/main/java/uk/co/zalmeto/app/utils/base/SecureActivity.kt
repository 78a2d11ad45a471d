/*
 * Adds FLAG_SECURE to the window of every subclass during onCreate when isProd or isPenBuild
 * returns true, so Android keeps the window's content out of screenshots and non-secure displays.
 */
package uk.co.zalmeto.app.utils.base

import android.os.Bundle
import android.view.WindowManager
import uk.co.zalmeto.app.utils.analytics.Labeled
import uk.co.zalmeto.app.utils.isPenBuild
import uk.co.zalmeto.app.utils.isProd

abstract class SecureActivity: dagger.android.support.DaggerAppCompatActivity(), Labeled {

    private fun applySecureFlag() {
        if(isProd() || isPenBuild()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that call super.onCreate first get the flag before they set their content.
        applySecureFlag()
    }
}
