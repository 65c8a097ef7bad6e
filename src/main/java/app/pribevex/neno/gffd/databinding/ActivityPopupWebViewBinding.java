/*
 * Holds typed references to the views of activity_popup_web_view: a WebView, a ProgressBar and the
 * RelativeLayout found as progress_loading. Either inflate overload creates the tree and routes it
 * through bind. bind finds the three children in a fixed order and builds the binding only when
 * all of them exist. Beyond the root and these references the instance keeps no state, and all
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class ActivityPopupWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout progressLoading;

  @NonNull
  public final WebView pwvWebview;

  private ActivityPopupWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout progressLoading,
      @NonNull WebView pwvWebview) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressLoading = progressLoading;
    this.pwvWebview = pwvWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null, so the inflated root gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.activity_popup_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progressBar1, progress_loading, pwv_webview. The first null ends
    // the block with id set to that view's ID and skips the rest.
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      RelativeLayout progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.pwv_webview;
      WebView pwvWebview = rootView.findViewById(id);
      if (pwvWebview == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even after all three children were found.
      return new ActivityPopupWebViewBinding((ConstraintLayout) rootView, progressBar1,
          progressLoading, pwvWebview);
    }
    // Resolves the ID of the first absent view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
