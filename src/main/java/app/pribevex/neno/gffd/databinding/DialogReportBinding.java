/*
 * Wraps the report dialog layout. inflate builds the view tree from R.layout.dialog_report, and
 * bind finds nine child views by id in a fixed order and keeps them in final public fields, so
 * callers need no lookups of their own. Both inflate overloads end in bind, so the result is the
 * same either way, and bind can also be called on a view tree inflated elsewhere. The root must be
 * a ConstraintLayout and every view must be found; otherwise bind throws rather than return a
 * partly filled binding.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton reportClose;

  @NonNull
  public final AppCompatButton reportOk;

  @NonNull
  public final EditText reportTextEtc;

  @NonNull
  public final RadioButton reportTypeAd;

  @NonNull
  public final RadioButton reportTypeAdult;

  @NonNull
  public final RadioButton reportTypeAgain;

  @NonNull
  public final RadioButton reportTypeEtc;

  @NonNull
  public final RadioGroup reportTypeGroup;

  @NonNull
  public final RadioButton reportTypeWord;

  private DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton reportClose,
      @NonNull AppCompatButton reportOk, @NonNull EditText reportTextEtc,
      @NonNull RadioButton reportTypeAd, @NonNull RadioButton reportTypeAdult,
      @NonNull RadioButton reportTypeAgain, @NonNull RadioButton reportTypeEtc,
      @NonNull RadioGroup reportTypeGroup, @NonNull RadioButton reportTypeWord) {
    this.rootView = rootView;
    this.reportClose = reportClose;
    this.reportOk = reportOk;
    this.reportTextEtc = reportTextEtc;
    this.reportTypeAd = reportTypeAd;
    this.reportTypeAdult = reportTypeAdult;
    this.reportTypeAgain = reportTypeAgain;
    this.reportTypeEtc = reportTypeEtc;
    this.reportTypeGroup = reportTypeGroup;
    this.reportTypeWord = reportTypeWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies layout params. The root is then added with addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup in progress, so after a break it names the view that was not found.
    missingId: {
      id = R.id.report_close;
      AppCompatButton reportClose = rootView.findViewById(id);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.report_ok;
      AppCompatButton reportOk = rootView.findViewById(id);
      if (reportOk == null) {
        break missingId;
      }

      id = R.id.report_text_etc;
      EditText reportTextEtc = rootView.findViewById(id);
      if (reportTextEtc == null) {
        break missingId;
      }

      id = R.id.report_type_ad;
      RadioButton reportTypeAd = rootView.findViewById(id);
      if (reportTypeAd == null) {
        break missingId;
      }

      id = R.id.report_type_adult;
      RadioButton reportTypeAdult = rootView.findViewById(id);
      if (reportTypeAdult == null) {
        break missingId;
      }

      id = R.id.report_type_again;
      RadioButton reportTypeAgain = rootView.findViewById(id);
      if (reportTypeAgain == null) {
        break missingId;
      }

      id = R.id.report_type_etc;
      RadioButton reportTypeEtc = rootView.findViewById(id);
      if (reportTypeEtc == null) {
        break missingId;
      }

      id = R.id.report_type_group;
      RadioGroup reportTypeGroup = rootView.findViewById(id);
      if (reportTypeGroup == null) {
        break missingId;
      }

      id = R.id.report_type_word;
      RadioButton reportTypeWord = rootView.findViewById(id);
      if (reportTypeWord == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogReportBinding((ConstraintLayout) rootView, reportClose, reportOk,
          reportTextEtc, reportTypeAd, reportTypeAdult, reportTypeAgain, reportTypeEtc,
          reportTypeGroup, reportTypeWord);
    }
    // Example: if report_close is found and report_ok is absent, the break leaves id at
    // R.id.report_ok. The message then ends with that view's full resource name, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
