package uk.co.zalmeto.app.itemlist;

/**
 * Maps each TransactionType ordinal to a switch case number from 1 to 4. Any constant not listed keeps
 * 0, which matches no case.
 */
public final class ChangeTypeSwitchMap {
    // Case index for each TransactionType, indexed by ordinal.
    public static final int[] $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType = new int[TransactionType.values().length];

    static {
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[TransactionType.INSERT.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[TransactionType.REMOVE.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[TransactionType.CHANGED.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$review$itemlist$ChangeType[TransactionType.REFRESH.ordinal()] = 4;
    }
}
