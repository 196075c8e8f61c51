// Stand-in for the adjoe Playtime SDK: the options of Playtime.init.
package io.adjoe.sdk;

public final class PlaytimeOptions {
    String userId;

    public PlaytimeOptions setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
