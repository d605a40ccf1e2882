// Stand-in for a text field's clear-text end icon (a material library internal merged into the
// app): the field it clears, and refreshIconState(), which refreshes the icon after a change.
package textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {

    public EditText editText;

    public ClearTextEndIconDelegate(EditText field) {
        editText = field;
    }

    public void refreshIconState() {
        editText.refreshDrawableState();
    }
}
