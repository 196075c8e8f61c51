/*
 * Static wrappers around framework calls. They create and size RenderNode layers, set options on a
 * Notification.BubbleMetadata.Builder, and set or clear the NotificationManager's notification
 * delegate. Each method makes one call and returns its result, if any, with no checks of its own.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.RenderNode;

public abstract class NotificationLayerUtils {
    public static RenderNode createMainLayer() {
        // The string is the RenderNode's debug name; the main and shadow layers are separate nodes
        // with different names.
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    /**
     * Anchors the node at the origin, so width and height become its right and bottom edges; for
     * example, 200 by 100 sets bounds 0, 0, 200, 100.
     */
    public static void setLayerSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setLayerPosition(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static void setBubbleDesiredHeightResId(Notification.BubbleMetadata.Builder builder, int resId) {
        builder.setDesiredHeightResId(resId);
    }

    public static void setBubbleDesiredHeight(Notification.BubbleMetadata.Builder builder, int height) {
        builder.setDesiredHeight(height);
    }

    public static void setBubbleSuppressNotification(Notification.BubbleMetadata.Builder builder, boolean suppress) {
        builder.setSuppressNotification(suppress);
    }

    public static void setGmsNotificationDelegate(NotificationManager manager) {
        // Names the package com.google.android.gms as the delegate; clearNotificationDelegate
        // below undoes this by passing null.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setLayerAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    // Intentionally empty.
    public static void noOp() {}
}
