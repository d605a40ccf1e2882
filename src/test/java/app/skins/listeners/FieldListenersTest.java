/*
 * Tests the cursor check in SharedCallbacks and the two text-field listeners, each built with kind
 * 1. Each listener test makes an EditText holding "secret" with the cursor at 3, clicks the
 * listener with a null view, and checks the text, the masking and the cursor.
 */
package app.skins.listeners;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import textfield.ClearTextEndIconDelegate;
import textfield.PasswordToggleEndIconDelegate;

/** The cursor check and the text field listeners of kinds other than 0. */
@RunWith(RobolectricTestRunner.class)
public class FieldListenersTest {

    @Test
    public void cursorWithRowsGivesTrue() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
        // An empty cursor gives false, and one row is enough for true.
        assertEquals(false, SharedCallbacks.INSTANCE_A.apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, SharedCallbacks.INSTANCE_A.apply(cursor));
    }

    @Test
    public void clearEmptiesTheLinkedField() {
        EditText field = field();
        // The click is dispatched to the clear delegate, which empties the field; the clicked view
        // is not read, so null is accepted.
        new DispatchingClickListener(new ClearTextEndIconDelegate(field), 1).onClick(null);
        assertEquals("", field.getText().toString());
        // A delegate with no field is expected to ignore the click without throwing.
        new DispatchingClickListener(new ClearTextEndIconDelegate(null), 1).onClick(null);
    }

    @Test
    public void toggleMasksAndUnmasksKeepingTheCursor() {
        EditText field = field();
        // Kind 1 makes this listener toggle the password mask on each click.
        TogglingClickListener toggle = new TogglingClickListener(new PasswordToggleEndIconDelegate(field), 1);
        toggle.onClick(null);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Masking or unmasking does not move the cursor from offset 3.
        assertEquals(3, field.getSelectionEnd());
        toggle.onClick(null);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
    }

    private static EditText field() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("secret");
        // The cursor is set at offset 3 so the toggle test can check that it stays put.
        field.setSelection(3);
        return field;
    }
}
