/*
 * Gives typed, non-null access to the views of the fragment_signin layout: buttons, checkboxes,
 * text labels, scroll views, radio groups, radio buttons and text inputs. An instance comes either
 * from inflate, which builds the tree with a LayoutInflater and may add it to a parent, or from
 * bind, which takes a tree that already exists. Both paths end in bind, which finds each view by
 * id under the root and passes them all to the private constructor in one call. Every field is
 * final and set once, so the binding holds view references and no other state.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentSigninBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so the layout's
   * top element must be a ConstraintLayout or subclass, else bind throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null for the life of the binding, because bind creates an instance
   * only after each lookup has returned a view, so callers need no null checks on them.
   */
  @NonNull
  public final AppCompatButton injungAnotherBtn;

  @NonNull
  public final TextView signinAd;

  @NonNull
  public final TextView signinAdDetail;

  @NonNull
  public final AppCompatButton signinBtn;

  @NonNull
  public final CheckBox signinCheckAd;

  @NonNull
  public final CheckBox signinCheckAll;

  @NonNull
  public final CheckBox signinCheckMarketing;

  @NonNull
  public final CheckBox signinCheckPrivate;

  @NonNull
  public final CheckBox signinCheckYak;

  @NonNull
  public final TextView signinMarketing;

  @NonNull
  public final TextView signinMarketingDetail;

  @NonNull
  public final TextView signinPrivate;

  @NonNull
  public final TextView signinPrivateDetail;

  @NonNull
  public final ScrollView signinScroll;

  @NonNull
  public final ScrollView signinScrollAd;

  @NonNull
  public final ScrollView signinScrollMarketing;

  @NonNull
  public final ScrollView signinScrollPrivate;

  @NonNull
  public final ScrollView signinScrollYak;

  /**
   * The group and the radio buttons are separate fields, each found by id from the root; bind does
   * not check that the buttons sit inside this group, only that each id exists with a fitting
   * type.
   */
  @NonNull
  public final RadioGroup signinSexGroup;

  @NonNull
  public final RadioButton signinSexMan;

  @NonNull
  public final RadioButton signinSexWoman;

  @NonNull
  public final RadioGroup signinTelGroup;

  @NonNull
  public final RadioButton signinTelKt;

  @NonNull
  public final RadioButton signinTelLg;

  @NonNull
  public final RadioButton signinTelSkt;

  @NonNull
  public final EditText signinTextBirth;

  @NonNull
  public final EditText signinTextName;

  @NonNull
  public final EditText signinTextPnum;

  @NonNull
  public final EditText signinTextPwd;

  @NonNull
  public final EditText signinTextPwdre;

  @NonNull
  public final AppCompatButton signinTologin;

  @NonNull
  public final TextView signinYak;

  @NonNull
  public final TextView signinYakDetail;

  /**
   * Private, so bind is the only place instances are made. Many parameters share a type, so a
   * swapped pair in the call from bind would still compile; keep that call in the same order as
   * this list.
   */
  private FragmentSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton injungAnotherBtn, @NonNull TextView signinAd,
      @NonNull TextView signinAdDetail, @NonNull AppCompatButton signinBtn,
      @NonNull CheckBox signinCheckAd, @NonNull CheckBox signinCheckAll,
      @NonNull CheckBox signinCheckMarketing, @NonNull CheckBox signinCheckPrivate,
      @NonNull CheckBox signinCheckYak, @NonNull TextView signinMarketing,
      @NonNull TextView signinMarketingDetail, @NonNull TextView signinPrivate,
      @NonNull TextView signinPrivateDetail, @NonNull ScrollView signinScroll,
      @NonNull ScrollView signinScrollAd, @NonNull ScrollView signinScrollMarketing,
      @NonNull ScrollView signinScrollPrivate, @NonNull ScrollView signinScrollYak,
      @NonNull RadioGroup signinSexGroup, @NonNull RadioButton signinSexMan,
      @NonNull RadioButton signinSexWoman, @NonNull RadioGroup signinTelGroup,
      @NonNull RadioButton signinTelKt, @NonNull RadioButton signinTelLg,
      @NonNull RadioButton signinTelSkt, @NonNull EditText signinTextBirth,
      @NonNull EditText signinTextName, @NonNull EditText signinTextPnum,
      @NonNull EditText signinTextPwd, @NonNull EditText signinTextPwdre,
      @NonNull AppCompatButton signinTologin, @NonNull TextView signinYak,
      @NonNull TextView signinYakDetail) {
    this.rootView = rootView;
    this.injungAnotherBtn = injungAnotherBtn;
    this.signinAd = signinAd;
    this.signinAdDetail = signinAdDetail;
    this.signinBtn = signinBtn;
    this.signinCheckAd = signinCheckAd;
    this.signinCheckAll = signinCheckAll;
    this.signinCheckMarketing = signinCheckMarketing;
    this.signinCheckPrivate = signinCheckPrivate;
    this.signinCheckYak = signinCheckYak;
    this.signinMarketing = signinMarketing;
    this.signinMarketingDetail = signinMarketingDetail;
    this.signinPrivate = signinPrivate;
    this.signinPrivateDetail = signinPrivateDetail;
    this.signinScroll = signinScroll;
    this.signinScrollAd = signinScrollAd;
    this.signinScrollMarketing = signinScrollMarketing;
    this.signinScrollPrivate = signinScrollPrivate;
    this.signinScrollYak = signinScrollYak;
    this.signinSexGroup = signinSexGroup;
    this.signinSexMan = signinSexMan;
    this.signinSexWoman = signinSexWoman;
    this.signinTelGroup = signinTelGroup;
    this.signinTelKt = signinTelKt;
    this.signinTelLg = signinTelLg;
    this.signinTelSkt = signinTelSkt;
    this.signinTextBirth = signinTextBirth;
    this.signinTextName = signinTextName;
    this.signinTextPnum = signinTextPnum;
    this.signinTextPwd = signinTextPwd;
    this.signinTextPwdre = signinTextPwdre;
    this.signinTologin = signinTologin;
    this.signinYak = signinYak;
    this.signinYakDetail = signinYakDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type where ViewBinding declares View, which Java's
    // covariant return types allow, so callers can use layout-specific methods without a cast.
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout_ attributes then get no LayoutParams from a parent,
   * and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with null and true, parent.addView throws
   * NullPointerException after inflation.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root, not parent,
    // while a non-null parent still supplies LayoutParams for it. With true here, inflate would
    // return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if an id is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Can also bind a tree not made by inflate, as long as its ids and view classes match.
   * findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on failure, it still holds the id that was not found;
    // declared outside the labeled block so the code after the block can read it.
    int id;
    // The block is left either by the return at its end, when all lookups succeed, or by break
    // missingId at the first lookup that returns null; only the break path reaches the error code
    // after it.
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first missing id decides
      // the error message, even if later ids are missing too.
      id = R.id.injung_another_btn;
      // findViewById is generic and its result is cast to AppCompatButton on assignment, so a view
      // with this id but another class throws ClassCastException here rather than being reported
      // as missing.
      AppCompatButton injungAnotherBtn = rootView.findViewById(id);
      if (injungAnotherBtn == null) {
        break missingId;
      }

      id = R.id.signin_ad;
      TextView signinAd = rootView.findViewById(id);
      if (signinAd == null) {
        break missingId;
      }

      id = R.id.signin_ad_detail;
      TextView signinAdDetail = rootView.findViewById(id);
      if (signinAdDetail == null) {
        break missingId;
      }

      id = R.id.signin_btn;
      AppCompatButton signinBtn = rootView.findViewById(id);
      if (signinBtn == null) {
        break missingId;
      }

      id = R.id.signin_check_ad;
      CheckBox signinCheckAd = rootView.findViewById(id);
      if (signinCheckAd == null) {
        break missingId;
      }

      id = R.id.signin_check_all;
      CheckBox signinCheckAll = rootView.findViewById(id);
      if (signinCheckAll == null) {
        break missingId;
      }

      id = R.id.signin_check_marketing;
      CheckBox signinCheckMarketing = rootView.findViewById(id);
      if (signinCheckMarketing == null) {
        break missingId;
      }

      id = R.id.signin_check_private;
      CheckBox signinCheckPrivate = rootView.findViewById(id);
      if (signinCheckPrivate == null) {
        break missingId;
      }

      id = R.id.signin_check_yak;
      CheckBox signinCheckYak = rootView.findViewById(id);
      if (signinCheckYak == null) {
        break missingId;
      }

      id = R.id.signin_marketing;
      TextView signinMarketing = rootView.findViewById(id);
      if (signinMarketing == null) {
        break missingId;
      }

      id = R.id.signin_marketing_detail;
      TextView signinMarketingDetail = rootView.findViewById(id);
      if (signinMarketingDetail == null) {
        break missingId;
      }

      id = R.id.signin_private;
      TextView signinPrivate = rootView.findViewById(id);
      if (signinPrivate == null) {
        break missingId;
      }

      id = R.id.signin_private_detail;
      TextView signinPrivateDetail = rootView.findViewById(id);
      if (signinPrivateDetail == null) {
        break missingId;
      }

      id = R.id.signin_scroll;
      ScrollView signinScroll = rootView.findViewById(id);
      if (signinScroll == null) {
        break missingId;
      }

      id = R.id.signin_scroll_ad;
      ScrollView signinScrollAd = rootView.findViewById(id);
      if (signinScrollAd == null) {
        break missingId;
      }

      id = R.id.signin_scroll_marketing;
      ScrollView signinScrollMarketing = rootView.findViewById(id);
      if (signinScrollMarketing == null) {
        break missingId;
      }

      id = R.id.signin_scroll_private;
      ScrollView signinScrollPrivate = rootView.findViewById(id);
      if (signinScrollPrivate == null) {
        break missingId;
      }

      id = R.id.signin_scroll_yak;
      ScrollView signinScrollYak = rootView.findViewById(id);
      if (signinScrollYak == null) {
        break missingId;
      }

      id = R.id.signin_sex_group;
      RadioGroup signinSexGroup = rootView.findViewById(id);
      if (signinSexGroup == null) {
        break missingId;
      }

      id = R.id.signin_sex_man;
      RadioButton signinSexMan = rootView.findViewById(id);
      if (signinSexMan == null) {
        break missingId;
      }

      id = R.id.signin_sex_woman;
      RadioButton signinSexWoman = rootView.findViewById(id);
      if (signinSexWoman == null) {
        break missingId;
      }

      id = R.id.signin_tel_group;
      RadioGroup signinTelGroup = rootView.findViewById(id);
      if (signinTelGroup == null) {
        break missingId;
      }

      id = R.id.signin_tel_kt;
      RadioButton signinTelKt = rootView.findViewById(id);
      if (signinTelKt == null) {
        break missingId;
      }

      id = R.id.signin_tel_lg;
      RadioButton signinTelLg = rootView.findViewById(id);
      if (signinTelLg == null) {
        break missingId;
      }

      id = R.id.signin_tel_skt;
      RadioButton signinTelSkt = rootView.findViewById(id);
      if (signinTelSkt == null) {
        break missingId;
      }

      id = R.id.signin_text_birth;
      EditText signinTextBirth = rootView.findViewById(id);
      if (signinTextBirth == null) {
        break missingId;
      }

      id = R.id.signin_text_name;
      EditText signinTextName = rootView.findViewById(id);
      if (signinTextName == null) {
        break missingId;
      }

      id = R.id.signin_text_pnum;
      EditText signinTextPnum = rootView.findViewById(id);
      if (signinTextPnum == null) {
        break missingId;
      }

      id = R.id.signin_text_pwd;
      EditText signinTextPwd = rootView.findViewById(id);
      if (signinTextPwd == null) {
        break missingId;
      }

      id = R.id.signin_text_pwdre;
      EditText signinTextPwdre = rootView.findViewById(id);
      if (signinTextPwdre == null) {
        break missingId;
      }

      id = R.id.signinTologin;
      AppCompatButton signinTologin = rootView.findViewById(id);
      if (signinTologin == null) {
        break missingId;
      }

      id = R.id.signin_yak;
      TextView signinYak = rootView.findViewById(id);
      if (signinYak == null) {
        break missingId;
      }

      id = R.id.signin_yak_detail;
      TextView signinYakDetail = rootView.findViewById(id);
      if (signinYakDetail == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast needs just the passed view
      // itself to be a ConstraintLayout; its descendants were checked one by one above.
      return new FragmentSigninBinding((ConstraintLayout) rootView, injungAnotherBtn, signinAd,
          signinAdDetail, signinBtn, signinCheckAd, signinCheckAll, signinCheckMarketing,
          signinCheckPrivate, signinCheckYak, signinMarketing, signinMarketingDetail, signinPrivate,
          signinPrivateDetail, signinScroll, signinScrollAd, signinScrollMarketing,
          signinScrollPrivate, signinScrollYak, signinSexGroup, signinSexMan, signinSexWoman,
          signinTelGroup, signinTelKt, signinTelLg, signinTelSkt, signinTextBirth, signinTextName,
          signinTextPnum, signinTextPwd, signinTextPwdre, signinTologin, signinYak,
          signinYakDetail);
    }
    // id still holds the failed lookup: e.g. if the first five views exist and signin_check_all
    // does not, id equals R.id.signin_check_all, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists yet here, so a failed bind never yields a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
