/*
 * Binds a list item layout with a LinearLayout root and one TextView for channel text. Both
 * inflate overloads create the root and then pass it to bind, which throws if the TextView is
 * missing.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class ItemTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChannelText;

  private ItemTvBinding(@NonNull LinearLayout rootView, @NonNull TextView itemChannelText) {
    this.rootView = rootView;
    this.itemChannelText = itemChannelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout parameters without adding it. Attaching happens only
    // when the flag is true, and then a null parent would make addView fail.
    View root = inflater.inflate(R.layout.item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; when it finds nothing, id still holds this id and the exception names
      // it.
      id = R.id.itemChannelText;
      TextView itemChannelText = rootView.findViewById(id);
      if (itemChannelText == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemTvBinding((LinearLayout) rootView, itemChannelText);
    }
    // Reached only through the break; getResourceName gives the readable id name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
