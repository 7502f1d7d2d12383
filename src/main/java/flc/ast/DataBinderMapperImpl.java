/*
 * Answers the data-binding runtime's request for a binding of a root view and layout id.
 * getDataBinder first checks that the id is one of layoutIds and that the root's tag names that
 * same layout. For layouts with named views, it gathers the views with Views.map into an array
 * indexed through the Impl's static SparseIntArray, then casts them into the Impl's constructor.
 * bound then swaps the root's layout tag for the binding. activity_home and the item layouts are
 * built from the root alone. collectDependencies names the library mappers consulted too, and
 * getLayoutId maps a tag back to its layout.
 */
package flc.ast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import flc.ast.view.MosaicView;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import flc.ast.databinding.*;

/**
 * Maps the app's layouts to their binding classes, as the data-binding compiler would. A layout's
 * views are found through the ids of its Impl's view-id map and handed to the Impl by id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the root tags, values the layout resource ids.
   */
  public static final HashMap<String, Integer> layoutIds = new HashMap<>();

  static {
    // Each key is the tag a layout's root carries: "layout/", the file name and "_0". Both
    // getDataBinder and getLayoutId read this map, so a layout left out gets null from the one and
    // 0 from the other.
    layoutIds.put("layout/activity_filter_0", R.layout.activity_filter);
    layoutIds.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
    layoutIds.put("layout/activity_frame_0", R.layout.activity_frame);
    layoutIds.put("layout/activity_graffiti_0", R.layout.activity_graffiti);
    layoutIds.put("layout/activity_home_0", R.layout.activity_home);
    layoutIds.put("layout/activity_input_password_0", R.layout.activity_input_password);
    layoutIds.put("layout/activity_mosaic_0", R.layout.activity_mosaic);
    layoutIds.put("layout/activity_nine_grid_0", R.layout.activity_nine_grid);
    layoutIds.put("layout/activity_private_album_0", R.layout.activity_private_album);
    layoutIds.put("layout/activity_save_picture_0", R.layout.activity_save_picture);
    layoutIds.put("layout/activity_save_video_0", R.layout.activity_save_video);
    layoutIds.put("layout/activity_see_picture_0", R.layout.activity_see_picture);
    layoutIds.put("layout/activity_see_video_0", R.layout.activity_see_video);
    layoutIds.put("layout/activity_select_picture_0", R.layout.activity_select_picture);
    layoutIds.put("layout/activity_set_password_0", R.layout.activity_set_password);
    layoutIds.put("layout/activity_split_0", R.layout.activity_split);
    layoutIds.put("layout/activity_sticker_0", R.layout.activity_sticker);
    layoutIds.put("layout/activity_tailor_0", R.layout.activity_tailor);
    layoutIds.put("layout/activity_video_select_0", R.layout.activity_video_select);
    layoutIds.put("layout/activity_video_tailor_0", R.layout.activity_video_tailor);
    layoutIds.put("layout/fragment_picture_0", R.layout.fragment_picture);
    layoutIds.put("layout/fragment_private_0", R.layout.fragment_private);
    layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
    layoutIds.put("layout/item_filter_0", R.layout.item_filter);
    layoutIds.put("layout/item_graffiti_bitmap_0", R.layout.item_graffiti_bitmap);
    layoutIds.put("layout/item_graffiti_color_0", R.layout.item_graffiti_color);
    layoutIds.put("layout/item_phone_picture_0", R.layout.item_phone_picture);
    layoutIds.put("layout/item_picture_0", R.layout.item_picture);
    layoutIds.put("layout/item_sticker_0", R.layout.item_sticker);
    layoutIds.put("layout/item_video_0", R.layout.item_video);
    layoutIds.put("layout/item_video_select_0", R.layout.item_video_select);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; the runtime consults them for layouts and
    // variables from those libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    result.add(new stark.common.core.DataBinderMapperImpl());
    result.add(new stark.vlist.gsy.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Every id gives null, so this mapper reports no variable names.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
    // Not one of this module's layouts: null lets the other mappers answer.
    if (!layoutIds.containsValue(layoutId)) {
      return null;
    }
    // A tag-less root is an error here and not a fall-through, because the layout id has already
    // matched one of this module's layouts.
    final Object tag = root.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For an unknown tag, layoutIds.get gives null and equals is false, so the tag is reported. A
    // root tagged "layout/item_video_0" but passed activity_filter's id also fails here.
    if (!Integer.valueOf(layoutId).equals(layoutIds.get(tag))) {
      throw new IllegalArgumentException("The tag for the layout is invalid. Received: " + tag);
    }
    switch (layoutId) {
      case R.layout.activity_filter: {
        // The Impl's map gives each view id its slot in the array. SparseIntArray.get returns 0
        // for an absent key, so each id read below must be in that map or it reads slot 0.
        SparseIntArray ids = ActivityFilterBindingImpl.viewIdMap;
        // The count is the array's length and must exceed every index in the map; here 6 slots
        // feed five views.
        Object[] views = Views.map(bindingComponent, root, 6, ids);
        // Arguments must follow the Impl constructor's order. Each cast throws ClassCastException
        // if the layout puts another view type under that id.
        return bound(root, new ActivityFilterBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageView) views[ids.get(R.id.ivFilterTitle)],
            (ImageViewTouch) views[ids.get(R.id.ivFilterImage)],
            (RecyclerView) views[ids.get(R.id.rvFilterList)],
            (TextView) views[ids.get(R.id.ivFilterSave)]));
      }
      case R.layout.activity_forget_password: {
        SparseIntArray ids = ActivityForgetPasswordBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 9, ids);
        return bound(root, new ActivityForgetPasswordBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (EditText) views[ids.get(R.id.etForgetPasswordAnswer)],
            (EditText) views[ids.get(R.id.etForgetPasswordNew)],
            (EditText) views[ids.get(R.id.etForgetPasswordAgain)],
            (TextView) views[ids.get(R.id.tvForgetPasswordConfirm)],
            (ImageView) views[ids.get(R.id.ivForgetPasswordTitle)],
            (ImageView) views[ids.get(R.id.ivForgetPasswordSee)],
            (TextView) views[ids.get(R.id.tvForgetPasswordProblem)]));
      }
      case R.layout.activity_frame: {
        SparseIntArray ids = ActivityFrameBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 10, ids);
        return bound(root, new ActivityFrameBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (FrameLayout) views[ids.get(R.id.flFrameContainer)],
            (TextView) views[ids.get(R.id.ivFrameTitle)],
            (ImageView) views[ids.get(R.id.ivFrameSave)],
            (ImageView) views[ids.get(R.id.ivFrameImg)],
            (RecyclerView) views[ids.get(R.id.rvFrameColor)],
            (SeekBar) views[ids.get(R.id.sbFrameShape)],
            (TextView) views[ids.get(R.id.llFrameAdorn)],
            (TextView) views[ids.get(R.id.llFrameShape)]));
      }
      case R.layout.activity_graffiti: {
        SparseIntArray ids = ActivityGraffitiBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 11, ids);
        return bound(root, new ActivityGraffitiBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageView) views[ids.get(R.id.ivGraffitiTitle)],
            (ImageViewTouch) views[ids.get(R.id.ivGraffitiImage)],
            (ImageView) views[ids.get(R.id.ivGraffitiSave)],
            (MosaicPaintView) views[ids.get(R.id.graffitiView)],
            (RecyclerView) views[ids.get(R.id.rvGraffitiBitmap)],
            (RecyclerView) views[ids.get(R.id.rvGraffitiColor)],
            (TextView) views[ids.get(R.id.tvGraffitiBitmap)],
            (TextView) views[ids.get(R.id.tvGraffitiDigital)],
            (TextView) views[ids.get(R.id.tvGraffitiEraser)]));
      }
      // No view array is built and bound is not called for activity_home, so the root keeps its
      // layout tag and this mapper does not run invalidateAll on it.
      case R.layout.activity_home:
        return new ActivityHomeBinding(bindingComponent, root);
      case R.layout.activity_input_password: {
        SparseIntArray ids = ActivityInputPasswordBindingImpl.viewIdMap;
        // Twelve slots feed ten views: six password cells, back, keyboard, forget link and
        // container.
        Object[] views = Views.map(bindingComponent, root, 12, ids);
        return bound(root, new ActivityInputPasswordBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (MyPasswordTextView) views[ids.get(R.id.tvPassword1)],
            (MyPasswordTextView) views[ids.get(R.id.tvPassword2)],
            (MyPasswordTextView) views[ids.get(R.id.tvPassword3)],
            (MyPasswordTextView) views[ids.get(R.id.tvPassword4)],
            (MyPasswordTextView) views[ids.get(R.id.tvPassword5)],
            (MyPasswordTextView) views[ids.get(R.id.tvPassword6)],
            (ImageView) views[ids.get(R.id.ivInputBack)],
            (NumericKeyboard) views[ids.get(R.id.numericKeyboard)],
            (TextView) views[ids.get(R.id.tvForgetPassword)]));
      }
      case R.layout.activity_mosaic: {
        SparseIntArray ids = ActivityMosaicBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 7, ids);
        return bound(root, new ActivityMosaicBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.ivMosaicBack)],
            (ImageView) views[ids.get(R.id.ivMosaicUndo)],
            (ImageView) views[ids.get(R.id.ivMosaicSave)],
            (MosaicView) views[ids.get(R.id.mosaicView)],
            (SeekBar) views[ids.get(R.id.sbMosaic)]));
      }
      case R.layout.activity_nine_grid: {
        SparseIntArray ids = ActivityNineGridBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 5, ids);
        // This CropImageView is the cropper library's class named in the imports, not the
        // com.valtaza view of the same name.
        return bound(root, new ActivityNineGridBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (CropImageView) views[ids.get(R.id.cropImageView)],
            (TextView) views[ids.get(R.id.tvNineGridSave)],
            (ImageView) views[ids.get(R.id.ivNineGridBack)]));
      }
      case R.layout.activity_private_album: {
        SparseIntArray ids = ActivityPrivateAlbumBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 6, ids);
        return bound(root, new ActivityPrivateAlbumBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.tvAlbumBack)],
            (TabLayout) views[ids.get(R.id.tabPrivateAlbum)],
            (TextView) views[ids.get(R.id.tvManage)],
            (ViewPager) views[ids.get(R.id.vpPrivateAlbum)]));
      }
      case R.layout.activity_save_picture: {
        SparseIntArray ids = ActivitySavePictureBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 7, ids);
        return bound(root, new ActivitySavePictureBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageViewTouch) views[ids.get(R.id.ivSavePictureImage)],
            (ImageView) views[ids.get(R.id.ivSavePictureAlbum)],
            (ImageView) views[ids.get(R.id.ivSavePicturePrivate)],
            (ImageView) views[ids.get(R.id.ivSavePictureShare)],
            (TextView) views[ids.get(R.id.tvSavePictureBack)]));
      }
      case R.layout.activity_save_video: {
        SparseIntArray ids = ActivitySaveVideoBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 7, ids);
        return bound(root, new ActivitySaveVideoBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageView) views[ids.get(R.id.ivSaveVideoAlbum)],
            (ImageView) views[ids.get(R.id.ivSaveVideoPrivate)],
            (ImageView) views[ids.get(R.id.ivSaveVideoShare)],
            (TextView) views[ids.get(R.id.tvSaveVideoBack)],
            (VideoView) views[ids.get(R.id.videoView)]));
      }
      case R.layout.activity_see_picture: {
        SparseIntArray ids = ActivitySeePictureBindingImpl.viewIdMap;
        Object[] views = Views.map(bindingComponent, root, 4, ids);
        // This Impl takes root first and bindingComponent last, unlike most constructors here; the
        // select-picture and video-select cases use the same order.
        return bound(root, new ActivitySeePictureBindingImpl(root, (ImageView) views[ids.get(R.id.ivSee)],
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.tvSeePictureBack)],
            bindingComponent));
      }
      case R.layout.activity_see_video: {
        // From here on the Impl's map is named viewIdToIndex instead of viewIdMap; it plays the
        // same role as an id-to-slot map.
        SparseIntArray ids = ActivitySeeVideoBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 4, ids);
        return bound(root, new ActivitySeeVideoBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.tvSeeVideoBack)],
            (VideoView) views[ids.get(R.id.videoView)]));
      }
      case R.layout.activity_select_picture: {
        SparseIntArray ids = ActivitySelectPictureBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 6, ids);
        return bound(root, new ActivitySelectPictureBindingImpl(root, (ImageView) views[ids.get(R.id.ivSelectPictureNext)],
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.tvSelectPictureTitle)],
            (TextView) views[ids.get(R.id.tvSelectPictureBack)],
            bindingComponent,
            (RecyclerView) views[ids.get(R.id.rvSelectPicture)]));
      }
      case R.layout.activity_set_password: {
        SparseIntArray ids = ActivitySetPasswordBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 10, ids);
        return bound(root, new ActivitySetPasswordBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (EditText) views[ids.get(R.id.etPassword)],
            (EditText) views[ids.get(R.id.etPasswordAgain)],
            (EditText) views[ids.get(R.id.etAnswer)],
            (TextView) views[ids.get(R.id.tvProblem)],
            (ImageView) views[ids.get(R.id.ivPasswordBack)],
            (ImageView) views[ids.get(R.id.ivProblem)],
            (ImageView) views[ids.get(R.id.ivSeePassword)],
            (TextView) views[ids.get(R.id.tvSure)]));
      }
      case R.layout.activity_split: {
        SparseIntArray ids = ActivitySplitBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 5, ids);
        return bound(root, new ActivitySplitBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageView) views[ids.get(R.id.btnSplitBack)],
            (SubsamplingScaleImageView) views[ids.get(R.id.scaleImageView)],
            (TextView) views[ids.get(R.id.btnSplitSave)]));
      }
      case R.layout.activity_sticker: {
        SparseIntArray ids = ActivityStickerBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 7, ids);
        return bound(root, new ActivityStickerBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageView) views[ids.get(R.id.btnStickerBack)],
            (ImageViewTouch) views[ids.get(R.id.ivStickerImage)],
            (RecyclerView) views[ids.get(R.id.rvSticker)],
            (StickerView) views[ids.get(R.id.stickerView)],
            (TextView) views[ids.get(R.id.btnStickerSave)]));
      }
      case R.layout.activity_tailor: {
        SparseIntArray ids = ActivityTailorBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 9, ids);
        // Same cropper view as the nine-grid case; the four ratio buttons are passed as plain
        // image views.
        return bound(root, new ActivityTailorBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (CropImageView) views[ids.get(R.id.cropImageView)],
            (ImageView) views[ids.get(R.id.btnTailorBack)],
            (ImageView) views[ids.get(R.id.btnFree)],
            (ImageView) views[ids.get(R.id.btn11)],
            (ImageView) views[ids.get(R.id.btn34)],
            (ImageView) views[ids.get(R.id.btn9to16)],
            (TextView) views[ids.get(R.id.btnCutOut)]));
      }
      case R.layout.activity_video_select: {
        SparseIntArray ids = ActivityVideoSelectBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 6, ids);
        return bound(root, new ActivityVideoSelectBindingImpl(root, (ImageView) views[ids.get(R.id.btnNext)],
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.tvVideoSelectTitle)],
            (TextView) views[ids.get(R.id.btnBack)],
            bindingComponent,
            (RecyclerView) views[ids.get(R.id.rvVideo)]));
      }
      case R.layout.activity_video_tailor: {
        SparseIntArray ids = ActivityVideoTailorBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 8, ids);
        // The track view comes before the container in this constructor, so the order cannot be
        // copied from the other cases.
        return bound(root, new ActivityVideoTailorBindingImpl(bindingComponent, root,
            (ScrollClipVideoTrackView) views[ids.get(R.id.trackView)],
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (TextView) views[ids.get(R.id.btnVideoTailorBack)],
            (ImageView) views[ids.get(R.id.btnPlayVideo)],
            (ImageView) views[ids.get(R.id.btnStartTailor)],
            (TextView) views[ids.get(R.id.tvVideoTime)],
            (VideoView) views[ids.get(R.id.videoView)]));
      }
      case R.layout.fragment_picture: {
        SparseIntArray ids = FragmentPictureBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 6, ids);
        return bound(root, new FragmentPictureBindingImpl(bindingComponent, root,
            (FrameLayout) views[ids.get(R.id.flBottom)],
            (TextView) views[ids.get(R.id.tvEmpty)],
            (RecyclerView) views[ids.get(R.id.rvAlbum)],
            (TextView) views[ids.get(R.id.tvDelete)],
            (ImageView) views[ids.get(R.id.ivSelectAll)]));
      }
      case R.layout.fragment_private: {
        SparseIntArray ids = FragmentPrivateBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 4, ids);
        return bound(root, new FragmentPrivateBindingImpl(bindingComponent, root,
            (RelativeLayout) views[ids.get(R.id.event1Container)],
            (ImageView) views[ids.get(R.id.ivPrivateEnter)],
            (ImageView) views[ids.get(R.id.ivPrivateForget)]));
      }
      case R.layout.fragment_video: {
        SparseIntArray ids = FragmentVideoBindingImpl.viewIdToIndex;
        Object[] views = Views.map(bindingComponent, root, 6, ids);
        return bound(root, new FragmentVideoBindingImpl(bindingComponent, root,
            (FrameLayout) views[ids.get(R.id.flBottom)],
            (TextView) views[ids.get(R.id.tvEmpty)],
            (RecyclerView) views[ids.get(R.id.rvAlbum)],
            (TextView) views[ids.get(R.id.tvDelete)],
            (ImageView) views[ids.get(R.id.ivSelectAll)]));
      }
      // Item layouts get their Impl from the root alone; no view array is built and bound is not
      // called for them.
      case R.layout.item_filter:
        return new ItemFilterBindingImpl(bindingComponent, root);
      case R.layout.item_graffiti_bitmap:
        return new ItemGraffitiBitmapBindingImpl(bindingComponent, root);
      case R.layout.item_graffiti_color:
        return new ItemGraffitiColorBindingImpl(bindingComponent, root);
      case R.layout.item_phone_picture:
        return new ItemPhonePictureBindingImpl(bindingComponent, root);
      case R.layout.item_picture:
        return new ItemPictureBindingImpl(bindingComponent, root);
      case R.layout.item_sticker:
        return new ItemStickerBindingImpl(bindingComponent, root);
      case R.layout.item_video:
        return new ItemVideoBindingImpl(bindingComponent, root);
      case R.layout.item_video_select:
        return new ItemVideoSelectBindingImpl(bindingComponent, root);
    }
    // Each of the 31 layouts in layoutIds has a case above, so this is reached only if one is
    // added to the map without a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/item_sticker_0" gives R.layout.item_sticker, while an unknown tag or null
    // gives 0.
    Integer id = tag == null ? null : layoutIds.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * Clears the root's layout tag and makes the new binding findable from it.
   */
  private static ViewDataBinding bound(View root, ViewDataBinding binding) {
    // After this, the root has no plain tag, so a second getDataBinder call on the same root
    // throws "view must have a tag".
    root.setTag(null);
    // Stores the binding under the library's dataBinding key, where the binding runtime looks it
    // up from the root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    // Marks every variable dirty so the first binding pass evaluates all expressions.
    binding.invalidateAll();
    return binding;
  }

  /**
   * Reaches ViewDataBinding's protected view lookup.
   */
  private abstract static class Views extends ViewDataBinding {
    /**
     * Views is abstract with a private constructor and is never created. It exists only so the
     * protected static mapBindings can be called from this class, and the null arguments only
     * satisfy the superclass constructor.
     */
    private Views() {
      super((Object) null, null, 0);
    }

    static Object[] map(DataBindingComponent bindingComponent, View root, int count, SparseIntArray ids) {
      // Returns an array of count slots with each found view at the index ids gives it; the null
      // argument means no included layouts are resolved.
      return mapBindings(bindingComponent, root, count, null, ids);
    }
  }
}
