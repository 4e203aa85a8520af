/*
 * Binds a playlist layout whose RelativeLayout root holds a ListView. bind is the only place views
 * are resolved, and the inflate overloads just create the root and optionally attach it before
 * calling it.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class HhplayerListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final ListView lvPlaylist;

  private HhplayerListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPanel, @NonNull ListView lvPlaylist) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.lvPlaylist = lvPlaylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static HhplayerListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhplayerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hhplayer_listview, parent, false);
    // A true flag with a null parent would call addView on null, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhplayerListviewBinding bind(@NonNull View rootView) {
    // contentPanel is the root itself rather than a child found by id, so it and getRoot() return
    // the same object and no lookup can fail for it. A root that is not a RelativeLayout throws
    // ClassCastException here before any lookup runs.
    RelativeLayout contentPanel = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The ListView is the only child looked up; if it is absent, id still holds its id and the
      // exception names it.
      id = R.id.lv_playlist;
      ListView lvPlaylist = rootView.findViewById(id);
      if (lvPlaylist == null) {
        break missingId;
      }

      return new HhplayerListviewBinding((RelativeLayout) rootView, contentPanel, lvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
