/*
 * Creates the binding objects for this module's three layouts: activity_video_list,
 * item_video_list and item_video_listv2. getDataBinder turns a layout resource id into a local
 * constant through layoutIds. It then checks that the root view's tag names that exact layout,
 * gathers the layout's views into an array and builds the binding around them. Layouts from the
 * base and common modules are handled by the mappers that collectDependencies returns.
 */
package stark.vlist.gsy;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import stark.vlist.gsy.databinding.ActivityVideoListBindingImpl;
import stark.vlist.gsy.databinding.ItemVideoListBindingImpl;
import stark.vlist.gsy.databinding.ItemVideoListv2BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers start at 1. SparseIntArray.get returns 0 for a missing key, so 0
   * means the id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYVIDEOLIST = 1;

  private static final int LAYOUT_ITEMVIDEOLIST = 2;

  private static final int LAYOUT_ITEMVIDEOLISTV2 = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    layoutIds.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    layoutIds.put(R.layout.item_video_listv2, LAYOUT_ITEMVIDEOLISTV2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    result.add(new stark.common.core.DataBinderMapperImpl());
    // The base module's mapper comes last among the dependencies, after the common mappers it also
    // chains itself.
    result.add(new stark.vlist.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BindingVariables.variableNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root,
      int internalId) {
    int localizedLayoutId = layoutIds.get(internalId);
    if(localizedLayoutId > 0) {
      // A layout that belongs to this module must carry its tag on the root. Without the tag the
      // layout cannot be verified, so the method fails at once.
      final Object tag = root.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          // The tag must equal layout/activity_video_list_0 exactly. Any other value, including
          // another layout's tag, is rejected.
          if (!"layout/activity_video_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
          }
          // Collects 5 views. The casts below give the slots: 0 is the root LinearLayout, 1 the
          // TitleBar, 2 the SwipeRefreshLayout, 3 the RecyclerView and 4 a FrameLayout.
          Object[] bindings = ActivityVideoListBindingImpl.mapBindings(bindingComponent, root, 5, null,
              ActivityVideoListBindingImpl.viewsWithIds);
          RecyclerView rvList = (RecyclerView) bindings[3];
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
          TitleBar titleBar = (TitleBar) bindings[1];
          FrameLayout container = (FrameLayout) bindings[4];
          ActivityVideoListBindingImpl binding = new ActivityVideoListBindingImpl(bindingComponent, root,
              rvList, refreshLayout, titleBar);
          // Setting every dirty bit marks all bound values as changed. The next line then clears
          // the tag of the slot 0 view, which the check above has already read.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // Stores the binding on the root view so that it can be found from that view later.
          binding.setRootTag(root);
          // Schedules the first binding pass.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if (!"layout/item_video_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
          }
          // Item layouts map 3 views: slot 0 is the ConstraintLayout row, 1 the title TextView and
          // 2 the VListJzvdStd player.
          Object[] bindings = ItemVideoListBindingImpl.mapBindings(bindingComponent, root, 3, null,
              ItemVideoListBindingImpl.viewsWithIds);
          ConstraintLayout clItem = (ConstraintLayout) bindings[0];
          VListJzvdStd videoPlayer = (VListJzvdStd) bindings[2];
          TextView tvTitle = (TextView) bindings[1];
          ItemVideoListBindingImpl binding = new ItemVideoListBindingImpl(bindingComponent, root,
              clItem, videoPlayer, tvTitle);
          binding.dirtyFlags = -1L;
          // The tags on the row and the title are cleared after mapping. The player's tag is not
          // touched.
          binding.clItem.setTag(null);
          binding.tvTitle.setTag(null);
          binding.setRootTag(root);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMVIDEOLISTV2: {
          // Follows the same steps as item_video_list, with the v2 tag and the v2 binding class.
          if (!"layout/item_video_listv2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_video_listv2 is invalid. Received: " + tag);
          }
          Object[] bindings = ItemVideoListv2BindingImpl.mapBindings(bindingComponent, root, 3, null,
              ItemVideoListv2BindingImpl.viewsWithIds);
          ConstraintLayout clItem = (ConstraintLayout) bindings[0];
          VListJzvdStd videoPlayer = (VListJzvdStd) bindings[2];
          TextView tvTitle = (TextView) bindings[1];
          ItemVideoListv2BindingImpl binding = new ItemVideoListv2BindingImpl(bindingComponent, root,
              clItem, videoPlayer, tvTitle);
          binding.dirtyFlags = -1L;
          binding.clItem.setTag(null);
          binding.tvTitle.setTag(null);
          binding.setRootTag(root);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = BindingLayouts.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int internalId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Even for a known layout, this form only checks the first view's tag and then returns null.
    if (layoutIds.get(internalId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
