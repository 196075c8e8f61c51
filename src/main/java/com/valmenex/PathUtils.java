/*
 * Static helpers that build Paths, a NotificationChannel and a FileSystemLoopException.
 */
package com.valmenex;

import android.app.NotificationChannel;

import java.nio.file.FileSystemLoopException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class PathUtils {
    public static Path buildRelativePath(String[] segments) {
        // Puts a parent-directory element first; segments a and b give ../a/b on a Unix-style file
        // system.
        return Paths.get("..", segments);
    }

    public static NotificationChannel createNotificationChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static FileSystemLoopException createLoopException(String message) {
        return new FileSystemLoopException(message);
    }

    public static Path buildPath(String[] segments) {
        // The empty first element adds nothing, so segments a and b give the relative path a/b.
        return Paths.get("", segments);
    }

    // Intentionally empty.
    public static void noOp() {}
}
