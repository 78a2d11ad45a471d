/*
 * These are the callbacks the start presenter chooses from on each route, each leading to one auth
 * stage or action.
 */
package uk.co.zalmeto.app.auth.stages.start

interface StartNavigator {

    fun goToOnboarding()

    fun biometricLogin()

    fun fullLoginPin()

    fun changePin()

    fun setupFingerprint()

    fun quickLoginPin()

    fun fullLogout()

    fun quickLoginBiometric()

    fun sessionLogout()

    fun instantLogin()
}
