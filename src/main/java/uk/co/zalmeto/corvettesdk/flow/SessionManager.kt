package uk.co.zalmeto.corvettesdk.flow

import javax.inject.Inject

/**
 * Built by [SessionManagerFactory]; it has no dependencies.
 */
class SessionManager @Inject constructor()
