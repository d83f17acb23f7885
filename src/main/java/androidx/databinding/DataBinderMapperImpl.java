package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up under this name: the app's own one, and through it the base
 * adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * The constructor is package-private, so only code in androidx.databinding can create this
     * mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new app.menu.DataBinderMapperImpl());
    }
}
