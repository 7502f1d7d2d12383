package app.model;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list object is final; callers change its contents and never replace it.
 */
public final class SelectedMediaHolder {

    /**
     * The pictures picked for the long picture, in the order they were picked. Static, so the
     * picker clears it when it closes.
     */
    public static final List<SelectMediaEntity> selectedMedias = new ArrayList<>();
}
