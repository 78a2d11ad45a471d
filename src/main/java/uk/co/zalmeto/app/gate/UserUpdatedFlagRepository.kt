/*
 * Read-and-clear flag recording that the user was updated, consulted when deciding on a restart.
 */
package uk.co.zalmeto.app.gate

interface UserUpdatedFlagRepository {
    fun consumeUserUpdatedFlag(): Boolean
    fun markUserUpdated()
}
