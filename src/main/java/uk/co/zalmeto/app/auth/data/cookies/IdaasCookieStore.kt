/*
 * Contract for saving idaas cookies and reading them back as key/value pairs.
 */
package uk.co.zalmeto.app.auth.data.cookies

interface IdaasCookieStore {

    fun saveCookies(cookies: List<IdaasCookie>)

    fun getCookies(): List<IdaasCookie>
}
