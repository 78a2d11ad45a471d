/*
 * Decides whether the user must log in.
 */
package uk.co.zalmeto.app.gate

interface LoginRequirement {

    fun requiresLogin(): Boolean
}
