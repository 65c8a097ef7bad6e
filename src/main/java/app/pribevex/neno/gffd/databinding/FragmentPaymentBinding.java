/*
 * Binds the fragment_payment layout to a ConstraintLayout root with three required children: a
 * GridLayout, a TextView and a ScrollView. inflate builds the tree and hands it to bind. bind
 * resolves the children in that order and returns a binding only when all three exist; otherwise
 * it throws with the resource name of the first one missing.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridPayitem;

  @NonNull
  public final TextView paymentBack;

  @NonNull
  public final ScrollView paymentScroll;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridPayitem, @NonNull TextView paymentBack,
      @NonNull ScrollView paymentScroll) {
    this.rootView = rootView;
    this.gridPayitem = gridPayitem;
    this.paymentBack = paymentBack;
    this.paymentScroll = paymentScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape the root's layout parameters while addView
    // does the attaching; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both grid_payitem and payment_scroll are
      // absent, the exception names grid_payitem, because the block breaks at the first null.
      id = R.id.grid_payitem;
      GridLayout gridPayitem = rootView.findViewById(id);
      if (gridPayitem == null) {
        break missingId;
      }

      id = R.id.payment_back;
      TextView paymentBack = rootView.findViewById(id);
      if (paymentBack == null) {
        break missingId;
      }

      id = R.id.payment_scroll;
      ScrollView paymentScroll = rootView.findViewById(id);
      if (paymentScroll == null) {
        break missingId;
      }

      // Each child was checked non-null above; the root cast still requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, gridPayitem, paymentBack,
          paymentScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
