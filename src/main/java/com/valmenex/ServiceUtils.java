/*
 * Static wrappers that create a JobWorkItem, start a foreground service and make a symbolic link.
 */
package com.valmenex;

import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class ServiceUtils {
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    // Intentionally empty.
    public static void noOp() {}

    public static void startForegroundCompat(Context context, Intent intent) {
        // A service started this way must call startForeground soon, or the system stops it and
        // reports an error.
        context.startForegroundService(intent);
    }

    public static void createSymlink(Path link, Path target, FileAttribute[] attrs) throws IOException {
        // Throws IOException subtypes such as FileAlreadyExistsException when link already exists,
        // and UnsupportedOperationException when attrs holds an attribute that cannot be set
        // atomically.
        Files.createSymbolicLink(link, target, attrs);
    }
}
