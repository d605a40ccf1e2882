// Stand-in for a text field's password-toggle end icon (a material library internal merged into
// the app): the field it masks, and refreshIconState(), which refreshes the icon after a change.
package textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {

    public EditText editText;

    public PasswordToggleEndIconDelegate(EditText field) {
        editText = field;
    }

    public void refreshIconState() {
        editText.refreshDrawableState();
    }
}
