/*
 * Exposes the two views of the content_main layout, a FrameLayout and an ImageView, under a
 * ConstraintLayout root. inflate builds the tree and bind checks both children before constructing
 * the binding. AppBarMainBinding.bind also calls this class's bind on the view it finds as
 * content_include.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentBanner;

  @NonNull
  public final ImageView contentBannerImg;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentBanner, @NonNull ImageView contentBannerImg) {
    this.rootView = rootView;
    this.contentBanner = contentBanner;
    this.contentBannerImg = contentBannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false, so it only borrows parent's layout params; the
    // flag is applied by the explicit addView below.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // content_banner is checked before content_banner_img. If both are absent, the error names
    // content_banner.
    missingId: {
      id = R.id.content_banner;
      FrameLayout contentBanner = rootView.findViewById(id);
      if (contentBanner == null) {
        break missingId;
      }

      id = R.id.content_banner_img;
      ImageView contentBannerImg = rootView.findViewById(id);
      if (contentBannerImg == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ContentMainBinding((ConstraintLayout) rootView, contentBanner, contentBannerImg);
    }
    // id here is whichever of the two IDs failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
