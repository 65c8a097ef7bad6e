/*
 * Wraps the dialog_callphone layout: two buttons and four text views under a ConstraintLayout
 * root. inflate creates the tree and delegates to bind. bind resolves all six children by ID in a
 * fixed order and constructs the binding only when none is null. Every field is final and public,
 * so callers read and write the views directly, and the binding itself never changes them. With
 * the most lookups among these small dialog bindings, this one's error message depends most on
 * lookup order.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class DialogCallphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callphoneCancel;

  /**
   * A TextView, like the three other text fields, while cancel and ok are AppCompatButtons.
   */
  @NonNull
  public final TextView callphoneId;

  @NonNull
  public final AppCompatButton callphoneOk;

  @NonNull
  public final TextView callphonePnum;

  @NonNull
  public final TextView callphonePwd;

  @NonNull
  public final TextView callphoneTime;

  private DialogCallphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callphoneCancel, @NonNull TextView callphoneId,
      @NonNull AppCompatButton callphoneOk, @NonNull TextView callphonePnum,
      @NonNull TextView callphonePwd, @NonNull TextView callphoneTime) {
    this.rootView = rootView;
    this.callphoneCancel = callphoneCancel;
    this.callphoneId = callphoneId;
    this.callphoneOk = callphoneOk;
    this.callphonePnum = callphonePnum;
    this.callphonePwd = callphonePwd;
    this.callphoneTime = callphoneTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false. Only the three-argument form can
    // attach, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_callphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallphoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, id, ok, pnum, pwd, time. For example, if callphone_pnum and
    // callphone_time are both absent, the loop stops at pnum, and the exception names
    // callphone_pnum.
    missingId: {
      id = R.id.callphone_cancel;
      AppCompatButton callphoneCancel = rootView.findViewById(id);
      if (callphoneCancel == null) {
        break missingId;
      }

      id = R.id.callphone_id;
      TextView callphoneId = rootView.findViewById(id);
      if (callphoneId == null) {
        break missingId;
      }

      id = R.id.callphone_ok;
      AppCompatButton callphoneOk = rootView.findViewById(id);
      if (callphoneOk == null) {
        break missingId;
      }

      id = R.id.callphone_pnum;
      TextView callphonePnum = rootView.findViewById(id);
      if (callphonePnum == null) {
        break missingId;
      }

      id = R.id.callphone_pwd;
      TextView callphonePwd = rootView.findViewById(id);
      if (callphonePwd == null) {
        break missingId;
      }

      id = R.id.callphone_time;
      TextView callphoneTime = rootView.findViewById(id);
      if (callphoneTime == null) {
        break missingId;
      }

      // All six were found; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new DialogCallphoneBinding((ConstraintLayout) rootView, callphoneCancel, callphoneId,
          callphoneOk, callphonePnum, callphonePwd, callphoneTime);
    }
    // id keeps the value set just before the failing lookup, so the resolved name always matches
    // the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
