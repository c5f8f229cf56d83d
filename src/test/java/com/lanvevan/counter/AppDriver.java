package com.lanvevan.counter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;

import com.lanvevan.counter.room.AppRoomDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.AppExecutors;

/**
 * Plays the host's part for the app under Robolectric: starts the launcher activity, follows every
 * activity the app starts, runs posted and background work, and finds, prints and touches the
 * views of every window on screen. The README's start (AppShell) and the tests use it.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents started for a result that no activity of the app answers (pickers, sign-in). */
    public ShadowActivity.IntentForResult pendingResult;
    public Activity pendingResultActivity;
    /** Intents started for other apps (share chooser, view), newest last. */
    public final List<Intent> externalIntents = new ArrayList<>();
    private int toastsSeen;

    public AppDriver() {
        startProcess();
    }

    /**
     * What a new process of the app starts with: no open database, and WorkManager initialized as
     * the manifest's androidx.startup provider does it (Robolectric runs no such provider, and keeps
     * static state from one test to the next).
     */
    public static void startProcess() {
        // AppCompat puts the app's night mode on the activity's base context, as on a device, only when
        // the fingerprint isn't "robolectric"; otherwise the window keeps the day background.
        ShadowBuild.setFingerprint("device");
        AppRoomDatabase.destroyInstance();
        try {
            // AppCompat's list of open activities, which a night-mode change recreates
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    close(stack.remove(stack.size() - 1));
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Follows started and finished activities; true when something changed. */
    private boolean follow() {
        boolean changed = false;
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            activities.add(c.get());
        }
        for (Activity activity : activities) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            Intent next = shadow.getNextStartedActivity();
            if (next == null) {
                continue;
            }
            changed = true;
            if (next.getComponent() != null && next.getComponent().getPackageName()
                    .equals(activity.getPackageName())) {
                start(next);
            } else if (forResult != null && forResult.intent == next && forResult.requestCode >= 0) {
                pendingResult = shadow.getNextStartedActivityForResult();
                pendingResultActivity = activity;
            } else {
                externalIntents.add(next);
            }
        }
        Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (fromApp != null) {
            changed = true;
            start(fromApp);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(stack.remove(i));
                changed = true;
            }
        }
        if (changed && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isDestroyed()) {
                top.resume();
            }
        }
        return changed;
    }

    private static boolean backgroundIdle() {
        return idle(AppExecutors.executor) && idle(roomExecutor()) && !workPending();
    }

    private static boolean idle(Object executor) {
        if (!(executor instanceof ThreadPoolExecutor)) {
            return true;
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    /** The AndroidX disk pool on which Room runs its observed queries (the database sets none). */
    private static Object roomExecutor() {
        try {
            Field delegate = ArchTaskExecutor.class.getDeclaredField("mDefaultTaskExecutor");
            delegate.setAccessible(true);
            Object defaults = delegate.get(ArchTaskExecutor.getInstance());
            Field diskIO = defaults.getClass().getDeclaredField("mDiskIO");
            diskIO.setAccessible(true);
            return diskIO.get(defaults);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Whether WorkManager has work that is waiting to run or running. */
    private static boolean workPending() {
        try {
            WorkQuery query = WorkQuery.Builder.fromStates(
                    Arrays.asList(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).build();
            return !WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfos(query)
                    .get(5, TimeUnit.SECONDS).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the main looper has work due within the next second. */
    private static boolean mainBusy() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() <= 1000;
    }

    /** Draws a frame of every window, as the screen would: scrolls and drawer slides advance. */
    private static void drawFrame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Runs posted work, 50 ms of clock at a time, until the app is quiet. */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 4; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            boolean changed = follow();
            if (backgroundIdle() && !changed && !mainBusy()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run for millis, settling as it goes. */
    public void waitFor(long millis) {
        for (long t = 0; t < millis; t += 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            settle();
        }
    }

    /** The root views of all windows on screen, bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> result = new ArrayList<>();
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) {
                    result.add(v);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Every shown view of every window, topmost window first. */
    public static List<View> visibleViews() {
        List<View> all = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), all);
        }
        return all;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A view by id name or text, with "#n" for the n-th match (from 1), topmost window first. */
    public View find(String key) {
        int index = 1;
        int hash = key.lastIndexOf('#');
        if (hash > 0) {
            try {
                index = Integer.parseInt(key.substring(hash + 1));
                key = key.substring(0, hash);
            } catch (NumberFormatException ignored) {
                // a '#' inside the text
            }
        }
        // by id name, then by text, then by description, then by class name
        for (int pass = 0; pass < 4; pass++) {
            int n = 0;
            for (View v : visibleViews()) {
                boolean match;
                if (pass == 0) {
                    match = key.equals(idName(v));
                } else if (pass == 1) {
                    match = v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim());
                } else if (pass == 2) {
                    match = v.getContentDescription() != null && key.equalsIgnoreCase(v.getContentDescription().toString());
                } else {
                    match = key.equals(v.getClass().getSimpleName());
                }
                if (match && ++n == index) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable parent of a plain text. */
    public void click(String key) {
        View v = require(key);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // a row of a list (a popup menu's items): the list handles the click
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : v).performClick();
        settle();
    }

    public void type(String key, String text) {
        View v = require(key);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(key + " is not a text field");
        }
        ((EditText) v).setText(text);
        settle();
    }

    public View require(String key) {
        View v = find(key);
        if (v == null) {
            throw new IllegalArgumentException("No view " + key + " on screen");
        }
        return v;
    }

    /** Back: closes the top dialog or popup window if there is one, else presses back. */
    public void back() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** Sets the date of the open date picker and presses its OK button. */
    public void pickDate(int year, int month, int day) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof DatePickerDialog) || !dialog.isShowing()) {
            throw new IllegalStateException("No date picker is open");
        }
        DatePickerDialog picker = (DatePickerDialog) dialog;
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Answers a file picker with file, as a documents provider does: a content address typed by the
     * file's name (application/octet-stream when unknown) whose stream is the file.
     */
    public void answerWithFile(File file) {
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        Uri uri = new Uri.Builder().scheme("content").authority(PickedFiles.AUTHORITY).path(file.getAbsolutePath()).build();
        try {
            // a provider's file descriptor can't be closed on this JVM, so the stream is handed over
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        answer(Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The picker's provider: it only types the files it hands out. */
    public static class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "com.lanvevan.counter.test.picked";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            String type = URLConnection.guessContentTypeFromName(uri.getPath());
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the activity started for a result. */
    public void answer(int resultCode, Intent data) {
        if (pendingResult == null) {
            throw new IllegalStateException("No activity is waiting for a result");
        }
        ShadowActivity.IntentForResult request = pendingResult;
        pendingResult = null;
        shadowOf(pendingResultActivity).receiveResult(request.intent, resultCode, data);
        settle();
    }

    /** The text of toasts shown since the last call, or null. */
    public String newToast() {
        int count = ShadowToast.shownToastCount();
        if (count == toastsSeen) {
            return null;
        }
        toastsSeen = count;
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: the activity, then each window's shown views that carry an id or text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName()).append('\n');
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            sb.append("-- window ").append(i + 1).append(i == roots.size() - 1 ? " (top)" : "").append('\n');
            print(root, 1, sb);
        }
        if (pendingResult != null) {
            sb.append("** waiting for a result: ").append(pendingResult.intent).append('\n');
        }
        String toast = newToast();
        if (toast != null) {
            sb.append("** toast: ").append(toast).append('\n');
        }
        return sb.toString();
    }

    private static void print(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (v instanceof EditText && (text == null || text.length() == 0)) {
            CharSequence hint = ((EditText) v).getHint();
            text = hint == null ? "" : "(hint: " + hint + ")";
        }
        boolean interesting = id != null || (text != null && text.length() > 0) || v.isClickable() || v instanceof Checkable;
        int childDepth = depth;
        if (interesting) {
            sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            } else if (v.getContentDescription() != null) {
                sb.append(" (").append(v.getContentDescription()).append(')');
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!v.isEnabled()) {
                sb.append(" [disabled]");
            }
            sb.append('\n');
            childDepth = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), childDepth, sb);
            }
        }
    }

    /** Draws every window, bottom first, into one PNG. */
    public void savePng(String path) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            throw new IllegalStateException("Nothing is on screen");
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes every activity, as when the user leaves the app, and runs what that starts. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
        settle();
    }
}
