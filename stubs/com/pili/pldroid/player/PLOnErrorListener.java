// Stand-in for the PLDroid player listener PLOnErrorListener (implemented by the app, never called by a player here).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
