/* Stand-in for RongCloud IM's input bar (io.rong.imkit.RongExtension): its text field; not rebuilt. */
package io.rong.imkit;

import android.widget.EditText;

public class RongExtension {
    private EditText inputEditText;

    public EditText getInputEditText() {
        return inputEditText;
    }
}
