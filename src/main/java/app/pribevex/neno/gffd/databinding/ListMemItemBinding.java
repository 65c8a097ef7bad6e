/*
 * Gives typed, non-null access to the ImageView and TextView of the list_mem_item layout under a
 * RelativeLayout root; inflate builds the tree and passes it to bind, which finds both by id or
 * throws naming the one not found.
 */
package app.pribevex.neno.gffd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.pribevex.neno.gffd.R;

public final class ListMemItemBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's top element must be one or a
   * subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMem;

  @NonNull
  public final TextView textMem;

  private ListMemItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageMem,
      @NonNull TextView textMem) {
    this.rootView = rootView;
    this.imageMem = imageMem;
    this.textMem = textMem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row's own root rather than parent, which is the view bind
    // casts and searches.
    View root = inflater.inflate(R.layout.list_mem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_mem;
      ImageView imageMem = rootView.findViewById(id);
      if (imageMem == null) {
        break missingId;
      }

      id = R.id.text_mem;
      TextView textMem = rootView.findViewById(id);
      if (textMem == null) {
        break missingId;
      }

      return new ListMemItemBinding((RelativeLayout) rootView, imageMem, textMem);
    }
    // E.g. with image_mem present and text_mem absent, id holds R.id.text_mem and its resolved
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
