/*
 * Holds four static ordinal tables, one for SectionState and three for HeaderState, all filled in
 * the static block when the class is initialized. A lookup uses a constant's ordinal() as the
 * index and returns its case number, or 0 for a constant the table leaves unset.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.header;

import uk.co.zalmeto.app.vertical.marketplace.search.form.SectionState;

/**
 * Ordinal lookup tables for switches over the form step states.
 */
public final class SearchFormHeaderSwitchMap {
    /**
     * SectionState maps Selected, Completed and Unselected to 1, 2 and 3. The HeaderState
     * tables below use a different order for those numbers.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState = new int[SectionState.values().length];
    /**
     * The three HeaderState tables are blank finals, and each is created in the static block
     * before any of its entries are written.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState;
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$;
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$$;

    static {
        // For example, SectionState.Completed reads 2 here, while HeaderState.COMPLETED reads 1 in
        // the tables below.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState[SectionState.Selected.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState[SectionState.Completed.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState[SectionState.Unselected.ordinal()] = 3;
        // The HeaderState tables use COMPLETED as 1, UNSELECTED as 2 and SELECTED as 3, so
        // case numbers are not comparable with the SectionState table.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState = new int[HeaderState.values().length];
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState[HeaderState.COMPLETED.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState[HeaderState.UNSELECTED.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState[HeaderState.SELECTED.ordinal()] = 3;
        // This second table matches the first HeaderState table entry for entry, so both give the
        // same number for every constant.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$ = new int[HeaderState.values().length];
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$[HeaderState.COMPLETED.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$[HeaderState.UNSELECTED.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$[HeaderState.SELECTED.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$$ = new int[HeaderState.values().length];
        // Only COMPLETED gets a number here; UNSELECTED and SELECTED read 0 from this table, while
        // the other two tables give them 2 and 3.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$$[HeaderState.COMPLETED.ordinal()] = 1;
    }
}
