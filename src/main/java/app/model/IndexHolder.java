/*
 * Wraps an Integer value with an enabled flag that always starts false.
 */
package app.model;

public final class IndexHolder {

    public final Integer value;

    public boolean enabled;

    public IndexHolder(Integer value) {
        this.value = value;
        enabled = false;
    }
}
