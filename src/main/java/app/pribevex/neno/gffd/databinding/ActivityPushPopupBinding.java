/*
 * Maps the views of activity_push_popup into a binding of two buttons, an image and a text view
 * under a ConstraintLayout root. Callers obtain an instance from either inflate overload or from
 * bind on an existing tree; the inflate path always finishes in bind. bind resolves the four
 * children by ID and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first ID it could not resolve.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class ActivityPushPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so callers reach the views directly and cannot swap them for
   * other views after construction.
   */
  @NonNull
  public final AppCompatButton pushpopupClose;

  @NonNull
  public final ImageView pushpopupImage;

  @NonNull
  public final AppCompatButton pushpopupOk;

  @NonNull
  public final TextView pushpopupText;

  private ActivityPushPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton pushpopupClose, @NonNull ImageView pushpopupImage,
      @NonNull AppCompatButton pushpopupOk, @NonNull TextView pushpopupText) {
    this.rootView = rootView;
    this.pushpopupClose = pushpopupClose;
    this.pushpopupImage = pushpopupImage;
    this.pushpopupOk = pushpopupOk;
    this.pushpopupText = pushpopupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_push_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushPopupBinding bind(@NonNull View rootView) {
    int id;
    // The order close, image, ok, text decides which ID is reported when several views are absent.
    // For example, if both pushpopup_image and pushpopup_text are missing, the message names
    // pushpopup_image.
    missingId: {
      id = R.id.pushpopup_close;
      AppCompatButton pushpopupClose = rootView.findViewById(id);
      if (pushpopupClose == null) {
        break missingId;
      }

      id = R.id.pushpopup_image;
      ImageView pushpopupImage = rootView.findViewById(id);
      if (pushpopupImage == null) {
        break missingId;
      }

      id = R.id.pushpopup_ok;
      AppCompatButton pushpopupOk = rootView.findViewById(id);
      if (pushpopupOk == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all four were non-null.
      id = R.id.pushpopup_text;
      TextView pushpopupText = rootView.findViewById(id);
      if (pushpopupText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityPushPopupBinding((ConstraintLayout) rootView, pushpopupClose,
          pushpopupImage, pushpopupOk, pushpopupText);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
