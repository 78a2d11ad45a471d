/*
 * Logs in with a pin through either the native pin SDK repository or the pin service. The feature
 * flag, the PinMode and whether a pin is set up choose the route. Native results are converted
 * into PinLoginResult directly. Two native error kinds fall back to the pin service, whose
 * response LoginResponseMapper converts. If no pin is set up, neither backend is called and the
 * caller gets an UNKNOWN error.
 */
package uk.co.zalmeto.app.auth.stages.pin.di

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.app.auth.stages.pin.PinMode
import uk.co.zalmeto.app.auth.stages.pin.service.PinService
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.corvettesdk.pin.NativePinRepository
import uk.co.zalmeto.corvettesdk.pin.model.LoginResult
import uk.co.zalmeto.corvettesdk.pin.model.NativePinModel

class PinLoginRepository @Inject constructor(
    private val pinService: PinService,
    private val nativePin: NativePinRepository,
    private val featureFlags: FeatureFlagProvider,
    private val dataManager: AuthPreferences
) : PinLogin {

    override fun login(enteredPin: String, pinMode: PinMode): Single<PinLoginResult> {
        // The flag and mode check run inside fromCallable, so they are evaluated on each
        // subscription rather than when login is called.
        return Single.fromCallable { isNativeLoginAllowed(pinMode) }
            .flatMap { nativeAllowed ->
                if (dataManager.isPinSetup && nativeAllowed) {
                    loginWithNativePin(enteredPin)
                } else if (dataManager.isPinSetup && !nativeAllowed) {
                    loginWithPinService(enteredPin)
                } else {
                    // Without a pin set up, no login is attempted, whatever the flag and mode.
                    Single.just(PinLoginResult.Error(PinErrorType.UNKNOWN))
                }
            }
    }

    /**
     * Both must hold: the flag is on, and the mode is FULL_LOGIN or QUICK_LOGIN. Any other mode,
     * with a pin set up, goes to the pin service.
     */
    private fun isNativeLoginAllowed(mode: PinMode) =
        featureFlags.isEnabled("use_native_pin_login") &&
                (mode == PinMode.FULL_LOGIN || mode == PinMode.QUICK_LOGIN)

    private fun loginWithNativePin(enteredPin: String): Single<PinLoginResult> {
        // Sends the stored device id and a fixed client identifier string along with the pin.
        return nativePin.loginWithPin(
            enteredPin,
            dataManager.deviceId,
            "mobile_app_android"
        ).flatMap { response ->
            when (response) {
                is LoginResult.Corvette -> {
                    Single.just(
                        PinLoginResult.Corvette(
                            token = response.corvetteAuthToken,
                            date = response.cmTermsDate,
                            enteredPin = enteredPin
                        )
                    )
                }

                is LoginResult.Idaas -> {
                    Single.just(
                        PinLoginResult.Idaas(
                            accessToken = response.idaasAccessToken,
                            tokenType = response.tokenType,
                            enteredPin = enteredPin
                        )
                    )
                }

                is LoginResult.Error -> {
                    // This when is the lambda's result, so it must cover every native error type
                    // and yield a Single in each branch.
                    when (response.error) {
                        NativePinModel.ErrorType.InvalidPinOrDeviceId ->
                            Single.just(PinLoginResult.Error(PinErrorType.INVALID_PIN_OR_DEVICE_ID))

                        NativePinModel.ErrorType.Network ->
                            Single.just(PinLoginResult.Error(PinErrorType.NETWORK))

                        NativePinModel.ErrorType.Generic ->
                            Single.just(PinLoginResult.Error(PinErrorType.UNKNOWN))

                        // Fall back to the pin service login
                        NativePinModel.ErrorType.FeatureDisabled,
                        NativePinModel.ErrorType.UnexpectedTermination -> {
                            // These two errors retry the same pin through the pin service, so the
                            // caller still receives a single result.
                            loginWithPinService(enteredPin)
                        }
                    }
                }
            }
        }
    }

    /**
     * LoginResponseMapper receives the entered pin so that a successful Idaas result carries it.
     */
    private fun loginWithPinService(enteredPin: String): Single<PinLoginResult> {
        return pinService
            .login(enteredPin)
            .map(LoginResponseMapper(enteredPin = enteredPin))
    }
}
