/*
 * Turns a layout resource id into the generated binding object for that layout. A static table
 * maps each of ten layout ids to a local index from 1 to 10. The single-view getDataBinder looks
 * up that index, checks the root view's tag against the expected "layout/<name>_0" string, and
 * constructs the matching binding class. Unmapped layouts yield null, and collectDependencies adds
 * the data binding library's base-adapters mapper.
 */
package com.quavidor.recovery;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.quavidor.recovery.databinding.ActivityCategoryBinding;
import com.quavidor.recovery.databinding.ActivityFileListBinding;
import com.quavidor.recovery.databinding.ActivityHelpIntroBinding;
import com.quavidor.recovery.databinding.ActivityHomeBinding;
import com.quavidor.recovery.databinding.ActivityRecoveryResultBinding;
import com.quavidor.recovery.databinding.ActivityRestoreResultBinding;
import com.quavidor.recovery.databinding.ActivityScanBinding;
import com.quavidor.recovery.databinding.ActivitySplashBinding;
import com.quavidor.recovery.databinding.ViewImageBinding;
import com.quavidor.recovery.databinding.ViewTitleBinding;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so indices start at 1 and 0 means
   * "not one of these layouts". The capacity of 10 matches the ten entries added below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.activity_category, 1);
    layoutIds.put(R.layout.activity_file_list, 2);
    layoutIds.put(R.layout.activity_help_intro, 3);
    layoutIds.put(R.layout.activity_home, 4);
    layoutIds.put(R.layout.activity_recovery_result, 5);
    layoutIds.put(R.layout.activity_restore_result, 6);
    layoutIds.put(R.layout.activity_scan, 7);
    layoutIds.put(R.layout.activity_splash, 8);
    layoutIds.put(R.layout.view_image, 9);
    layoutIds.put(R.layout.view_title, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_scan gives 7 and picks the activity_scan case, while an id
    // missing from the table gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only thing that ties the view to its layout, so a missing tag throws
      // instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 10 either returns a binding or throws, so only unmapped layout ids
      // reach the final return.
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted for each layout, and any other tag value throws
          // IllegalArgumentException with the received tag in its message.
          if ("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_file_list_0".equals(tag)) {
            return new ActivityFileListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_help_intro_0".equals(tag)) {
            return new ActivityHelpIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_intro is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_recovery_result_0".equals(tag)) {
            return new ActivityRecoveryResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery_result is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_restore_result_0".equals(tag)) {
            return new ActivityRestoreResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_result is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_image_0".equals(tag)) {
            return new ViewImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_title_0".equals(tag)) {
            return new ViewTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a mapped layout also ends in null once its tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own mapper as the single dependency.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
