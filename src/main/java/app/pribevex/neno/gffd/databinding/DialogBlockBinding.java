/*
 * Exposes the views of dialog_block: two buttons and an EditText under a ConstraintLayout root.
 * Both inflate overloads produce the tree and return bind's result. bind checks that all three
 * children exist, in a fixed order, before constructing the binding. If any is missing, it throws
 * with that view's resource name.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class DialogBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton blockClose;

  @NonNull
  public final AppCompatButton blockOk;

  /**
   * Typed as EditText, so bind's findViewById result is assigned to that type. A view with this ID
   * of an unrelated type throws ClassCastException instead of returning null.
   */
  @NonNull
  public final EditText blockTextEtc;

  private DialogBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton blockClose, @NonNull AppCompatButton blockOk,
      @NonNull EditText blockTextEtc) {
    this.rootView = rootView;
    this.blockClose = blockClose;
    this.blockOk = blockOk;
    this.blockTextEtc = blockTextEtc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below runs only if attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    int id;
    // The block tries close, ok, then text_etc. The first null breaks out with id left at that
    // view's ID, and no later lookup happens.
    missingId: {
      id = R.id.block_close;
      AppCompatButton blockClose = rootView.findViewById(id);
      if (blockClose == null) {
        break missingId;
      }

      id = R.id.block_ok;
      AppCompatButton blockOk = rootView.findViewById(id);
      if (blockOk == null) {
        break missingId;
      }

      id = R.id.block_text_etc;
      EditText blockTextEtc = rootView.findViewById(id);
      if (blockTextEtc == null) {
        break missingId;
      }

      // Reached only when all three lookups were non-null; the root is cast without a type check.
      return new DialogBlockBinding((ConstraintLayout) rootView, blockClose, blockOk, blockTextEtc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
