/*
 * Holds two static tables that map FormModel.VerticalType ordinals to case numbers. Each table is
 * filled once, in the static block.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form;

import uk.co.zalmeto.corvettesdk.forms.FormModel;

/**
 * Ordinal lookup tables for switches over the form vertical type.
 */
public final class FormVerticalTypeSwitchMap {
    public static final int[] $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType = new int[FormModel.VerticalType.values().length];
    public static final int[] $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType$;

    static {
        // In this table cards reads 1 and loans reads 2; any other VerticalType constant reads 0.
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType[FormModel.VerticalType.cards.ordinal()] = 1;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType[FormModel.VerticalType.loans.ordinal()] = 2;
        // The second table is created here and given the same numbers, so both tables give the
        // same result for every constant.
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType$ = new int[FormModel.VerticalType.values().length];
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType$[FormModel.VerticalType.cards.ordinal()] = 1;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$VerticalType$[FormModel.VerticalType.loans.ordinal()] = 2;
    }
}
