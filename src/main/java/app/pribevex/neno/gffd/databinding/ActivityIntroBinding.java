/*
 * Wraps the views of the activity_intro layout in typed final fields: two buttons and an image.
 * Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * finds each required child by ID and throws if any is absent, so the inflate and bind paths fail
 * in the same way. The root must be a ConstraintLayout, because bind casts it without checking.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton introIn;

  @NonNull
  public final ImageView introLogo;

  @NonNull
  public final AppCompatButton introOut;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton introIn,
      @NonNull ImageView introLogo, @NonNull AppCompatButton introOut) {
    this.rootView = rootView;
    this.introIn = introIn;
    this.introLogo = introLogo;
    this.introOut = introOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself; parent
    // only supplies layout params. Attaching happens below only when asked, and then parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this labelled block
    // leaves id naming the first view not found. For example, if intro_logo is absent, id holds
    // R.id.intro_logo and intro_out is never searched.
    missingId: {
      id = R.id.intro_in;
      AppCompatButton introIn = rootView.findViewById(id);
      if (introIn == null) {
        break missingId;
      }

      id = R.id.intro_logo;
      ImageView introLogo = rootView.findViewById(id);
      if (introLogo == null) {
        break missingId;
      }

      id = R.id.intro_out;
      AppCompatButton introOut = rootView.findViewById(id);
      if (introOut == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, introIn, introLogo, introOut);
    }
    // Runs only on the failure path, turning the numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
