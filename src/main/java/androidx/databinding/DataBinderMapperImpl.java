/*
 * Merges binding mappers into one; the constructor registers the app's LayoutBinderMapper as its
 * only direct entry.
 */
package androidx.databinding;

/**
 * The app's entry to its binding classes, as the data binding compiler generates it: the app's
 * mapper, and through it the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new uk.co.zalmeto.app.LayoutBinderMapper());
    }
}
