package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil instantiates by this name; it hands
 * the app's layouts to com.brinetia.brinetia.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brinetia.brinetia.DataBinderMapperImpl());
    }
}
