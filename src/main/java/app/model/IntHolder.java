/*
 * Immutable holder for a single Integer value, which may be null.
 */
package app.model;

public final class IntHolder {

    public final Integer value;

    public IntHolder(Integer value) {
        this.value = value;
    }
}
