/*
 * Immutable sample of playback progress and track length, both fixed by the constructor.
 */
package com.belderen.privateboard.event;

/**
 * Posted by AudioPlayerService once a second while the main player plays: position and duration
 * in milliseconds.
 */
public class ProgressEvent {

    private int progress;
    private int duration;
    /**
     * tag and audioId have no setter and no constructor argument, so getTag and getAudioId always
     * return 0.
     */
    private int tag;
    private int audioId;

    public ProgressEvent(int progress, int duration) {
        this.progress = progress;
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * The length of the track, the same value as getDuration.
     */
    public int getLength() {
        return duration;
    }

    public int getTag() {
        return tag;
    }

    public int getAudioId() {
        return audioId;
    }
}
