/*
 * Binds the fragment_changepwd layout: inflate builds the view tree and hands it to bind, which
 * finds two buttons and two text fields by id and stores them in final fields. bind checks them in
 * the order login, ok, pwd, pwdck and stops at the first one missing, throwing with that view's
 * resource name, so no binding is built with a null field.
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

public final class FragmentChangepwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changepwdLogin;

  @NonNull
  public final AppCompatButton changepwdOk;

  @NonNull
  public final EditText changepwdPwd;

  @NonNull
  public final EditText changepwdPwdck;

  private FragmentChangepwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changepwdLogin, @NonNull AppCompatButton changepwdOk,
      @NonNull EditText changepwdPwd, @NonNull EditText changepwdPwdck) {
    this.rootView = rootView;
    this.changepwdLogin = changepwdLogin;
    this.changepwdOk = changepwdOk;
    this.changepwdPwd = changepwdPwd;
    this.changepwdPwdck = changepwdPwdck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means parent is only used for layout params during
    // inflation. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_changepwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangepwdBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path after the labeled block reports the one that
    // failed. For example, if changepwd_login and changepwd_ok are found but changepwd_pwd is not,
    // the message names changepwd_pwd.
    int id;
    missingId: {
      id = R.id.changepwd_login;
      AppCompatButton changepwdLogin = rootView.findViewById(id);
      if (changepwdLogin == null) {
        break missingId;
      }

      id = R.id.changepwd_ok;
      AppCompatButton changepwdOk = rootView.findViewById(id);
      if (changepwdOk == null) {
        break missingId;
      }

      id = R.id.changepwd_pwd;
      EditText changepwdPwd = rootView.findViewById(id);
      if (changepwdPwd == null) {
        break missingId;
      }

      id = R.id.changepwd_pwdck;
      EditText changepwdPwdck = rootView.findViewById(id);
      if (changepwdPwdck == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new FragmentChangepwdBinding((ConstraintLayout) rootView, changepwdLogin, changepwdOk,
          changepwdPwd, changepwdPwdck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
