/*
 * Gives typed, non-null access to the views of the fragment_signout layout, whose root is a
 * LinearLayout. inflate builds the tree and may add it to a parent, then hands it to bind; bind
 * finds each view by id and passes them to the private constructor, throwing if any is missing.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentSignoutBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signoutBack;

  @NonNull
  public final CheckBox signoutCb;

  @NonNull
  public final TextView signoutNeedid1;

  @NonNull
  public final TextView signoutNeedid2;

  /**
   * Bound as a LinearLayout, not a button class, so the view with id signout_ok must be a
   * LinearLayout or subclass or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout signoutOk;

  @NonNull
  public final EditText signoutPwd;

  private FragmentSignoutBinding(@NonNull LinearLayout rootView, @NonNull TextView signoutBack,
      @NonNull CheckBox signoutCb, @NonNull TextView signoutNeedid1, @NonNull TextView signoutNeedid2,
      @NonNull LinearLayout signoutOk, @NonNull EditText signoutPwd) {
    this.rootView = rootView;
    this.signoutBack = signoutBack;
    this.signoutCb = signoutCb;
    this.signoutNeedid1 = signoutNeedid1;
    this.signoutNeedid2 = signoutNeedid2;
    this.signoutOk = signoutOk;
    this.signoutPwd = signoutPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which is what bind needs;
    // attaching is done by addView just below, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_signout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block at the first null lookup, with id still set to that view's id
    // for the message after the block.
    missingId: {
      id = R.id.signout_back;
      TextView signoutBack = rootView.findViewById(id);
      if (signoutBack == null) {
        break missingId;
      }

      id = R.id.signout_cb;
      CheckBox signoutCb = rootView.findViewById(id);
      if (signoutCb == null) {
        break missingId;
      }

      id = R.id.signout_needid1;
      TextView signoutNeedid1 = rootView.findViewById(id);
      if (signoutNeedid1 == null) {
        break missingId;
      }

      id = R.id.signout_needid2;
      TextView signoutNeedid2 = rootView.findViewById(id);
      if (signoutNeedid2 == null) {
        break missingId;
      }

      id = R.id.signout_ok;
      LinearLayout signoutOk = rootView.findViewById(id);
      if (signoutOk == null) {
        break missingId;
      }

      id = R.id.signout_pwd;
      EditText signoutPwd = rootView.findViewById(id);
      if (signoutPwd == null) {
        break missingId;
      }

      return new FragmentSignoutBinding((LinearLayout) rootView, signoutBack, signoutCb,
          signoutNeedid1, signoutNeedid2, signoutOk, signoutPwd);
    }
    // Reached only through a break; e.g. if signout_cb is absent, lookups stop after signout_back
    // and the message names signout_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
