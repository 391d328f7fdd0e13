// Stand-in for the PLDroid player listener PLOnCompletionListener (implemented by the app, never called by a player here).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
