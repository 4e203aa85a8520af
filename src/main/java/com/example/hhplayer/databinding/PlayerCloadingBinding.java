/*
 * Binds a loading layout with a RelativeLayout root, exposing a FrameLayout container and a
 * PlayerLoadingView. It is the loading overlay binding without the pause image. Both inflate
 * overloads create the root and defer to bind, which resolves both children by id and throws on
 * the first one it cannot find.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;
import com.renbezo.hhplayer.common.View.loading.PlayerLoadingView;

public final class PlayerCloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final PlayerLoadingView loadingView;

  private PlayerCloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull PlayerLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PlayerCloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done below. A true flag with
    // a null parent would call addView on null.
    View root = inflater.inflate(R.layout.player_cloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCloadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the loading view. If both are missing, id still holds the
      // container's id at the break, so only it is reported.
      id = R.id.loadingLayout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The result is assigned to PlayerLoadingView without an explicit cast. A view of another
      // class under this id throws ClassCastException instead of breaking out.
      PlayerLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new PlayerCloadingBinding((RelativeLayout) rootView, loadingLayout, loadingView);
    }
    // Reached only through a break; getResourceName converts the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
