/*
 * Maps the app's one data-binding layout to its binding class. A layout resource ID is first
 * turned into a local index through layoutIds. For that index, the root view's tag must equal the
 * expected layout tag, or a binding is built. Unknown layout IDs yield null. getLayoutId performs
 * the reverse lookup, from tag to layout.
 */
package com.lantavia.repair_device;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.lantavia.repair_device.binding.ActivityPermissionsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource IDs and values are local indices starting at 1. SparseIntArray.get
   * returns 0 for a missing key, which is why the lookups test for a value greater than 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_permissions, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the base-adapters library mapper as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view is treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag for layout variant 0 is accepted. Any other tag throws instead of
          // building a binding for the wrong view tree.
          if ("layout/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // In the array form, only the first view's tag is checked. No case builds a binding, so a
    // known layout returns null unless that tag is missing, in which case it throws.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The expected tag maps back to the layout ID, and any other string maps to 0.
    return "layout/activity_permissions_0".equals(tag) ? R.layout.activity_permissions : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds only _all, as no layout declares a variable.
    return localId == 0 ? "_all" : null;
  }
}
