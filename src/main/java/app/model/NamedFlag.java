/*
 * Pairs fixed text with a visibility flag chosen at construction and changeable later.
 */
package app.model;

public final class NamedFlag {

    public final String text;

    public boolean visible;

    public NamedFlag(String text, boolean visible) {
        this.text = text;
        this.visible = visible;
    }
}
