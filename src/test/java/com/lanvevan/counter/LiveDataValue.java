/*
 * Reads a LiveData's value in a test: it observes forever, then idles the main looper and sleeps
 * 10 ms up to 200 times (about two seconds) until a non-null value arrives, and removes the
 * observer; it returns null if none comes.
 */
package com.lanvevan.counter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Test helper: the current value of a LiveData, observed until it has one. */
final class LiveDataValue {
    private LiveDataValue() {
    }

    static <T> T of(LiveData<T> data) {
        Object[] box = new Object[1];
        Observer<T> observer = value -> box[0] = value;
        data.observeForever(observer);
        for (int i = 0; i < 200 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }
}
