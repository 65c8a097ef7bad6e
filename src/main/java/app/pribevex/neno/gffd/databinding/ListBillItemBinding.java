/*
 * Gives typed, non-null access to the three TextViews of the list_bill_item layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds each TextView
 * by id and builds the binding, or throws naming the first missing id.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class ListBillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billItem;

  @NonNull
  public final TextView billType;

  private ListBillItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billDate,
      @NonNull TextView billItem, @NonNull TextView billType) {
    this.rootView = rootView;
    this.billDate = billDate;
    this.billItem = billItem;
    this.billType = billType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the row gets LayoutParams from parent
    // without being added to it; attaching, when asked for, happens only through addView below.
    View root = inflater.inflate(R.layout.list_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBillItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bill_date;
      TextView billDate = rootView.findViewById(id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.bill_item;
      TextView billItem = rootView.findViewById(id);
      if (billItem == null) {
        break missingId;
      }

      id = R.id.bill_type;
      TextView billType = rootView.findViewById(id);
      if (billType == null) {
        break missingId;
      }

      // The three views share one type, so the order billDate, billItem, billType must match the
      // constructor or the fields would silently hold the wrong views.
      return new ListBillItemBinding((ConstraintLayout) rootView, billDate, billItem, billType);
    }
    // Lookups stop at the first null, so if both bill_item and bill_type are absent, only
    // bill_item is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
