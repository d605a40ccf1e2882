// Stand-in for a text field's clear-text end icon (a material library internal merged into the
// app): the field it clears, and q(), which refreshes the icon after a change.
package z7;

import android.widget.EditText;

public class g_2 {

    public EditText i;

    public g_2(EditText field) {
        i = field;
    }

    public void q() {
        i.refreshDrawableState();
    }
}
