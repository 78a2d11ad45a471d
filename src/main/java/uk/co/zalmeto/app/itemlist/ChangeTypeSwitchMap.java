package uk.co.zalmeto.app.itemlist;

/**
 * Maps each ChangeType ordinal to a switch case number from 1 to 4. Any constant not listed keeps
 * 0, which matches no case.
 */
public final class ChangeTypeSwitchMap {
    // Case index for each ChangeType, indexed by ordinal.
    public static final int[] $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType = new int[ChangeType.values().length];

    static {
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[ChangeType.INSERT.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[ChangeType.REMOVE.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[ChangeType.CHANGED.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[ChangeType.REFRESH.ordinal()] = 4;
    }
}
