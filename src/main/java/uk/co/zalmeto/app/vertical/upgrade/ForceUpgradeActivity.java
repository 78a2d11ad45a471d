/*
 * Shows a forced-upgrade screen built from intent extras and sends the user to a store link.
 * putUpgradeExtras copies an AuthResult into an intent under four keys, and onCreate reads those
 * same keys back. onCreate binds the header, footer and button label to the layout and keeps the
 * link for startUpgrade. startUpgrade opens the link when some app can handle it, sets a result
 * and finishes. Back presses are ignored.
 */
package uk.co.zalmeto.app.vertical.upgrade;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.binding.ForceUpgradeBinding;
import uk.co.zalmeto.app.utils.content.AuthResult;

/**
 * Activity used to instruct the user to update the app.
 */
public class ForceUpgradeActivity extends AppCompatActivity {

    /**
     * Read from "extra_play_store_link" in onCreate; a null or empty value means there is no link.
     */
    private String playStoreLink;

    /**
     * Adds the info required to upgrade the app.
     *
     * @param intent     Intent to add info to
     * @param upgradeInfo upgrade info needed for this activity
     */
    public static void putUpgradeExtras(Intent intent, AuthResult upgradeInfo) {
        // These key strings must match the ones read in onCreate, or the screen gets null text.
        intent.putExtra("extra_header", upgradeInfo.getHeader());
        intent.putExtra("extra_footer", upgradeInfo.getFooter());
        intent.putExtra("extra_upgrade_button_label", upgradeInfo.getUpgradeButtonLabel());
        intent.putExtra("extra_play_store_link", upgradeInfo.getPlayStoreLink());
    }

    private boolean canHandleIntent(Intent intent) {
        // True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY. It is
        // checked before startActivity, so an unmatched link shows a toast instead of throwing
        // ActivityNotFoundException.
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Opens the store link if there is one, then finishes.
     */
    public void startUpgrade() {

        if (!TextUtils.isEmpty(playStoreLink)) {
            Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink));
            if (canHandleIntent(upgradeIntent)) {
                startActivity(upgradeIntent);
            } else {
                Toast.makeText(this, "Can't upgrade at the moment, please try again later.", Toast.LENGTH_LONG).show();
            }
            // The result is RESULT_CANCELED whenever a link exists, whether or not it opened. Only
            // a null or "" link gives RESULT_OK.
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK);
        }
        // Reached on every path, so the screen always closes after a tap on upgrade.
        finish();
    }

    /**
     * The back button does not close this screen; startUpgrade's finish call does.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ForceUpgradeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_force_upgrade);
        // The button flag comes from the label: a null or "" label gives showUpgradeButton false.
        binding.setUpgradeInfo(
            new ForceUpgradeInfo(getIntent().getStringExtra("extra_header"), getIntent().getStringExtra("extra_footer"),
               getIntent().getStringExtra("extra_upgrade_button_label"),
               !TextUtils.isEmpty(getIntent().getStringExtra("extra_upgrade_button_label")))
        );
        // Gives the layout a reference to this activity.
        binding.setActivity(this);

        playStoreLink = getIntent().getStringExtra("extra_play_store_link");
    }

}
