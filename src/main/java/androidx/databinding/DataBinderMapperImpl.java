package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil creates by this name. It starts from
 * the app module's mapper; that one brings in the library modules' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvevia.amp.aeg_library.DataBinderMapperImpl());
  }
}
