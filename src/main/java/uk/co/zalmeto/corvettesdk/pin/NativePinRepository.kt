/*
 * Sends a PIN login request and turns every outcome into a LoginResult, so API failures arrive as
 * values rather than stream errors. On success the response is checked for a Corvette token first
 * and then for an IDaaS token. Failures are sorted into an ErrorType by parseError. Each ErrorType
 * is passed through logError, which records a Splunk outcome before the type is wrapped in an
 * Error.
 */
package uk.co.zalmeto.corvettesdk.pin

import com.squareup.moshi.Moshi
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.ApiOutcome
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.pin.model.LoginResult
import uk.co.zalmeto.corvettesdk.pin.model.NativePinModel
import uk.co.zalmeto.corvettesdk.pin.model.NativePinModel.ErrorResponse
import uk.co.zalmeto.corvettesdk.pin.model.NativePinModel.ErrorType

/**
 * Repository for PIN authentication logic
 */
class NativePinRepository @Inject internal constructor(
    private val api: NativePin.Api,
    internal var splunk: SplunkLogger,
    private val moshi: Moshi
) {

    fun loginWithPin(pin: String, deviceId: String, clientId: String): Single<LoginResult> {
        val requestBody = NativePinModel.Request(deviceId, pin, clientId)
        return api.loginWithPin(requestBody)
            .map { response ->
                return@map when {
                    // A Corvette result needs both the token and the terms date. A token without a
                    // date falls through to the IDaaS check, and if that also fails, to a Generic
                    // error.
                    response.corvetteAuthToken != null && response.cmTermsDate != null -> {
                        splunk.logRequestResult(ApiEndpoint.NativePinLogin, ApiOutcome.Success)
                        LoginResult.Corvette(response.corvetteAuthToken, response.cmTermsDate)
                    }
                    response.idaasAccessToken != null -> {
                        splunk.logRequestResult(ApiEndpoint.NativePinLogin, ApiOutcome.Success)
                        // The token type is fixed to Bearer here and is not read from the
                        // response.
                        LoginResult.Idaas(response.idaasAccessToken, "Bearer")
                    }
                    else -> LoginResult.Error(ErrorType.Generic.logError())
                }
            }
            .onErrorReturn {
                // Errors from the map step are caught here too, along with network and HTTP
                // failures.
                parseError(it)
            }
    }

    /**
     * Returns the receiver unchanged, so the call can sit inline while the matching outcome is
     * logged.
     */
    private fun ErrorType.logError(): ErrorType {
        when (this) {
            ErrorType.InvalidPinOrDeviceId -> {
                splunk.logRequestResult(ApiEndpoint.NativePinLogin, ApiOutcome.IncorrectPin)
            }
            ErrorType.FeatureDisabled -> {
                splunk.logRequestResult(ApiEndpoint.NativePinLogin, ApiOutcome.Cancelled)
            }
            ErrorType.Network -> {
                splunk.logRequestResult(ApiEndpoint.NativePinLogin, ApiOutcome.NetworkError)
            }
            ErrorType.Generic, ErrorType.UnexpectedTermination -> {
                splunk.logRequestResult(ApiEndpoint.NativePinLogin, ApiOutcome.UnknownError)
            }
            else -> {
            }
        }
        return this
    }

    private fun parseError(e: Throwable): LoginResult {
        // IOException covers transport failures. Any other non-HTTP throwable becomes Generic.
        val nativePinError = when (e) {
            is IOException -> {
                ErrorType.Network
            }
            is HttpException -> {
                // A failure to read or parse the error body is logged and yields null, so the
                // result falls back to Generic.
                val rawError = try {
                    moshi.adapter(ErrorResponse::class.java)
                        .fromJson(e.response()?.errorBody()?.string() ?: "")
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to retrieve error body or parse raw error.")
                    null
                }

                rawError?.errorStatus ?: ErrorType.Generic
            }
            else -> ErrorType.Generic
        }

        return LoginResult.Error(nativePinError.logError())
    }
}
