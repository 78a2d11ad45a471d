package uk.co.zalmeto.app.main

import android.content.Intent
import android.os.Bundle
import uk.co.zalmeto.app.utils.base.SecureActivity

/**
 * This is a route activity to forward the intent and then gracefully finish
 */
class DeeplinkRouteActivity : SecureActivity() {

    /**
     * The URI data and the action are carried over, since MainActivity routes only VIEW links;
     * extras of the incoming intent are dropped.
     */
    private fun launchMain(intent: Intent?) {
        val newIntent = Intent(this, MainActivity::class.java).apply {
            action = intent?.action
            data = intent?.data
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and delivers the data
            // through its onNewIntent instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(newIntent)
        // Finishing immediately keeps this activity out of the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchMain(intent)
    }

    /**
     * Needed when this activity is already on top and receives another deeplink.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        launchMain(newIntent)
    }

    override fun getLabel(): String = "Deeplink route activity"

}
