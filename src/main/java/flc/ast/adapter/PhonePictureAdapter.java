package flc.ast.adapter;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemPhonePictureBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * List adapter over SelectMediaEntity items from the picture selector that gives its base adapter
 * the phone picture row layout and the item's binding-variable id.
 */
public class PhonePictureAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemPhonePictureBinding> {
    public static final int itemType;

    static {
        itemType = 0;
    }

    public PhonePictureAdapter() {
        super(R.layout.item_phone_picture, BR.phonePictureBean);
    }

}
