/*
 * Wraps an inflated gesture dialog layout whose root is a LinearLayout and exposes its image and
 * text children as final fields. Both inflate overloads create the root view and then hand it to
 * bind. bind looks up each child by id and throws as soon as one is absent, so an instance never
 * holds a missing view.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class AlivcDialogGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gestureImage;

  @NonNull
  public final TextView gestureText;

  private AlivcDialogGestureBinding(@NonNull LinearLayout rootView, @NonNull ImageView gestureImage,
      @NonNull TextView gestureText) {
    this.rootView = rootView;
    this.gestureImage = gestureImage;
    this.gestureText = gestureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static AlivcDialogGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done by hand below. A true flag therefore needs a non-null parent, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.alivc_dialog_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogGestureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a break, id holds the first view that was not
    // found, and the views are checked image first, then text.
    missingId: {
      id = R.id.gesture_image;
      ImageView gestureImage = rootView.findViewById(id);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.gesture_text;
      TextView gestureText = rootView.findViewById(id);
      if (gestureText == null) {
        break missingId;
      }

      return new AlivcDialogGestureBinding((LinearLayout) rootView, gestureImage, gestureText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
