package uk.co.zalmeto.corvettesdk.flow

import javax.inject.Inject

/**
 * Built by [SessionSettingsFactory]; it has no dependencies.
 */
class SessionSettings @Inject constructor()
