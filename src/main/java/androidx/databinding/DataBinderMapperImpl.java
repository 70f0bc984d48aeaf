/*
 * Registers the app's mapper once, in the constructor, so every binding lookup through this merged
 * mapper can reach the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as a data-binding build generates it: it hands each
 * layout to the app's own mapper, com.lantavia.repair_device.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lantavia.repair_device.DataBinderMapperImpl());
    }
}
