package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initialiser, normally written by the
 * data-binding compiler: it joins the mappers of the modules that have binding layouts, here the
 * editor's (com.example.custompic).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.custompic.DataBinderMapperImpl());
    }
}
