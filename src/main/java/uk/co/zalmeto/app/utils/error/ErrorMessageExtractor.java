/*
 * Produces a message for a failed request: for a Retrofit HttpException it returns the raw error
 * body text, and for anything else, including null, it returns a fixed fallback.
 */
package uk.co.zalmeto.app.utils.error;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ErrorMessageExtractor {

    public static String extractMessage(Throwable throwable) {
        String message = "Unknown error occurred";
        if (throwable instanceof HttpException) {
            try {
                ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                if (null != errorBody) {
                    message = errorBody.string();
                }
            } catch (Exception e) {
                // Any failure while reading the body is logged at debug level, and the fallback
                // message is kept.
                timber.log.Timber.d(e, "Error parsing the error");
            }
        }
        return message;
    }
}
