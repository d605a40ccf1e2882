// Stand-in for a text field's password-toggle end icon (a material library internal merged into
// the app): the field it masks, and q(), which refreshes the icon after a change.
package z7;

import android.widget.EditText;

public class x_2 {

    public EditText f;

    public x_2(EditText field) {
        f = field;
    }

    public void q() {
        f.refreshDrawableState();
    }
}
