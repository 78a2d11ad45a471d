package uk.co.zalmeto.app.auth.view

import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.utils.LoginType

/**
 * Start, Join and Complete carry no data; only SignIn holds the flow and login type.
 */
sealed class FlowType {
    object Start : FlowType()
    /**
     * A new user registering from onboarding.
     */
    object Join : FlowType()
    data class SignIn(val flow: Flow, val loginType: LoginType) : FlowType()
    object Complete : FlowType()
}
