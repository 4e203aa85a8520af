/*
 * Binds a TV player layout: a RelativeLayout root with a surface container, top and bottom bars, a
 * seek bar with play and total time labels, a scale label, a title and a list container. It shares
 * most ids with the live view binding but has no back, lock, play or full-screen views, and its
 * title id is tvTitle. bind resolves ten child ids in a fixed order and throws on the first
 * missing one, so a partly filled binding is never returned.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class HhplayerTvviewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(); contentPanel refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final LinearLayout liveBottomLayout;

  @NonNull
  public final TextView livePlayTime;

  @NonNull
  public final TextView liveScale;

  @NonNull
  public final SeekBar liveSeek;

  @NonNull
  public final LinearLayout liveSeekLayout;

  @NonNull
  public final LinearLayout liveTopLayout;

  @NonNull
  public final TextView liveTotalTime;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private HhplayerTvviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPanel, @NonNull FrameLayout layoutList,
      @NonNull LinearLayout liveBottomLayout, @NonNull TextView livePlayTime,
      @NonNull TextView liveScale, @NonNull SeekBar liveSeek, @NonNull LinearLayout liveSeekLayout,
      @NonNull LinearLayout liveTopLayout, @NonNull TextView liveTotalTime,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.layoutList = layoutList;
    this.liveBottomLayout = liveBottomLayout;
    this.livePlayTime = livePlayTime;
    this.liveScale = liveScale;
    this.liveSeek = liveSeek;
    this.liveSeekLayout = liveSeekLayout;
    this.liveTopLayout = liveTopLayout;
    this.liveTotalTime = liveTotalTime;
    this.surfaceContainer = surfaceContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static HhplayerTvviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout parameters
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhplayerTvviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hhplayer_tvview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhplayerTvviewBinding bind(@NonNull View rootView) {
    // contentPanel is the root cast to RelativeLayout rather than a child found by id. A root of
    // another type throws ClassCastException before any lookup.
    RelativeLayout contentPanel = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Each lookup records its id first, so at a break id names the earliest missing view in this
      // order. For example, if liveSeek and tvTitle are both absent, liveSeek, the fifth lookup,
      // is the one reported.
      id = R.id.layout_list;
      // findViewById's result is assigned to the declared type without an explicit cast. A view of
      // a different class under this id throws ClassCastException instead of breaking out.
      FrameLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.liveBottomLayout;
      LinearLayout liveBottomLayout = rootView.findViewById(id);
      if (liveBottomLayout == null) {
        break missingId;
      }

      id = R.id.livePlayTime;
      TextView livePlayTime = rootView.findViewById(id);
      if (livePlayTime == null) {
        break missingId;
      }

      id = R.id.liveScale;
      TextView liveScale = rootView.findViewById(id);
      if (liveScale == null) {
        break missingId;
      }

      id = R.id.liveSeek;
      SeekBar liveSeek = rootView.findViewById(id);
      if (liveSeek == null) {
        break missingId;
      }

      id = R.id.liveSeekLayout;
      LinearLayout liveSeekLayout = rootView.findViewById(id);
      if (liveSeekLayout == null) {
        break missingId;
      }

      id = R.id.liveTopLayout;
      LinearLayout liveTopLayout = rootView.findViewById(id);
      if (liveTopLayout == null) {
        break missingId;
      }

      id = R.id.liveTotalTime;
      TextView liveTotalTime = rootView.findViewById(id);
      if (liveTotalTime == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Checked last, so a missing tvTitle is reported only when all nine earlier views were
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Several arguments share a type, so their order must follow the constructor's parameter
      // list exactly; a swap would compile but misassign views.
      return new HhplayerTvviewBinding((RelativeLayout) rootView, contentPanel, layoutList,
          liveBottomLayout, livePlayTime, liveScale, liveSeek, liveSeekLayout, liveTopLayout,
          liveTotalTime, surfaceContainer, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
