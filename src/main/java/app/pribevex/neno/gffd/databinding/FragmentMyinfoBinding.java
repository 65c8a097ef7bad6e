/*
 * Gives typed, non-null references to the views of the fragment_myinfo layout. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one that is absent; it can also be called directly on
 * a tree inflated elsewhere. The resulting object holds the root plus one final field per child
 * and keeps no other state, so it can be dropped and rebuilt from the same root.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

/**
 * Implements ViewBinding so callers can reach the root generically through getRoot; every field is
 * final and set once by the private constructor.
 */
public final class FragmentMyinfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final LinearLayout billIsitem;

  @NonNull
  public final TextView billItem;

  /**
   * This binding sets no adapter on the list; its rows depend entirely on whatever adapter the
   * caller supplies.
   */
  @NonNull
  public final ListView billList;

  @NonNull
  public final TextView billNoitem;

  @NonNull
  public final TextView billType;

  @NonNull
  public final LinearLayout contentBillList;

  @NonNull
  public final LinearLayout contentMyInfo;

  @NonNull
  public final LinearLayout contentUseInfo;

  /**
   * Typed as AppCompatButton, so the view at cs_btn must be that class or a subclass; any other
   * class makes the assignment in bind throw ClassCastException rather than being reported as
   * missing.
   */
  @NonNull
  public final AppCompatButton csBtn;

  @NonNull
  public final LinearLayout myinfoChangeinfo;

  @NonNull
  public final EditText myinfoId;

  @NonNull
  public final RadioButton myinfoMarketing3Agree;

  @NonNull
  public final RadioButton myinfoMarketing3Disagree;

  @NonNull
  public final RadioGroup myinfoMarketing3Group;

  @NonNull
  public final RadioButton myinfoMarketingAgree;

  @NonNull
  public final RadioButton myinfoMarketingDisagree;

  @NonNull
  public final RadioGroup myinfoMarketingGroup;

  @NonNull
  public final EditText myinfoName;

  @NonNull
  public final EditText myinfoPwd;

  @NonNull
  public final EditText myinfoPwdck;

  @NonNull
  public final EditText myinfoPwdnew;

  @NonNull
  public final LinearLayout myinfoSignout;

  @NonNull
  public final TextView myinfoUseDt;

  @NonNull
  public final TextView myinfoUseId;

  @NonNull
  public final TextView myinfoUseMsg;

  @NonNull
  public final TextView myinfoUseNum;

  @NonNull
  public final TextView myinfoUsePwd;

  @NonNull
  public final TableLayout myinfoUseTable;

  @NonNull
  public final TextView myinfoUseTime;

  /**
   * TabHost whose content frame and tab strip are bound below under the framework ids
   * android.R.id.tabcontent and android.R.id.tabs, the ids TabHost.setup looks for.
   */
  @NonNull
  public final TabHost tabHostMyInfo;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup returned
   * a view, which is what keeps the NonNull on each field true.
   */
  private FragmentMyinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView billDate,
      @NonNull LinearLayout billIsitem, @NonNull TextView billItem, @NonNull ListView billList,
      @NonNull TextView billNoitem, @NonNull TextView billType,
      @NonNull LinearLayout contentBillList, @NonNull LinearLayout contentMyInfo,
      @NonNull LinearLayout contentUseInfo, @NonNull AppCompatButton csBtn,
      @NonNull LinearLayout myinfoChangeinfo, @NonNull EditText myinfoId,
      @NonNull RadioButton myinfoMarketing3Agree, @NonNull RadioButton myinfoMarketing3Disagree,
      @NonNull RadioGroup myinfoMarketing3Group, @NonNull RadioButton myinfoMarketingAgree,
      @NonNull RadioButton myinfoMarketingDisagree, @NonNull RadioGroup myinfoMarketingGroup,
      @NonNull EditText myinfoName, @NonNull EditText myinfoPwd, @NonNull EditText myinfoPwdck,
      @NonNull EditText myinfoPwdnew, @NonNull LinearLayout myinfoSignout,
      @NonNull TextView myinfoUseDt, @NonNull TextView myinfoUseId, @NonNull TextView myinfoUseMsg,
      @NonNull TextView myinfoUseNum, @NonNull TextView myinfoUsePwd,
      @NonNull TableLayout myinfoUseTable, @NonNull TextView myinfoUseTime,
      @NonNull TabHost tabHostMyInfo, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.billDate = billDate;
    this.billIsitem = billIsitem;
    this.billItem = billItem;
    this.billList = billList;
    this.billNoitem = billNoitem;
    this.billType = billType;
    this.contentBillList = contentBillList;
    this.contentMyInfo = contentMyInfo;
    this.contentUseInfo = contentUseInfo;
    this.csBtn = csBtn;
    this.myinfoChangeinfo = myinfoChangeinfo;
    this.myinfoId = myinfoId;
    this.myinfoMarketing3Agree = myinfoMarketing3Agree;
    this.myinfoMarketing3Disagree = myinfoMarketing3Disagree;
    this.myinfoMarketing3Group = myinfoMarketing3Group;
    this.myinfoMarketingAgree = myinfoMarketingAgree;
    this.myinfoMarketingDisagree = myinfoMarketingDisagree;
    this.myinfoMarketingGroup = myinfoMarketingGroup;
    this.myinfoName = myinfoName;
    this.myinfoPwd = myinfoPwd;
    this.myinfoPwdck = myinfoPwdck;
    this.myinfoPwdnew = myinfoPwdnew;
    this.myinfoSignout = myinfoSignout;
    this.myinfoUseDt = myinfoUseDt;
    this.myinfoUseId = myinfoUseId;
    this.myinfoUseMsg = myinfoUseMsg;
    this.myinfoUseNum = myinfoUseNum;
    this.myinfoUsePwd = myinfoUsePwd;
    this.myinfoUseTable = myinfoUseTable;
    this.myinfoUseTime = myinfoUseTime;
    this.tabHostMyInfo = tabHostMyInfo;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind received, so for a binding made by inflate with attachToParent true
    // this is the view already added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters of the right type for
    // the root; the inflater's attach flag stays false because attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_myinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views looked up are the ones now inside the parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so the required ids may sit at any
   * depth. Each result is cast to its local's type, so a view of the wrong class at a present id
   * throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static FragmentMyinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // The label only names this block; the String with the same name further down is a separate
    // identifier, because Java keeps labels apart from variables.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // Because lookups run in this order, if both bill_date and cs_btn are absent, only bill_date
      // is reported.
      id = R.id.bill_date;
      TextView billDate = rootView.findViewById(id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.bill_isitem;
      LinearLayout billIsitem = rootView.findViewById(id);
      if (billIsitem == null) {
        break missingId;
      }

      id = R.id.bill_item;
      TextView billItem = rootView.findViewById(id);
      if (billItem == null) {
        break missingId;
      }

      id = R.id.bill_list;
      ListView billList = rootView.findViewById(id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.bill_noitem;
      TextView billNoitem = rootView.findViewById(id);
      if (billNoitem == null) {
        break missingId;
      }

      id = R.id.bill_type;
      TextView billType = rootView.findViewById(id);
      if (billType == null) {
        break missingId;
      }

      id = R.id.contentBillList;
      LinearLayout contentBillList = rootView.findViewById(id);
      if (contentBillList == null) {
        break missingId;
      }

      id = R.id.contentMyInfo;
      LinearLayout contentMyInfo = rootView.findViewById(id);
      if (contentMyInfo == null) {
        break missingId;
      }

      id = R.id.contentUseInfo;
      LinearLayout contentUseInfo = rootView.findViewById(id);
      if (contentUseInfo == null) {
        break missingId;
      }

      id = R.id.cs_btn;
      AppCompatButton csBtn = rootView.findViewById(id);
      if (csBtn == null) {
        break missingId;
      }

      id = R.id.myinfo_changeinfo;
      LinearLayout myinfoChangeinfo = rootView.findViewById(id);
      if (myinfoChangeinfo == null) {
        break missingId;
      }

      id = R.id.myinfo_id;
      EditText myinfoId = rootView.findViewById(id);
      if (myinfoId == null) {
        break missingId;
      }

      id = R.id.myinfo_marketing3_agree;
      RadioButton myinfoMarketing3Agree = rootView.findViewById(id);
      if (myinfoMarketing3Agree == null) {
        break missingId;
      }

      id = R.id.myinfo_marketing3_disagree;
      RadioButton myinfoMarketing3Disagree = rootView.findViewById(id);
      if (myinfoMarketing3Disagree == null) {
        break missingId;
      }

      id = R.id.myinfo_marketing3_group;
      RadioGroup myinfoMarketing3Group = rootView.findViewById(id);
      if (myinfoMarketing3Group == null) {
        break missingId;
      }

      id = R.id.myinfo_marketing_agree;
      RadioButton myinfoMarketingAgree = rootView.findViewById(id);
      if (myinfoMarketingAgree == null) {
        break missingId;
      }

      id = R.id.myinfo_marketing_disagree;
      RadioButton myinfoMarketingDisagree = rootView.findViewById(id);
      if (myinfoMarketingDisagree == null) {
        break missingId;
      }

      id = R.id.myinfo_marketing_group;
      RadioGroup myinfoMarketingGroup = rootView.findViewById(id);
      if (myinfoMarketingGroup == null) {
        break missingId;
      }

      id = R.id.myinfo_name;
      EditText myinfoName = rootView.findViewById(id);
      if (myinfoName == null) {
        break missingId;
      }

      id = R.id.myinfo_pwd;
      EditText myinfoPwd = rootView.findViewById(id);
      if (myinfoPwd == null) {
        break missingId;
      }

      id = R.id.myinfo_pwdck;
      EditText myinfoPwdck = rootView.findViewById(id);
      if (myinfoPwdck == null) {
        break missingId;
      }

      id = R.id.myinfo_pwdnew;
      EditText myinfoPwdnew = rootView.findViewById(id);
      if (myinfoPwdnew == null) {
        break missingId;
      }

      id = R.id.myinfo_signout;
      LinearLayout myinfoSignout = rootView.findViewById(id);
      if (myinfoSignout == null) {
        break missingId;
      }

      id = R.id.myinfo_use_dt;
      TextView myinfoUseDt = rootView.findViewById(id);
      if (myinfoUseDt == null) {
        break missingId;
      }

      id = R.id.myinfo_use_id;
      TextView myinfoUseId = rootView.findViewById(id);
      if (myinfoUseId == null) {
        break missingId;
      }

      id = R.id.myinfo_use_msg;
      TextView myinfoUseMsg = rootView.findViewById(id);
      if (myinfoUseMsg == null) {
        break missingId;
      }

      id = R.id.myinfo_use_num;
      TextView myinfoUseNum = rootView.findViewById(id);
      if (myinfoUseNum == null) {
        break missingId;
      }

      id = R.id.myinfo_use_pwd;
      TextView myinfoUsePwd = rootView.findViewById(id);
      if (myinfoUsePwd == null) {
        break missingId;
      }

      id = R.id.myinfo_use_table;
      TableLayout myinfoUseTable = rootView.findViewById(id);
      if (myinfoUseTable == null) {
        break missingId;
      }

      id = R.id.myinfo_use_time;
      TextView myinfoUseTime = rootView.findViewById(id);
      if (myinfoUseTime == null) {
        break missingId;
      }

      id = R.id.tabHostMyInfo;
      TabHost tabHostMyInfo = rootView.findViewById(id);
      if (tabHostMyInfo == null) {
        break missingId;
      }

      // These two children use ids from android.R rather than the app's R, matching the ids
      // TabHost requires for its content frame and tab strip.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView is not tested
      // beforehand and throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMyinfoBinding((LinearLayout) rootView, billDate, billIsitem, billItem,
          billList, billNoitem, billType, contentBillList, contentMyInfo, contentUseInfo, csBtn,
          myinfoChangeinfo, myinfoId, myinfoMarketing3Agree, myinfoMarketing3Disagree,
          myinfoMarketing3Group, myinfoMarketingAgree, myinfoMarketingDisagree,
          myinfoMarketingGroup, myinfoName, myinfoPwd, myinfoPwdck, myinfoPwdnew, myinfoSignout,
          myinfoUseDt, myinfoUseId, myinfoUseMsg, myinfoUseNum, myinfoUsePwd, myinfoUseTable,
          myinfoUseTime, tabHostMyInfo, tabcontent, tabs);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException; only the message, built from the previous
    // step, says which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
