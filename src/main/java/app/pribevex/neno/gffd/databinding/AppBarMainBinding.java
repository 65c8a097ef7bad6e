/*
 * Binds the app_bar_main layout, rooted in a RelativeLayout, to seven fields. Six are views: an
 * app bar layout, a toolbar with its title image, and three floating action buttons. The seventh
 * is a nested ContentMainBinding. bind finds these children in a fixed order and hands the
 * content_include view to ContentMainBinding.bind, so building this binding also binds that inner
 * tree. ActivityMainBinding.bind calls this class's bind on its own app_bar child, which makes
 * this binding the middle level of that nesting.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding rather than a view; its own root is the view found by the ID content_include.
   */
  @NonNull
  public final ContentMainBinding contentInclude;

  @NonNull
  public final FloatingActionButton tomenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarTitle;

  @NonNull
  public final FloatingActionButton toquite;

  @NonNull
  public final FloatingActionButton totop;

  private AppBarMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ContentMainBinding contentInclude, @NonNull FloatingActionButton tomenu,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarTitle, @NonNull FloatingActionButton toquite,
      @NonNull FloatingActionButton totop) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentInclude = contentInclude;
    this.tomenu = tomenu;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toquite = toquite;
    this.totop = totop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked, and only after inflation succeeds. bind then runs either way, so a
    // missing child throws even after the root was added to parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the seven steps overwrites id before its lookup, so a break leaves id naming the
      // failed one.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_include;
      View contentInclude = rootView.findViewById(id);
      if (contentInclude == null) {
        break missingId;
      }
      // Throws from inside ContentMainBinding if content_banner or content_banner_img is absent,
      // before the toolbar and buttons below are looked up.
      ContentMainBinding binding_contentInclude = ContentMainBinding.bind(contentInclude);

      id = R.id.tomenu;
      FloatingActionButton tomenu = rootView.findViewById(id);
      if (tomenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      ImageView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toquite;
      FloatingActionButton toquite = rootView.findViewById(id);
      if (toquite == null) {
        break missingId;
      }

      // Final lookup. If totop alone is missing, the message reports R.id.totop after the six
      // earlier finds have already succeeded.
      id = R.id.totop;
      FloatingActionButton totop = rootView.findViewById(id);
      if (totop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new AppBarMainBinding((RelativeLayout) rootView, appbar, binding_contentInclude, tomenu,
          toolbar, toolbarTitle, toquite, totop);
    }
    // Resolves the numeric ID to its full resource name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
