/*
 * Holds a fixed label and count plus a mutable checked flag, initially unchecked.
 */
package app.model;

public final class ItemState {

    public final String label;

    public final int count;

    public boolean checked;

    public ItemState(String label, int count) {
        this.label = label;
        this.count = count;
        checked = false;
    }
}
