/*
 * Binds the fragment_login layout: bind finds seven views by id under a ConstraintLayout root
 * (three buttons, two EditTexts and two CheckBoxes) and stores them in final fields for callers.
 * inflate creates the tree from the layout and ends in bind, so both paths share one lookup
 * routine. Lookups run in a fixed order, and the first absent id stops bind with an exception
 * naming it.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final AppCompatButton loginFindPwd;

  @NonNull
  public final EditText loginId;

  @NonNull
  public final CheckBox loginIdSave;

  @NonNull
  public final CheckBox loginLoginAuto;

  @NonNull
  public final EditText loginPwd;

  /**
   * Bound to the id loginTosignin, which is camel case unlike the other ids in this layout; the
   * field name follows that id as written.
   */
  @NonNull
  public final AppCompatButton loginTosignin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginBtn, @NonNull AppCompatButton loginFindPwd,
      @NonNull EditText loginId, @NonNull CheckBox loginIdSave, @NonNull CheckBox loginLoginAuto,
      @NonNull EditText loginPwd, @NonNull AppCompatButton loginTosignin) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginFindPwd = loginFindPwd;
    this.loginId = loginId;
    this.loginIdSave = loginIdSave;
    this.loginLoginAuto = loginLoginAuto;
    this.loginPwd = loginPwd;
    this.loginTosignin = loginTosignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added with addView only if asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if login_id_save is missing, login_btn,
    // login_find_pwd and login_id are found first and the message names login_id_save.
    int id;
    missingId: {
      id = R.id.login_btn;
      AppCompatButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_find_pwd;
      AppCompatButton loginFindPwd = rootView.findViewById(id);
      if (loginFindPwd == null) {
        break missingId;
      }

      id = R.id.login_id;
      EditText loginId = rootView.findViewById(id);
      if (loginId == null) {
        break missingId;
      }

      id = R.id.login_id_save;
      CheckBox loginIdSave = rootView.findViewById(id);
      if (loginIdSave == null) {
        break missingId;
      }

      id = R.id.login_login_auto;
      CheckBox loginLoginAuto = rootView.findViewById(id);
      if (loginLoginAuto == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.loginTosignin;
      AppCompatButton loginTosignin = rootView.findViewById(id);
      if (loginTosignin == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginBtn, loginFindPwd, loginId,
          loginIdSave, loginLoginAuto, loginPwd, loginTosignin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
