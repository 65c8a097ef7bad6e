/*
 * Binds the fragment_injunganother layout: three buttons with ids injung_easy, injung_login and
 * injung_phone are found under a ConstraintLayout root and kept as final fields. inflate builds
 * the tree and passes it to bind. bind may also be used alone on an already inflated tree, and
 * either way it throws if any of the three ids is absent.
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

public final class FragmentInjunganotherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton injungEasy;

  @NonNull
  public final AppCompatButton injungLogin;

  @NonNull
  public final AppCompatButton injungPhone;

  private FragmentInjunganotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton injungEasy, @NonNull AppCompatButton injungLogin,
      @NonNull AppCompatButton injungPhone) {
    this.rootView = rootView;
    this.injungEasy = injungEasy;
    this.injungLogin = injungLogin;
    this.injungPhone = injungPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInjunganotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInjunganotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and added afterward only when attachToParent is true,
    // so the same bind runs in both cases. With a null parent the flag must be false.
    View root = inflater.inflate(R.layout.fragment_injunganother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInjunganotherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.injung_easy;
      AppCompatButton injungEasy = rootView.findViewById(id);
      if (injungEasy == null) {
        break missingId;
      }

      id = R.id.injung_login;
      AppCompatButton injungLogin = rootView.findViewById(id);
      if (injungLogin == null) {
        break missingId;
      }

      id = R.id.injung_phone;
      AppCompatButton injungPhone = rootView.findViewById(id);
      if (injungPhone == null) {
        break missingId;
      }

      return new FragmentInjunganotherBinding((ConstraintLayout) rootView, injungEasy, injungLogin,
          injungPhone);
    }
    // id is the last id tried, so the message names the first button not found. For example, it
    // names injung_phone when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
