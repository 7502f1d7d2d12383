/*
 * Binds the password input activity to the number-click and text-change listener interfaces.
 */
package app.listeners;

import flc.ast.activity.InputPasswordActivity;

public class InputPasswordCallback implements OnNumberClickListener, OnTextChangedListener {
    
    public final InputPasswordActivity activity;
    
    public InputPasswordCallback(InputPasswordActivity activity) {
        this.activity = activity;
    }
}
