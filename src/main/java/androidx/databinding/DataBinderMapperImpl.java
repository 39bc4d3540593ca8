package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates: the app's mapper and the mappers its
 * collectDependencies() names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belsavia.scanscanner.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new carbon.DataBinderMapperImpl());
  }
}
