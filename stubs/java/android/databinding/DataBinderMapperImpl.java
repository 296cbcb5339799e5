// Stand-in for the data binding library (android.databinding, not served by any registry): the app-level mapper the build normally generates.
package android.databinding;

/** Merges the app module's mapper, which lists the mappers of all modules it depends on. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.obrivia.home.DataBinderMapperImpl");
        addMapper("com.obvaria.libpoints.DataBinderMapperImpl");
    }
}
