/*
 * Switch lookup tables, each indexed by enum ordinal and filled once in the static block when the
 * class loads. There are four tables. The CustomerAccountType table maps its four listed constants
 * to 1 to 4. The Flow table maps QUICK_LOGIN, INSTANT_LOGIN and FULL_LOGIN to 1 to 3. The first
 * LoginType table maps PIN, BIOMETRIC and USERNAME to 1 to 3, and the second maps only PIN and
 * BIOMETRIC. Any constant not listed in a table reads as 0.
 */
package uk.co.zalmeto.app.auth;

import uk.co.zalmeto.app.auth.data.Flow;
import uk.co.zalmeto.app.auth.utils.LoginType;
import uk.co.zalmeto.corvettesdk.summary.model.CustomerAccountType;

public final class AuthSwitchMaps {
    /**
     * The array length equals the number of constants, so every ordinal of this enum is a valid
     * index.
     */
    public static final int[] $SwitchMap$uk$co$experian$corvettesdk$summary$model$CustomerAccountType = new int[CustomerAccountType.values().length];
    public static final int[] $SwitchMap$uk$co$experian$app$auth$data$Flow;
    public static final int[] $SwitchMap$uk$co$experian$app$auth$utils$LoginType;
    public static final int[] $SwitchMap$uk$co$experian$app$auth$utils$LoginType$;

    static {
        $SwitchMap$uk$co$experian$corvettesdk$summary$model$CustomerAccountType[CustomerAccountType.CORVETTE_FREE.ordinal()] = 1;
        $SwitchMap$uk$co$experian$corvettesdk$summary$model$CustomerAccountType[CustomerAccountType.CORVETTE_PREMIUM.ordinal()] = 2;
        $SwitchMap$uk$co$experian$corvettesdk$summary$model$CustomerAccountType[CustomerAccountType.PHOENIX.ordinal()] = 3;
        $SwitchMap$uk$co$experian$corvettesdk$summary$model$CustomerAccountType[CustomerAccountType.CORVETTE_ID_PLUS.ordinal()] = 4;
        // Each later table is created just before it is filled, which keeps every final field
        // assigned before it is written to.
        $SwitchMap$uk$co$experian$app$auth$data$Flow = new int[Flow.values().length];
        $SwitchMap$uk$co$experian$app$auth$data$Flow[Flow.QUICK_LOGIN.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$auth$data$Flow[Flow.INSTANT_LOGIN.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$auth$data$Flow[Flow.FULL_LOGIN.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType = new int[LoginType.values().length];
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType[LoginType.PIN.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType[LoginType.BIOMETRIC.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType[LoginType.USERNAME.ordinal()] = 3;
        // This second LoginType table leaves USERNAME, and any other constant, at 0.
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType$ = new int[LoginType.values().length];
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType$[LoginType.PIN.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$auth$utils$LoginType$[LoginType.BIOMETRIC.ordinal()] = 2;
    }
}
