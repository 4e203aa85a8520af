/*
 * Inflates or wraps the player_cthumb layout and keeps typed references to its root RelativeLayout
 * and its required defaultThumb ImageView. bind fails fast when that child cannot be found.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class PlayerCthumbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final ImageView defaultThumb;

  private PlayerCthumbBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPanel, @NonNull ImageView defaultThumb) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.defaultThumb = defaultThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCthumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCthumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the
    // inflated view, not the parent, is returned, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_cthumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCthumbBinding bind(@NonNull View rootView) {
    // The root doubles as contentPanel, so both fields point at the same view, and a root that is
    // not a RelativeLayout throws ClassCastException here.
    RelativeLayout contentPanel = (RelativeLayout) rootView;

    int id = R.id.defaultThumb;
    ImageView defaultThumb = rootView.findViewById(id);
    // A missing defaultThumb throws NullPointerException naming the id's resource, rather than
    // producing a binding with a null field.
    if (defaultThumb == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlayerCthumbBinding((RelativeLayout) rootView, contentPanel, defaultThumb);
  }
}
