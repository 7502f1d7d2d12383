/*
 * Static lookup from layout tag strings to the three layout resource ids, filled once when the
 * class loads; an unknown tag gets null from get.
 */
package stark.vlist.gsy;

import java.util.HashMap;

public abstract class BindingLayouts {
    public static final HashMap<String, Integer> layoutIds;

    static {
        layoutIds = new HashMap<>(3);
        layoutIds.put("layout/activity_video_list_0", R.layout.activity_video_list);
        layoutIds.put("layout/item_video_list_0", R.layout.item_video_list);
        layoutIds.put("layout/item_video_listv2_0", R.layout.item_video_listv2);
    }
}
