package app.listeners;

/**
 * Listener of NumericKeyboard. It has no methods: the keyboard casts it to InputPasswordCallback
 * and hands the key to that activity.
 */
public interface OnNumberClickListener {
}
