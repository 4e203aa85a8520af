/*
 * Only the constructor used by layout inflation exists, and it sets indeterminate mode after the
 * XML attributes are read, which overrides them.
 */
package com.renbezo.hhplayer.common.View.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading indicator of the player's layouts: a spinning indeterminate progress view.
 */
public class PlayerLoadingView extends ProgressBar {
    public PlayerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
