package com.fenvovia.ycxsx;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: opens the manifest's launcher activity (Robolectric has already
 * created the manifest's Application), follows each activity the app starts, lets the main looper and the
 * network threads run, taps views and types into fields by id name, and prints what a screen shows.
 */
public class AppRunner {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the launcher activity named in the manifest and settles. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        return open(main.setClassName(app(), found.get(0).activityInfo.name));
    }

    /** Opens an activity by its intent, as another app or the system would. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && stopped.add(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle(1500);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets time pass: idles the main looper while network threads answer; follows started activities. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                open(next);
                return;
            }
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                }
            }
            if (!stack.isEmpty() && stack.get(stack.size() - 1) != top && stopped.remove(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).restart().resume();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The view with this id name: in the showing dialog first, then in the current activity. */
    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = null;
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            v = dialog.getWindow().getDecorView().findViewById(id);
        }
        if (v == null && current() != null) {
            v = current().findViewById(id);
        }
        return v;
    }

    /** Taps the view with this id name or, where none has it, the shown text (or its clickable parent). */
    public void tap(String idName) {
        View v = find(idName);
        if (v == null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                v = withText(dialog.getWindow().getDecorView(), idName);
            }
            if (v == null && current() != null) {
                v = withText(current().getWindow().getDecorView(), idName);
            }
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
        }
        if (v == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on this screen");
        }
        v.performClick();
        settle(1500);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(300);
    }

    public void back() {
        current().onBackPressed();
        settle(800);
    }

    /** Activity class and the texts shown (with the id names of the views that hold them). */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getName()) + "\n");
        if (current() != null) {
            texts(current().getWindow().getDecorView(), sb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (String line : screen().split("\n")) {
            out.add(line.replaceFirst("^\\s*\\[[^]]*\\] ", ""));
        }
        return out;
    }

    private View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = v.getId() > 0 ? idName(v.getId()) : "";
            sb.append("  [").append(name).append("] ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    private String idName(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * As Android does for the app's own services: creates the service and makes bindService for it hand its
     * binder to the connection (Robolectric alone passes none). Returns the created service.
     */
    public <T extends android.app.Service> T bindable(Class<T> cls) {
        T service = Robolectric.buildService(cls).create().get();
        Intent intent = new Intent(app(), cls);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app(), cls), service.onBind(intent));
        return service;
    }

    /**
     * Lets Robolectric's MediaPlayer take any source as a track of this length (ms), prepared after 10 ms. A new
     * player reports that length before its source is set too, where Robolectric's would throw (Android's logs).
     */
    public void playableMedia(int durationMs) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(durationMs, 10));
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.doSetDataSource(org.robolectric.shadows.util.DataSource.toDataSource("unset")));
    }

    /**
     * Closes the activities still open, top first, as leaving the app would: their onDestroy unregisters them
     * (ActivityTaskManager keeps one instance per class name, EventBus subscribers), so a later test starts clean.
     */
    public void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            try {
                if (!stopped.remove(c)) {
                    c.pause().stop();
                }
                c.destroy();
            } catch (RuntimeException e) {
                // an activity that can't be closed cleanly stays as it is
            }
        }
    }
}
