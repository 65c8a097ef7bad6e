/*
 * Gives typed, non-null access to the views of the header layout, whose root is a LinearLayout:
 * six TextViews and two LinearLayouts. inflate builds the tree and passes it to bind, which finds
 * each view by id in a fixed order and hands them all to the private constructor, or throws naming
 * the first id not found.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerLogin;

  @NonNull
  public final TextView headerLogout;

  /**
   * headerMem and headerNomem are bound as LinearLayouts, so those ids must be on LinearLayout
   * views; the binding itself does not choose which of them is shown.
   */
  @NonNull
  public final LinearLayout headerMem;

  @NonNull
  public final TextView headerMyinfo;

  @NonNull
  public final LinearLayout headerNomem;

  @NonNull
  public final TextView headerSignin;

  @NonNull
  public final TextView navDrawerClose;

  /**
   * Bound from the generic id R.id.text; findViewById returns the first view it meets with that
   * id, so if the tree holds several, this field gets only the first.
   */
  @NonNull
  public final TextView text;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLogin,
      @NonNull TextView headerLogout, @NonNull LinearLayout headerMem,
      @NonNull TextView headerMyinfo, @NonNull LinearLayout headerNomem,
      @NonNull TextView headerSignin, @NonNull TextView navDrawerClose, @NonNull TextView text) {
    this.rootView = rootView;
    this.headerLogin = headerLogin;
    this.headerLogout = headerLogout;
    this.headerMem = headerMem;
    this.headerMyinfo = headerMyinfo;
    this.headerNomem = headerNomem;
    this.headerSignin = headerSignin;
    this.navDrawerClose = navDrawerClose;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the header's own root, not parent, so bind casts the right view;
    // a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_login;
      TextView headerLogin = rootView.findViewById(id);
      if (headerLogin == null) {
        break missingId;
      }

      id = R.id.header_logout;
      TextView headerLogout = rootView.findViewById(id);
      if (headerLogout == null) {
        break missingId;
      }

      id = R.id.header_mem;
      LinearLayout headerMem = rootView.findViewById(id);
      if (headerMem == null) {
        break missingId;
      }

      id = R.id.header_myinfo;
      TextView headerMyinfo = rootView.findViewById(id);
      if (headerMyinfo == null) {
        break missingId;
      }

      id = R.id.header_nomem;
      LinearLayout headerNomem = rootView.findViewById(id);
      if (headerNomem == null) {
        break missingId;
      }

      id = R.id.header_signin;
      TextView headerSignin = rootView.findViewById(id);
      if (headerSignin == null) {
        break missingId;
      }

      id = R.id.nav_drawer_close;
      TextView navDrawerClose = rootView.findViewById(id);
      if (navDrawerClose == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; six of the eight views are TextViews, so the
      // arguments must follow the constructor's order exactly, as a swap would still compile.
      return new HeaderBinding((LinearLayout) rootView, headerLogin, headerLogout, headerMem,
          headerMyinfo, headerNomem, headerSignin, navDrawerClose, text);
    }
    // id holds the lookup that failed, e.g. R.id.header_myinfo if the first three views exist and
    // that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
