/*
 * Binds a live player layout: a RelativeLayout root holding a surface container, top and bottom
 * bars, a seek bar with time labels, a list container, and back, lock, play, scale, title and
 * full-screen controls. Callers get an instance from inflate or bind and then read the public
 * final fields; nothing changes after construction. bind resolves fourteen child ids in a fixed
 * order and stops at the first missing one, so a partly filled binding is never returned.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class HhplayerLiveviewBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot(); contentPanel refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final ImageView liveBack;

  @NonNull
  public final LinearLayout liveBottomLayout;

  @NonNull
  public final ImageView liveFullScreen;

  @NonNull
  public final ImageView liveLock;

  /**
   * livePlay, livePlayTime, liveScale, liveTitle and liveTotalTime are TextViews, while liveBack,
   * liveFullScreen and liveLock are ImageViews. The layout must use matching classes for these
   * ids, because bind assigns each lookup to its field type.
   */
  @NonNull
  public final TextView livePlay;

  @NonNull
  public final TextView livePlayTime;

  @NonNull
  public final TextView liveScale;

  @NonNull
  public final SeekBar liveSeek;

  @NonNull
  public final LinearLayout liveSeekLayout;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final LinearLayout liveTopLayout;

  @NonNull
  public final TextView liveTotalTime;

  @NonNull
  public final RelativeLayout surfaceContainer;

  /**
   * Private, so the only way to build an instance is through bind, after every child has been
   * found.
   */
  private HhplayerLiveviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPanel, @NonNull FrameLayout layoutList,
      @NonNull ImageView liveBack, @NonNull LinearLayout liveBottomLayout,
      @NonNull ImageView liveFullScreen, @NonNull ImageView liveLock, @NonNull TextView livePlay,
      @NonNull TextView livePlayTime, @NonNull TextView liveScale, @NonNull SeekBar liveSeek,
      @NonNull LinearLayout liveSeekLayout, @NonNull TextView liveTitle,
      @NonNull LinearLayout liveTopLayout, @NonNull TextView liveTotalTime,
      @NonNull RelativeLayout surfaceContainer) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.layoutList = layoutList;
    this.liveBack = liveBack;
    this.liveBottomLayout = liveBottomLayout;
    this.liveFullScreen = liveFullScreen;
    this.liveLock = liveLock;
    this.livePlay = livePlay;
    this.livePlayTime = livePlayTime;
    this.liveScale = liveScale;
    this.liveSeek = liveSeek;
    this.liveSeekLayout = liveSeekLayout;
    this.liveTitle = liveTitle;
    this.liveTopLayout = liveTopLayout;
    this.liveTotalTime = liveTotalTime;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static HhplayerLiveviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhplayerLiveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and the view is attached separately below. A
    // true flag needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.hhplayer_liveview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhplayerLiveviewBinding bind(@NonNull View rootView) {
    // contentPanel is the root cast to RelativeLayout, not a looked-up child, so no lookup can
    // fail for it. A root of another type throws ClassCastException before any child is checked.
    RelativeLayout contentPanel = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Each step records its id before searching, so the break leaves id on the first missing
      // view. For example, if liveLock and liveTitle are both absent, liveLock is checked fifth
      // and reported, and liveTitle is never reached.
      id = R.id.layout_list;
      // findViewById searches the root and its descendants, and its result is assigned to
      // FrameLayout without an explicit cast. A view of another class under this id throws
      // ClassCastException rather than breaking out.
      FrameLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.liveBack;
      ImageView liveBack = rootView.findViewById(id);
      if (liveBack == null) {
        break missingId;
      }

      id = R.id.liveBottomLayout;
      LinearLayout liveBottomLayout = rootView.findViewById(id);
      if (liveBottomLayout == null) {
        break missingId;
      }

      id = R.id.liveFullScreen;
      ImageView liveFullScreen = rootView.findViewById(id);
      if (liveFullScreen == null) {
        break missingId;
      }

      id = R.id.liveLock;
      ImageView liveLock = rootView.findViewById(id);
      if (liveLock == null) {
        break missingId;
      }

      id = R.id.livePlay;
      TextView livePlay = rootView.findViewById(id);
      if (livePlay == null) {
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

      id = R.id.liveTitle;
      TextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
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

      // Argument order must follow the constructor's parameter list. Several of the arguments
      // share a type, so swapping two of the same type would still compile but put the wrong view
      // in a field.
      return new HhplayerLiveviewBinding((RelativeLayout) rootView, contentPanel, layoutList,
          liveBack, liveBottomLayout, liveFullScreen, liveLock, livePlay, livePlayTime, liveScale,
          liveSeek, liveSeekLayout, liveTitle, liveTopLayout, liveTotalTime, surfaceContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
