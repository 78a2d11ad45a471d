/*
 * Activity that hosts NotificationsFragment on its own screen and acts as its listener. When the
 * fragment finishes, the activity sets RESULT_OK and closes. Both the enable and disable paths end
 * this way, so the result code does not tell them apart. It also supplies the Dagger injector for
 * the fragments it hosts.
 */
package uk.co.zalmeto.app.vertical.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.base.SecureActivity

class NotificationsWrapperActivity : SecureActivity(), NotificationsFragListener, HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onNotificationsDone() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)

        // The activity itself is the fragment's listener, so no target fragment is set.
        val fragment: NotificationsFragment = NotificationsFragment.newInstance()
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.notifications_fragment_holder, fragment)
                .commit()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun getLabel(): String {
        return "notifications"
    }

    companion object {

        /**
         * Intent for launching this screen; it finishes with RESULT_OK once the user has made a
         * choice.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationsWrapperActivity::class.java)
        }
    }
}
