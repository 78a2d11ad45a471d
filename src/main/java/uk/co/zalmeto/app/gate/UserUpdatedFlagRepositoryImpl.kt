/*
 * Keeps the flag in memory: markUserUpdated sets it, and consumeUserUpdatedFlag returns it once
 * and then resets it to false.
 */
package uk.co.zalmeto.app.gate

class UserUpdatedFlagRepositoryImpl: UserUpdatedFlagRepository {
    private var userUpdated = false

    override fun consumeUserUpdatedFlag(): Boolean {
        val updated = userUpdated
        userUpdated = false
        return updated
    }

    override fun markUserUpdated() {
        userUpdated = true
    }
}
