/*
 * Inflates or wraps the player_view_control layout and exposes each widget of the control panel as
 * a typed final field. bind resolves every required child by id in a fixed order and only then
 * calls the private constructor, so every field of a returned binding is non-null. Callers reach
 * the root through getRoot and attach their own handlers to the public fields, since the class
 * does no event handling itself.
 */
package com.example.hhplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

public final class PlayerViewControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout CPanelBottomLayout;

  @NonNull
  public final LinearLayout CPanelSeekLayout;

  @NonNull
  public final LinearLayout CPanelTopLayout;

  @NonNull
  public final FrameLayout allControlPanel;

  /**
   * This is not a child view: bind assigns the root FrameLayout itself, so clickPanel and
   * getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout clickPanel;

  @NonNull
  public final ImageView panelBack;

  @NonNull
  public final TextView panelBottomPlay;

  @NonNull
  public final TextView panelEndTime;

  @NonNull
  public final ImageView panelFullScreen;

  @NonNull
  public final ImageView panelLock;

  @NonNull
  public final ImageView panelMidPlay;

  @NonNull
  public final TextView panelScale;

  @NonNull
  public final SeekBar panelSeek;

  @NonNull
  public final TextView panelStartTime;

  @NonNull
  public final TextView panelTitle;

  /**
   * The constructor is private so that only bind creates instances, and only after every lookup
   * has succeeded.
   */
  private PlayerViewControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout CPanelBottomLayout, @NonNull LinearLayout CPanelSeekLayout,
      @NonNull LinearLayout CPanelTopLayout, @NonNull FrameLayout allControlPanel,
      @NonNull FrameLayout clickPanel, @NonNull ImageView panelBack,
      @NonNull TextView panelBottomPlay, @NonNull TextView panelEndTime,
      @NonNull ImageView panelFullScreen, @NonNull ImageView panelLock,
      @NonNull ImageView panelMidPlay, @NonNull TextView panelScale, @NonNull SeekBar panelSeek,
      @NonNull TextView panelStartTime, @NonNull TextView panelTitle) {
    this.rootView = rootView;
    this.CPanelBottomLayout = CPanelBottomLayout;
    this.CPanelSeekLayout = CPanelSeekLayout;
    this.CPanelTopLayout = CPanelTopLayout;
    this.allControlPanel = allControlPanel;
    this.clickPanel = clickPanel;
    this.panelBack = panelBack;
    this.panelBottomPlay = panelBottomPlay;
    this.panelEndTime = panelEndTime;
    this.panelFullScreen = panelFullScreen;
    this.panelLock = panelLock;
    this.panelMidPlay = panelMidPlay;
    this.panelScale = panelScale;
    this.panelSeek = panelSeek;
    this.panelStartTime = panelStartTime;
    this.panelTitle = panelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to generate layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.player_view_control, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewControlBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when one lookup fails the nested ifs fall
    // through with id still naming that view. If panelLock is missing, for example, the error
    // message names panelLock.
    int id = R.id.CPanelBottomLayout;
    LinearLayout CPanelBottomLayout = rootView.findViewById(id);
    // Lookups run in a fixed order: the three LinearLayout sections, allControlPanel, then the
    // individual widgets.
    if (CPanelBottomLayout != null) {
      id = R.id.CPanelSeekLayout;
      LinearLayout CPanelSeekLayout = rootView.findViewById(id);
      if (CPanelSeekLayout != null) {
        id = R.id.CPanelTopLayout;
        LinearLayout CPanelTopLayout = rootView.findViewById(id);
        if (CPanelTopLayout != null) {
          id = R.id.allControlPanel;
          FrameLayout allControlPanel = rootView.findViewById(id);
          if (allControlPanel != null) {
            // The root is cast, not looked up, so a root that is not a FrameLayout throws
            // ClassCastException.
            FrameLayout clickPanel = (FrameLayout) rootView;

            id = R.id.panelBack;
            ImageView panelBack = rootView.findViewById(id);
            if (panelBack != null) {
              id = R.id.panelBottomPlay;
              TextView panelBottomPlay = rootView.findViewById(id);
              if (panelBottomPlay != null) {
                id = R.id.panelEndTime;
                TextView panelEndTime = rootView.findViewById(id);
                if (panelEndTime != null) {
                  id = R.id.panelFullScreen;
                  ImageView panelFullScreen = rootView.findViewById(id);
                  if (panelFullScreen != null) {
                    id = R.id.panelLock;
                    ImageView panelLock = rootView.findViewById(id);
                    if (panelLock != null) {
                      id = R.id.panelMidPlay;
                      ImageView panelMidPlay = rootView.findViewById(id);
                      if (panelMidPlay != null) {
                        id = R.id.panelScale;
                        TextView panelScale = rootView.findViewById(id);
                        if (panelScale != null) {
                          id = R.id.panelSeek;
                          SeekBar panelSeek = rootView.findViewById(id);
                          if (panelSeek != null) {
                            id = R.id.panelStartTime;
                            TextView panelStartTime = rootView.findViewById(id);
                            if (panelStartTime != null) {
                              id = R.id.panelTitle;
                              TextView panelTitle = rootView.findViewById(id);
                              if (panelTitle != null) {
                                // This line is reached only when all fourteen findViewById calls
                                // returned non-null.
                                return new PlayerViewControlBinding((FrameLayout) rootView, CPanelBottomLayout, CPanelSeekLayout, CPanelTopLayout, allControlPanel, clickPanel, panelBack, panelBottomPlay, panelEndTime, panelFullScreen, panelLock, panelMidPlay, panelScale, panelSeek, panelStartTime, panelTitle);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName converts the failing int id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise NullPointerException instead of returning null, so callers can rely on
    // every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
