/*
 * Four bindable fields that the layout reads: two text values plus loading and failed flags, which
 * BaseViewModel updates as a load progresses.
 */
package uk.co.zalmeto.app.detail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ObservableState {
    public final ObservableField<String> firstText = new ObservableField<>();
    public final ObservableField<String> secondText = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean failed = new ObservableBoolean();
}
