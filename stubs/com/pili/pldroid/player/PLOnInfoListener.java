// Stand-in for the PLDroid player listener PLOnInfoListener (implemented by the app, never called by a player here).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
