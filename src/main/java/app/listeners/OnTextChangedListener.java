package app.listeners;

/**
 * Listener of MyPasswordTextView. It has no methods: ViewHandler casts it to InputPasswordCallback
 * once the watched slot is filled.
 */
public interface OnTextChangedListener {
}
