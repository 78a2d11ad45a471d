/*
 * Pairs each Corvette action with the string value that stands for it.
 */
package uk.co.zalmeto.app.auth.stages.corvette

enum class CorvetteAction(val value: String) {
    ACCEPT_TS_AND_CS_ACTION("acceptTsAndCs"),
    FULFILL_ACTION("fulfill"),
    SET_STATE_ACTION("setState"),
    SET_MOI_ACTION("setMoi"),
    ;

}
