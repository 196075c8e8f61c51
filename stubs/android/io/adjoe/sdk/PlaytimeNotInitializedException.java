// Stand-in for the adjoe Playtime SDK: thrown by calls made before Playtime.init has finished.
package io.adjoe.sdk;

public class PlaytimeNotInitializedException extends PlaytimeException {
    public PlaytimeNotInitializedException() {
        super("not initialized");
    }
}
