/*
 * Maps layout resource ids and root-view tags to the generated binding classes for the app's
 * thirteen data-binding layouts. Data binding calls getLayoutId to turn a root view's tag into a
 * layout id, then getDataBinder to build the binding for that id, which checks the tag again. Both
 * methods list the same thirteen layouts, so a new layout must be added to both switches.
 * convertBrIdToString turns a binding variable id back into its name through the InnerBrLookup
 * table, which mirrors BR. No state is kept between calls.
 */
package android.databinding;

import android.view.View;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityAboutBinding;
import luo.blucontral.com.databinding.ActivityAddHeatBinding;
import luo.blucontral.com.databinding.ActivityChangeBinding;
import luo.blucontral.com.databinding.ActivityCommandBinding;
import luo.blucontral.com.databinding.ActivityFeedbackBinding;
import luo.blucontral.com.databinding.ActivityForgetBinding;
import luo.blucontral.com.databinding.ActivityFragmentContainerBinding;
import luo.blucontral.com.databinding.ActivityLoginBinding;
import luo.blucontral.com.databinding.ActivityMainBinding;
import luo.blucontral.com.databinding.ActivityModifyDataBinding;
import luo.blucontral.com.databinding.ActivityRecyclerviewBinding;
import luo.blucontral.com.databinding.ActivityUserBinding;
import luo.blucontral.com.databinding.ItemRecordBinding;

/**
 * Stateless: the constructor does nothing, so one instance can serve every call.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for a single-root view, or null when layoutId is not one of the thirteen
   * layouts. Each case rejects a view with no tag with a RuntimeException. It builds the binding
   * only if the tag is the exact string for that layout, and otherwise throws
   * IllegalArgumentException naming the layout and the tag it got. For example,
   * R.layout.activity_login with tag "layout/activity_login_0" yields an ActivityLoginBinding,
   * while the same id with the item_record tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_about: {
        final Object tag = view.getTag();
        // Checked before the string comparison so that an untagged view gets its own message
        // rather than the invalid-tag one.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        // A tag is present but belongs to another layout, so the id and the view disagree and no
        // binding is built.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case R.layout.activity_add_heat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_add_heat_0".equals(tag)) {
          return new ActivityAddHeatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_heat is invalid. Received: " + tag);
      }
      case R.layout.activity_change: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_change_0".equals(tag)) {
          return new ActivityChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change is invalid. Received: " + tag);
      }
      case R.layout.activity_command: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_command_0".equals(tag)) {
          return new ActivityCommandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_command is invalid. Received: " + tag);
      }
      case R.layout.activity_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case R.layout.activity_forget: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_forget_0".equals(tag)) {
          return new ActivityForgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case R.layout.activity_fragment_container: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_fragment_container_0".equals(tag)) {
          return new ActivityFragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case R.layout.activity_modify_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_modify_data_0".equals(tag)) {
          return new ActivityModifyDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_data is invalid. Received: " + tag);
      }
      case R.layout.activity_recyclerview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_recyclerview_0".equals(tag)) {
          return new ActivityRecyclerviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recyclerview is invalid. Received: " + tag);
      }
      case R.layout.activity_user: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      // Reached from DataAdapter.Holder, whose DataBindingUtil.bind call passes the inflated
      // item_record row.
      case R.layout.item_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_record_0".equals(tag)) {
          return new ItemRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
    }
    // An unknown layout id falls through to null rather than throwing, so the caller must handle
    // layouts this mapper does not cover.
    return null;
  }

  /**
   * The multi-root overload returns null for every id, so none of these layouts gets a binding
   * through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: it returns the layout id whose case accepts this
   * tag, for example "layout/activity_feedback_0" gives R.layout.activity_feedback. A null or
   * unrecognised tag returns 0, which is not a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarded first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/item_record_0":
        return R.layout.item_record;
      case "layout/activity_recyclerview_0":
        return R.layout.activity_recyclerview;
      case "layout/activity_modify_data_0":
        return R.layout.activity_modify_data;
      case "layout/activity_forget_0":
        return R.layout.activity_forget;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_command_0":
        return R.layout.activity_command;
      case "layout/activity_fragment_container_0":
        return R.layout.activity_fragment_container;
      case "layout/activity_add_heat_0":
        return R.layout.activity_add_heat;
      case "layout/activity_about_0":
        return R.layout.activity_about;
      case "layout/activity_user_0":
        return R.layout.activity_user;
      case "layout/activity_change_0":
        return R.layout.activity_change;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
    }
    return 0;
  }

  /**
   * Only id 0 (BR._all) has a name. 0 returns "_all", while -1 or 1 fail the range check and
   * return null because sKeys has length 1.
   */
  @Override
  public String convertBrIdToString(int id) {
    int tmpId = id;
    if (tmpId >= 0 && tmpId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[tmpId];
    }
    return null;
  }

    /**
     * A static nested holder, so the name array is created only when convertBrIdToString first
     * touches it. Index i holds the name of BR id i.
     */
    private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
