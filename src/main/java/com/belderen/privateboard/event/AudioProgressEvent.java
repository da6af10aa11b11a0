/*
 * Immutable sample of playback position and duration; getProgress and getCurrentPosition return
 * the same field, so either accessor reads the position.
 */
package com.belderen.privateboard.event;

/**
 * Posted by AudioPlayerService once a second while the secondary player (answers overheard)
 * plays: position and duration in milliseconds.
 */
public class AudioProgressEvent {

    private int currentPosition;
    private int duration;

    public AudioProgressEvent(int currentPosition, int duration) {
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getProgress() {
        return currentPosition;
    }

    public int getDuration() {
        return duration;
    }
}
