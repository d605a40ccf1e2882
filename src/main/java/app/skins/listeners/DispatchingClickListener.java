package app.skins.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import com.apps.roblox.skins.activity.PermissionActivity;
import com.apps.roblox.skins.activity.StartActivity;
import textfield.ClearTextEndIconDelegate;

public final class DispatchingClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  /**
   * Kind 0 expects a StartActivity target. Any other kind expects a
   * ClearTextEndIconDelegate, or the cast throws.
   */
  public DispatchingClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: {
        StartActivity activity = (StartActivity) target;
        activity.startActivity(new Intent(activity, PermissionActivity.class));
        break;
      }
      default: {
        // Empties the linked text field before refreshing the delegate.
        ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
        EditText editText = clearDelegate.editText;
        // With no linked field, nothing is cleared and the icon is not refreshed.
        if (editText != null) {
          Editable text = editText.getText();
          if (text != null) {
            text.clear();
          }
          clearDelegate.refreshIconState();
        }
        break;
      }
    }
  }
}
