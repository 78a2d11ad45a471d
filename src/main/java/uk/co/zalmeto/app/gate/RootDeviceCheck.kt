/*
 * Only production or pen-test builds are checked. Other builds report not compromised without ever
 * calling RootDetector.
 */
package uk.co.zalmeto.app.gate

import uk.co.zalmeto.app.utils.RootDetector
import uk.co.zalmeto.app.utils.isPenBuild
import uk.co.zalmeto.app.utils.isProd

class RootDeviceCheck : DeviceCheck {

    override fun isCompromised(): Boolean {
        return (isProd() || isPenBuild()) && RootDetector.isRooted()
    }
}
