// Stand-in for the adjoe Playtime SDK: the listener of Playtime.init.
package io.adjoe.sdk;

public interface PlaytimeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
