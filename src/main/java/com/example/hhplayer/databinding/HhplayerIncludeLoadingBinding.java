/*
 * Binds a loading overlay layout with a RelativeLayout root, exposing a FrameLayout container, an
 * ImageView and a PlayerLoadingView as final fields. Both inflate overloads only create the root
 * and optionally attach it, then defer to bind. bind resolves the three children by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so a partly filled
 * binding is never returned.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;
import com.renbezo.hhplayer.common.View.loading.PlayerLoadingView;

public final class HhplayerIncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView loadingMidPause;

  @NonNull
  public final PlayerLoadingView loadingView;

  private HhplayerIncludeLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull ImageView loadingMidPause,
      @NonNull PlayerLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingMidPause = loadingMidPause;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static HhplayerIncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes are not applied. A caller adding this view somewhere must supply
    // its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhplayerIncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hhplayer_include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhplayerIncludeLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run loadingLayout, loadingMidPause, loadingView. If both loadingMidPause and
      // loadingView are missing, id still holds loadingMidPause at the break, so only that one is
      // reported.
      id = R.id.loadingLayout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingMidPause;
      ImageView loadingMidPause = rootView.findViewById(id);
      if (loadingMidPause == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The result of findViewById is assigned to PlayerLoadingView without an explicit cast. A
      // view of another class under this id throws ClassCastException here instead of breaking
      // out.
      PlayerLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException, not with the missing-view exception below.
      return new HhplayerIncludeLoadingBinding((RelativeLayout) rootView, loadingLayout,
          loadingMidPause, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
