// Stand-in for Google Mobile Vision: follows one detected item from its first frame to the frame it is gone.
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onDone() {
    }
}
