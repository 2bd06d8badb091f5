/*
 * Maps layout resource ids and view tags to binding classes for the one layout this module binds,
 * settings_text_row, and names the mappers of the modules it depends on. A layout id is first
 * translated to a local constant; an unknown id gives 0 and the lookup returns null. This lets
 * other mappers in the dependency list handle it.
 */
package com.zenvevia.amp.aeg_library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvevia.amp.aeg_library.databinding.SettingsTextRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SETTINGSTEXTROW = 1;

  /**
   * Maps the layout resource id to the local constant 1; the value 0 is reserved to mean "not this
   * module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvevia.amp.aeg_library.R.layout.settings_text_row, LAYOUT_SETTINGSTEXTROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for missing keys, so layouts from other modules skip straight
    // to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSTEXTROW: {
          // The tag must name the exact layout variant; a settings_text_row view carrying any
          // other tag is rejected rather than bound.
          if ("layout/settings_text_row_0".equals(tag)) {
            return new SettingsTextRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_text_row is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array yields null before the tag check, so no exception is thrown in that
    // case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module binds across several root views, so after the tag check this
      // method returns null for every id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse of the lookup above: "layout/settings_text_row_0" gives the layout resource id,
        // and any other tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

  @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known and maps to "_all"; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

  @Override
    public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the shared lib module's mapper so bindings for their
    // layouts can be resolved through this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenvevia.amp.lib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/settings_text_row_0", com.zenvevia.amp.aeg_library.R.layout.settings_text_row);
    }
  }
}
