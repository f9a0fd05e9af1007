// Plain stand-in for the NiceVideoPlayer renderer: keeps its source, controller and play/full-screen state.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private String url;
    private Map<String, String> headers;
    private int playerType;
    private TxVideoPlayerController controller;
    private boolean playing;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets the source (setUp). */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        this.controller = controller;
        addView(controller);
    }

    /**
     * Only registers this player with the manager and sets the playing flag; no media is opened
     * for the url, unlike NiceVideoPlayer, whose start() creates a media player and texture view.
     */
    public void start() {
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.current != this) manager.releaseNiceVideoPlayer();
        manager.current = this;
        playing = true;
    }

    public void release() {
        playing = false;
        fullScreen = false;
    }

    public void enterFullScreen() {
        fullScreen = true;
    }

    /** isFullScreen. */
    public boolean e() {
        return fullScreen;
    }

    /** exitFullScreen: true when it was full screen. */
    public boolean a() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }
}
