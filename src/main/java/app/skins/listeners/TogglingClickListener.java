/*
 * Click listener whose behaviour is chosen by an int kind fixed at construction: kind 0 opens the
 * purchasing screen from the download screen, any other kind flips a password field between hidden
 * and shown. The target is kept as Object and cast on each click, so a target that does not match
 * its kind throws ClassCastException only when clicked.
 */
package app.skins.listeners;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import textfield.PasswordToggleEndIconDelegate;

public final class TogglingClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  /**
   * Kind 0 expects a DownloadActivity target and opens purchasing. Any other kind expects a
   * PasswordToggleEndIconDelegate.
   */
  public TogglingClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: {
        DownloadActivity activity = (DownloadActivity) target;
        activity.startActivity(new Intent(activity, PurchasingActivity.class));
        break;
      }
      default: {
        // Switches the field between masked and plain text, keeping the cursor position.
        PasswordToggleEndIconDelegate toggleDelegate = (PasswordToggleEndIconDelegate) target;
        TextView field = toggleDelegate.editText;
        if (field != null) {
          // The caret position is saved before the transformation is swapped and restored after,
          // so it stays where it was; a value below 0 means there is no selection to restore.
          int selectionEnd = field.getSelectionEnd();
          TextView current = toggleDelegate.editText;
          // Masked only when the current method is a PasswordTransformationMethod; then null shows
          // plain text, otherwise masking is applied, so a hidden field becomes visible and the
          // reverse.
          boolean masked = current != null
              && current.getTransformationMethod() instanceof PasswordTransformationMethod;
          toggleDelegate.editText.setTransformationMethod(
              masked ? null : PasswordTransformationMethod.getInstance());
          if (selectionEnd >= 0) {
            toggleDelegate.editText.setSelection(selectionEnd);
          }
          // Called after the change so the icon reflects the new masked or plain state.
          toggleDelegate.refreshIconState();
        }
        break;
      }
    }
  }
}
