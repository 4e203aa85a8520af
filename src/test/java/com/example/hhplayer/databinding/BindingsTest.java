/*
 * Robolectric tests for the generated view bindings: every layout's binding inflates into one
 * shared parent, and bind on an incomplete view tree fails with a message that names the missing
 * ID.
 */
package com.example.hhplayer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.hhplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void eachLayoutInflatesThroughItsBindingAttachedToTheParent() {
    FrameLayout parent = new FrameLayout(context);
    // Passing true attaches each root to parent in call order, so child i must be the root of
    // binding i.
    PlayerViewControlBinding control = PlayerViewControlBinding.inflate(inflater, parent, true);
    HhplayerLiveviewBinding live = HhplayerLiveviewBinding.inflate(inflater, parent, true);
    List<ViewBinding> bindings = Arrays.asList(control, live,
        AlivcDialogGestureBinding.inflate(inflater, parent, true),
        HhplayerIncludeLoadingBinding.inflate(inflater, parent, true),
        HhplayerListviewBinding.inflate(inflater, parent, true),
        HhplayerTvviewBinding.inflate(inflater, parent, true),
        ItemTvBinding.inflate(inflater, parent, true),
        PlayerCloadingBinding.inflate(inflater, parent, true),
        PlayerCthumbBinding.inflate(inflater, parent, true));

    assertEquals(bindings.size(), parent.getChildCount());
    for (int i = 0; i < bindings.size(); i++) {
      assertSame(parent.getChildAt(i), bindings.get(i).getRoot());
    }
    // In this layout, the binding's clickPanel field is the root view itself.
    assertSame(control.getRoot(), control.clickPanel);
    // These check that panelSeek and liveSeekLayout sit inside the expected containers.
    assertSame(control.CPanelSeekLayout, control.panelSeek.getParent());
    assertSame(live.liveBottomLayout, live.liveSeekLayout.getParent());
    // getRootView climbs to the topmost ancestor, which is parent, because parent was never
    // attached to anything.
    assertSame(parent, live.liveSeek.getRootView());
  }

  @Test
  public void bindNamesTheFirstMissingView() {
    LinearLayout root = new LinearLayout(context);
    ImageView image = new ImageView(context);
    // Only gesture_image is present, so bind stops at gesture_text with a NullPointerException
    // whose message gives the full resource name.
    image.setId(R.id.gesture_image);
    root.addView(image);
    try {
      AlivcDialogGestureBinding.bind(root);
      fail("bind accepted a view without gesture_text");
    } catch (NullPointerException e) {
      assertEquals("Missing required view with ID: com.example.hhplayer:id/gesture_text",
          e.getMessage());
    }
  }
}
