// Stand-in for the PLDroid player listener PLOnPreparedListener (implemented by the app, never called by a player here).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
