// Stand-in for Qiniu short-video PLRecordStateListener: recorder state callbacks.
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onRecordStarted();

    void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void onRecordStopped();

    void onSectionIncreased(long totalDurationMs, long sectionDurationMs, int sectionCount);

    void onSectionDecreased(long totalDurationMs, long sectionDurationMs, int sectionCount);

    void onRecordCompleted();

    void onDurationTooShort();

    void onError(int code);
}
