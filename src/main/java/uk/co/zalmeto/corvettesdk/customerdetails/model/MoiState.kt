package uk.co.zalmeto.corvettesdk.customerdetails.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Constant names are lower case to match the wire values.
 */
@DoNotObfuscate
enum class MoiState {
    /** MOI state has been set and is true **/
    set_and_true,
    /** MOI state has been set and is false **/
    set_and_false,
    /** MOI state has not been set **/
    not_set
}
