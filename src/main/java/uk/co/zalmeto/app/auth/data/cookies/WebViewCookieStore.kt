package uk.co.zalmeto.app.auth.data.cookies

import android.webkit.CookieManager

import java.util.Locale

import uk.co.zalmeto.app.auth.data.model.EndpointConfig

class WebViewCookieStore(
    private val cookieManager: CookieManager,
    private val idaasConfig: EndpointConfig
) : IdaasCookieStore {

    /**
     * Each cookie is written separately against the base URL with a trailing slash, the same URL
     * that getCookies reads back.
     */
    override fun saveCookies(cookies: List<IdaasCookie>) {
        cookies.forEach { cookie ->
            cookieManager.setCookie(urlString, String.format(Locale.UK, "%s=%s", cookie.key, cookie.value))
        }
    }

    override fun getCookies(): List<IdaasCookie> {
        // Entries are split on ";" and then on the first "=", so a value that itself contains "="
        // is kept whole.
        return cookieString.split(";").mapNotNull { cookiePart ->
            cookiePart.split("=", limit = 2).let { cookieKeyValue ->
                if (cookieKeyValue.size == 2) {
                    IdaasCookie(
                        cookieKeyValue[0].trim(),
                        cookieKeyValue[1].trim()
                    )
                } else {
                    // Fragments without any "=", such as an empty string from a trailing
                    // ";", are skipped rather than failing the whole list.
                    null
                }
            }
        }
    }

    private val cookieString: String
        get() = cookieManager.getCookie(urlString) ?: ""

    private val urlString: String
        get() = "${idaasConfig.baseUrl}/"
}
