/*
 * Holds three static ordinal tables for FormModel rule enums, one for MatchType and two for
 * ComparisonType, all filled once in the static block. Any constant that a table leaves unset
 * reads as 0.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager;

import uk.co.zalmeto.corvettesdk.forms.FormModel;

/**
 * Ordinal lookup tables for switches over form rule match and comparison types.
 */
public final class FormRulesSwitchMap {
    public static final int[] $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$MatchType = new int[FormModel.MatchType.values().length];
    /**
     * Both ComparisonType tables are blank finals, created in the static block before their
     * entries are written.
     */
    public static final int[] $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType;
    public static final int[] $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType$;

    static {
        // all reads 1 and any reads 2; any further MatchType constant reads 0.
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$MatchType[FormModel.MatchType.all.ordinal()] = 1;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$MatchType[FormModel.MatchType.any.ordinal()] = 2;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType = new int[FormModel.ComparisonType.values().length];
        // This table numbers all six comparisons shown, from greaterThan at 1 to notEqual at 6;
        // for example, lessThan reads 4.
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType[FormModel.ComparisonType.greaterThan.ordinal()] = 1;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType[FormModel.ComparisonType.greaterThanOrEqual.ordinal()] = 2;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType[FormModel.ComparisonType.equal.ordinal()] = 3;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType[FormModel.ComparisonType.lessThan.ordinal()] = 4;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType[FormModel.ComparisonType.lessThanOrEqual.ordinal()] = 5;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType[FormModel.ComparisonType.notEqual.ordinal()] = 6;
        // The second table numbers only equal (1) and notEqual (2), so the four ordering
        // comparisons read 0 from it; lessThan reads 4 above but 0 here.
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType$ = new int[FormModel.ComparisonType.values().length];
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType$[FormModel.ComparisonType.equal.ordinal()] = 1;
        $SwitchMap$uk$co$experian$corvettesdk$forms$FormModel$ComparisonType$[FormModel.ComparisonType.notEqual.ordinal()] = 2;
    }
}
