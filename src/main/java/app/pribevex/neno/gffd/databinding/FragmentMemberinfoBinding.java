/*
 * Binds the fragment_memberinfo layout, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the other bindings here, so getRoot returns LinearLayout. bind finds
 * ten views by id (TextViews, ImageViews and two nested LinearLayouts) and keeps each in a final
 * field. inflate builds the tree and passes it to bind. bind stops at the first id not found and
 * throws with its resource name, so every field of a returned binding is non-null.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentMemberinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberInfoBlock;

  /**
   * Two views share the callphone stem: this one is an ImageView and memberInfoCallphone1 is a
   * TextView. The lookups in bind depend on each id carrying the matching view type in the layout.
   */
  @NonNull
  public final ImageView memberInfoCallphone;

  @NonNull
  public final TextView memberInfoCallphone1;

  @NonNull
  public final LinearLayout memberInfoCustom;

  @NonNull
  public final TextView memberInfoCustomText;

  @NonNull
  public final LinearLayout memberInfoDefault;

  @NonNull
  public final ImageView memberInfoImage;

  @NonNull
  public final TextView memberInfoReport;

  @NonNull
  public final TextView memberInfoText;

  /**
   * meminfoBack uses a different id prefix from the member_info_ views and is looked up last.
   */
  @NonNull
  public final TextView meminfoBack;

  private FragmentMemberinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberInfoBlock, @NonNull ImageView memberInfoCallphone,
      @NonNull TextView memberInfoCallphone1, @NonNull LinearLayout memberInfoCustom,
      @NonNull TextView memberInfoCustomText, @NonNull LinearLayout memberInfoDefault,
      @NonNull ImageView memberInfoImage, @NonNull TextView memberInfoReport,
      @NonNull TextView memberInfoText, @NonNull TextView meminfoBack) {
    this.rootView = rootView;
    this.memberInfoBlock = memberInfoBlock;
    this.memberInfoCallphone = memberInfoCallphone;
    this.memberInfoCallphone1 = memberInfoCallphone1;
    this.memberInfoCustom = memberInfoCustom;
    this.memberInfoCustomText = memberInfoCustomText;
    this.memberInfoDefault = memberInfoDefault;
    this.memberInfoImage = memberInfoImage;
    this.memberInfoReport = memberInfoReport;
    this.memberInfoText = memberInfoText;
    this.meminfoBack = meminfoBack;
  }

  /**
   * Overrides ViewBinding.getRoot with the covariant LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches the root afterward and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memberinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberinfoBinding bind(@NonNull View rootView) {
    // id is updated before each of the ten lookups, so after a break it identifies the missing
    // view. For example, if member_info_custom is absent, the first three views are found and the
    // message names member_info_custom.
    int id;
    missingId: {
      id = R.id.member_info_block;
      TextView memberInfoBlock = rootView.findViewById(id);
      if (memberInfoBlock == null) {
        break missingId;
      }

      id = R.id.member_info_callphone;
      ImageView memberInfoCallphone = rootView.findViewById(id);
      if (memberInfoCallphone == null) {
        break missingId;
      }

      id = R.id.member_info_callphone1;
      TextView memberInfoCallphone1 = rootView.findViewById(id);
      if (memberInfoCallphone1 == null) {
        break missingId;
      }

      id = R.id.member_info_custom;
      LinearLayout memberInfoCustom = rootView.findViewById(id);
      if (memberInfoCustom == null) {
        break missingId;
      }

      id = R.id.member_info_custom_text;
      TextView memberInfoCustomText = rootView.findViewById(id);
      if (memberInfoCustomText == null) {
        break missingId;
      }

      id = R.id.member_info_default;
      LinearLayout memberInfoDefault = rootView.findViewById(id);
      if (memberInfoDefault == null) {
        break missingId;
      }

      id = R.id.member_info_image;
      ImageView memberInfoImage = rootView.findViewById(id);
      if (memberInfoImage == null) {
        break missingId;
      }

      id = R.id.member_info_report;
      TextView memberInfoReport = rootView.findViewById(id);
      if (memberInfoReport == null) {
        break missingId;
      }

      id = R.id.member_info_text;
      TextView memberInfoText = rootView.findViewById(id);
      if (memberInfoText == null) {
        break missingId;
      }

      id = R.id.meminfo_back;
      TextView meminfoBack = rootView.findViewById(id);
      if (meminfoBack == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new FragmentMemberinfoBinding((LinearLayout) rootView, memberInfoBlock,
          memberInfoCallphone, memberInfoCallphone1, memberInfoCustom, memberInfoCustomText,
          memberInfoDefault, memberInfoImage, memberInfoReport, memberInfoText, meminfoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
