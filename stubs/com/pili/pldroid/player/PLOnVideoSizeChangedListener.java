// Stand-in for the PLDroid player listener PLOnVideoSizeChangedListener (implemented by the app, never called by a player here).
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
