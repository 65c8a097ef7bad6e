/*
 * Binds the fragment_cs layout, whose only looked-up child is a WebView with id cs_webview.
 * inflate creates the tree from the layout and passes it to bind. bind returns a binding holding
 * the ConstraintLayout root and that WebView, or throws if the WebView is missing.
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

public final class FragmentCsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView csWebview;

  private FragmentCsBinding(@NonNull ConstraintLayout rootView, @NonNull WebView csWebview) {
    this.rootView = rootView;
    this.csWebview = csWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root is attached with addView afterward, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cs_webview;
      WebView csWebview = rootView.findViewById(id);
      if (csWebview == null) {
        break missingId;
      }

      return new FragmentCsBinding((ConstraintLayout) rootView, csWebview);
    }
    // Reached only by the break, with id still set to R.id.cs_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
