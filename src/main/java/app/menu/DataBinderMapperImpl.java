/*
 * Maps layout resource ids to data-binding classes for four layouts, and tags back to layouts.
 * layoutIds turns a layout resource into a case number from 1 to 4. getDataBinder uses that number
 * to check the root view's tag and build the matching binding, and getLayoutId goes the other way,
 * from a tag to a layout resource. The view-array form only checks that a tag is present and then
 * returns null. collectDependencies hands back the library's base adapters mapper as its one
 * dependency.
 */
package app.menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brasanix.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import calc.binding.HhmmKeypadBindingImpl;
import calc.binding.CalculatorBindingImpl;
import calc.binding.KeypadBindingImpl;
import calc.binding.ResultBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a case number from 1 to 4; SparseIntArray.get returns 0 for an
   * unmapped key, which is why callers test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.activity_calculator, 1);
        layoutIds.put(R.layout.activity_hms_calculator, 2);
        layoutIds.put(R.layout.content_keypad, 3);
        layoutIds.put(R.layout.fragment_hhmm_keypad, 4);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutName) {
    int detectedInflaterId = layoutIds.get(layoutName);
    // A layout outside the four gives 0 here, skips the block and falls through to the null
    // return.
    if(detectedInflaterId > 0) {
      Object tag = view.getTag();
      // A bound root view must carry a tag; a view without one throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.content_keypad gives case 3, and only the tag "layout/content_keypad_0"
      // yields a KeypadBindingImpl; any other tag throws IllegalArgumentException.
      switch(detectedInflaterId) {
        case  1: {
          if("layout/activity_calculator_0".equals(tag)) {
            return new ResultBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_hms_calculator_0".equals(tag)) {
            return new CalculatorBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_hms_calculator is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/content_keypad_0".equals(tag)) {
            return new KeypadBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for content_keypad is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_hhmm_keypad_0".equals(tag)) {
            return new HhmmKeypadBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_hhmm_keypad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutName) {
    // Null or empty input has no first view to inspect, so no binding is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int detectedInflaterId = layoutIds.get(layoutName);
    if(detectedInflaterId > 0) {
      // Only the first view's tag is checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the known layouts are merge layouts
    return null;
  }

  /**
   * The layout of a root tag of the four bound layouts; 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_calculator_0": return R.layout.activity_calculator;
      case "layout/activity_hms_calculator_0": return R.layout.activity_hms_calculator;
      case "layout/content_keypad_0": return R.layout.content_keypad;
      case "layout/fragment_hhmm_keypad_0": return R.layout.fragment_hhmm_keypad;
      default: return 0;
    }
  }

  /**
   * The bindings are written by hand with bare variable ids, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
