// Plain stand-in for the NiceVideoPlayer controller: shows the title.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;

    /**
     * Holds only a title view, without the library's playback controls.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        addView(title);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
