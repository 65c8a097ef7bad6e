/*
 * Binds the two buttons of the dialog_first_agree layout under a ConstraintLayout root. Either
 * inflate overload builds the tree and passes it to bind. bind looks up firstagree_close and then
 * firstagree_ok, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the absent one.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class DialogFirstAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstagreeClose;

  @NonNull
  public final AppCompatButton firstagreeOk;

  private DialogFirstAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstagreeClose, @NonNull AppCompatButton firstagreeOk) {
    this.rootView = rootView;
    this.firstagreeClose = firstagreeClose;
    this.firstagreeOk = firstagreeOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. It only controls the explicit addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_first_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAgreeBinding bind(@NonNull View rootView) {
    int id;
    // firstagree_close is checked first, so when both buttons are absent the message names
    // firstagree_close.
    missingId: {
      id = R.id.firstagree_close;
      AppCompatButton firstagreeClose = rootView.findViewById(id);
      if (firstagreeClose == null) {
        break missingId;
      }

      id = R.id.firstagree_ok;
      AppCompatButton firstagreeOk = rootView.findViewById(id);
      if (firstagreeOk == null) {
        break missingId;
      }

      // Both buttons were found; the cast of rootView throws ClassCastException for a root that is
      // not a ConstraintLayout.
      return new DialogFirstAgreeBinding((ConstraintLayout) rootView, firstagreeClose, firstagreeOk);
    }
    // Reached only after a break. getResourceName converts the failed ID for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
