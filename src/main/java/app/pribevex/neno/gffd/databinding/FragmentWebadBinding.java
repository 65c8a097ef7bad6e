/*
 * Gives typed access to the single WebView in the fragment_webad layout under a ConstraintLayout
 * root; inflate builds the tree and hands it to bind, which looks up the WebView by id and throws
 * if it is absent.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentWebadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webadWebview;

  private FragmentWebadBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webadWebview) {
    this.rootView = rootView;
    this.webadWebview = webadWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webad_webview;
      // A view with this id that is not a WebView makes the cast on assignment throw
      // ClassCastException instead of taking the missing-id path.
      WebView webadWebview = rootView.findViewById(id);
      if (webadWebview == null) {
        break missingId;
      }

      return new FragmentWebadBinding((ConstraintLayout) rootView, webadWebview);
    }
    // With only one lookup, a failure here always names webad_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
