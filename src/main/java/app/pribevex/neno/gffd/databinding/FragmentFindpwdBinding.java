/*
 * Binds the fragment_findpwd layout to six typed fields found by id under the root: two buttons,
 * two text inputs, a LinearLayout and a TextView. Both inflate overloads inflate the layout and
 * then call bind, so the same lookup runs whichever entry point is used. bind checks the ids in a
 * fixed order and throws for the first one absent, so a caller gets either every field non-null or
 * no binding at all.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentFindpwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton findpwdInjung;

  /**
   * Typed as LinearLayout, so findViewById's generic result is cast to that type on assignment. A
   * view of another class under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout findpwdInlinear;

  @NonNull
  public final EditText findpwdInnum;

  @NonNull
  public final AppCompatButton findpwdLogin;

  @NonNull
  public final EditText findpwdTextPnum;

  @NonNull
  public final TextView findpwdTimmer;

  private FragmentFindpwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton findpwdInjung, @NonNull LinearLayout findpwdInlinear,
      @NonNull EditText findpwdInnum, @NonNull AppCompatButton findpwdLogin,
      @NonNull EditText findpwdTextPnum, @NonNull TextView findpwdTimmer) {
    this.rootView = rootView;
    this.findpwdInjung = findpwdInjung;
    this.findpwdInlinear = findpwdInlinear;
    this.findpwdInnum = findpwdInnum;
    this.findpwdLogin = findpwdLogin;
    this.findpwdTextPnum = findpwdTextPnum;
    this.findpwdTimmer = findpwdTimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment, when asked for, is done with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_findpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindpwdBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the message after the block names the first missing
    // view. For example, with findpwd_innum absent, findpwd_injung and findpwd_inlinear are found
    // first and the break reports findpwd_innum.
    int id;
    missingId: {
      id = R.id.findpwd_injung;
      AppCompatButton findpwdInjung = rootView.findViewById(id);
      if (findpwdInjung == null) {
        break missingId;
      }

      id = R.id.findpwd_inlinear;
      LinearLayout findpwdInlinear = rootView.findViewById(id);
      if (findpwdInlinear == null) {
        break missingId;
      }

      id = R.id.findpwd_innum;
      EditText findpwdInnum = rootView.findViewById(id);
      if (findpwdInnum == null) {
        break missingId;
      }

      id = R.id.findpwd_login;
      AppCompatButton findpwdLogin = rootView.findViewById(id);
      if (findpwdLogin == null) {
        break missingId;
      }

      id = R.id.findpwd_text_pnum;
      EditText findpwdTextPnum = rootView.findViewById(id);
      if (findpwdTextPnum == null) {
        break missingId;
      }

      id = R.id.findpwd_timmer;
      TextView findpwdTimmer = rootView.findViewById(id);
      if (findpwdTimmer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type of the rootView field.
      return new FragmentFindpwdBinding((ConstraintLayout) rootView, findpwdInjung,
          findpwdInlinear, findpwdInnum, findpwdLogin, findpwdTextPnum, findpwdTimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
