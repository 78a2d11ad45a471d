package uk.co.zalmeto.app.vertical.marketplace.search.form.header;

import uk.co.zalmeto.app.vertical.marketplace.search.form.FormStepState;

/**
 * Ordinal lookup tables for switches over the form step states.
 */
public final class SearchFormHeaderSwitchMap {
    /**
     * FormStepState maps Selected, Completed and Unselected to 1, 2 and 3. The HeaderStepState
     * tables below use a different order for those numbers.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState = new int[FormStepState.values().length];
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState;
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$;
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$$;

    static {
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState[FormStepState.Selected.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState[FormStepState.Completed.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$FormStepState[FormStepState.Unselected.ordinal()] = 3;
        // The HeaderStepState tables use COMPLETED as 1, UNSELECTED as 2 and SELECTED as 3, so
        // case numbers are not comparable with the FormStepState table.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState = new int[HeaderStepState.values().length];
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState[HeaderStepState.COMPLETED.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState[HeaderStepState.UNSELECTED.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState[HeaderStepState.SELECTED.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$ = new int[HeaderStepState.values().length];
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$[HeaderStepState.COMPLETED.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$[HeaderStepState.UNSELECTED.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$[HeaderStepState.SELECTED.ordinal()] = 3;
        // This table maps only COMPLETED. UNSELECTED and SELECTED stay at 0 here, so the switch
        // using it sends them to its default branch.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$$ = new int[HeaderStepState.values().length];
        $SwitchMap$uk$co$experian$app$vertical$marketplace$search$form$header$HeaderStepState$$[HeaderStepState.COMPLETED.ordinal()] = 1;
    }
}
