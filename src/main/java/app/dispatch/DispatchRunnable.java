package app.dispatch;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.work.impl.WorkerWrapper;

import v3.k_2;

/**
 * Runs one of two fixed calls chosen by kind, with both objects passed through.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object obj1;
    public final Object obj2;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.obj1 = first;
        this.obj2 = second;
    }

    @Override
    public final void run() {
        int i4 = this.kind;
        Object obj = this.obj2;
        Object obj2 = this.obj1;
        // Kind 0 goes to FragmentStrictMode; any other value goes to WorkerWrapper, and the
        // objects must match that call's types.
        switch (i4) {
            case 0:
                FragmentStrictMode.a((String) obj2, (Violation) obj);
                return;
            default:
                WorkerWrapper.a((WorkerWrapper) obj2, (k_2) obj);
                return;
        }
    }
}
