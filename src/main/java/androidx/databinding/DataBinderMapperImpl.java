package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, and through its collectDependencies the
 * mappers of com.cyrovo.common and of the adapters library, merged into one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrovo.hotbull.DataBinderMapperImpl());
  }
}
