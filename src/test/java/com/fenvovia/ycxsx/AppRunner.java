package com.fenvovia.ycxsx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
    private final List<ServiceController<? extends android.app.Service>> services = new ArrayList<>();
    private boolean background;
    private int toastsSeen;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the launcher activity named in the manifest and settles. The manifest's dangerous permissions (as the
     * framework's manifest declares them) are granted first, as by a user who answers "Allow".
     */
    public Activity launch() {
        String ns = "http://schemas.android.com/apk/res/android";
        try (XmlResourceParser p = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            List<String> requested = Arrays.asList(app().getPackageManager().getPackageInfo(app().getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            for (int e; (e = p.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (e == XmlPullParser.START_TAG && p.getName().equals("permission") && requested.contains(p.getAttributeValue(ns, "name"))
                        && (p.getAttributeIntValue(ns, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                    shadowOf(app()).grantPermissions(p.getAttributeValue(ns, "name"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        return open(main.setClassName(app(), found.get(0).activityInfo.name));
    }

    /**
     * The user closes the app and opens it again from its launcher icon. Every screen finishes, top first, the
     * app's services stop, and a new process starts: Robolectric keeps one Application object, so its onCreate
     * runs again with the old process's lifecycle callbacks gone, and the app's process-wide registries (open
     * screens, event subscribers, tracking queue) start empty. What the app stored (preferences, databases,
     * files) stays. Then the launcher activity opens in a new task.
     */
    public Activity relaunch() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
        }
        closeAll();
        for (ServiceController<? extends android.app.Service> c : new ArrayList<>(services)) {
            services.remove(c);
            bindable(c.destroy().get().getClass());
        }
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // started by the old process
        }
        ReflectionHelpers.setStaticField(com.fenvovia.ycxsx.utils.ActivityTaskManager.class, "activityTaskManager", null);
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(com.mibeto.download.MaiDianHelper.class, "SINGLETANCE", null);
        ReflectionHelpers.setField(Application.class, app(), "mActivityLifecycleCallbacks", new ArrayList<>());
        app().onCreate();
        return launch();
    }

    /**
     * Opens an activity by its intent, as another app or the system would. As Android's task does, an intent to
     * an open activity that is singleTask (or singleTop and on top, or with CLEAR_TOP / SINGLE_TOP) reaches that
     * one through onNewIntent and finishes the screens above it; NEW_TASK|CLEAR_TASK finishes all open screens.
     */
    public Activity open(Intent intent) {
        ActivityInfo info;
        try {
            info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int f = intent.getFlags();
        int at = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass().getName().equals(info.name) && !stack.get(i).get().isFinishing()) {
                at = i;
            }
        }
        boolean clearTask = (f & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        boolean clearTop = (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean reuse = at >= 0 && !clearTask && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || singleTop && (clearTop || at == stack.size() - 1));
        int from = clearTask ? 0 : reuse ? at + 1 : at >= 0 && clearTop ? at : stack.size();
        for (ActivityController<? extends Activity> c : stack.subList(from, stack.size())) {
            c.get().finish();
        }
        front(reuse ? stack.get(at) : null, intent);
        settle(1500);
        return current();
    }

    /**
     * Brings an activity to the front in Android's order: pauses the one in front, creates (next null) or
     * restarts next, delivers the intent and resumes it, then stops the one that left and destroys the finished.
     */
    @SuppressWarnings("unchecked")
    private void front(ActivityController<? extends Activity> next, Intent intent) {
        ActivityController<? extends Activity> old = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean move = old != next || intent != null;
        if (move && old != null && !stopped.contains(old)) {
            old.pause();
        }
        if (next == null && intent != null) {
            try {
                next = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            stack.add(next);
        } else if (next != null && move) {
            if (stopped.remove(next)) {
                next.restart();
            }
            if (intent != null) {
                next.newIntent(intent);
            }
            next.resume();
        }
        background = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                stack.remove(c);
                if (!stopped.remove(c)) {
                    c.stop();
                }
                c.destroy();
            }
        }
        if (old != null && old != next && stack.contains(old)) {
            if (stack.get(stack.size() - 1) == old) {
                // The new screen closed at once (e.g. a WeChat answer): the old one comes back without stopping.
                if (stopped.remove(old)) {
                    old.restart();
                }
                old.resume();
            } else if (stopped.add(old)) {
                old.stop();
            }
        }
    }

    public Activity current() {
        return stack.isEmpty() || background ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets time pass: idles the main looper while network threads answer; follows started and finished
     * activities, and a task the app moves to the back (its screen pauses and stops: the phone shows home).
     */
    public void settle(long millis) {
        // as on a phone, a frame waits for its vsync: the clock moves only with the looper, 100 ms a loop of 100 ms;
        // a slow loop still moves it 100 ms, so the loops go on until the app's clock too has moved millis
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        long end = System.currentTimeMillis() + millis, start = SystemClock.uptimeMillis();
        do {
            long loop = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View w : windows()) {
                surfaces(w);
            }
            try {
                Thread.sleep(Math.max(20, loop + 100 - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                return;
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                open(next);
                continue;
            }
            ActivityController<? extends Activity> top = null;
            boolean finished = false;
            for (ActivityController<? extends Activity> c : stack) {
                finished |= c.get().isFinishing();
                top = c.get().isFinishing() ? top : c;
            }
            if (finished) {
                front(top, null);
            }
            if (top != null && shadowOf(top.get()).isTaskMovedToBack()) {
                ReflectionHelpers.setField(shadowOf(top.get()), "isTaskMovedToBack", false);
                if (stopped.add(top)) {
                    top.pause().stop();
                }
                background = true;
            }
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() - start < millis);
    }

    /**
     * As Android does when it first draws a shown TextureView: the view gets its SurfaceTexture and its listener
     * hears that the surface is available (Robolectric draws nothing, so it never does).
     */
    private void surfaces(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextureView && !((TextureView) v).isAvailable() && ((TextureView) v).getSurfaceTextureListener() != null) {
            SurfaceTexture surface = new SurfaceTexture(0);
            ((TextureView) v).setSurfaceTexture(surface);
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(surface, v.getWidth(), v.getHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * The root views of the shown windows, top first: floating windows (overlays), then the windows over the
     * current activity (dialogs, popups; the latest first), then the activity's own.
     */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (current() == null) {
            return out;
        }
        View decor = current().getWindow().getDecorView();
        Set<IBinder> owners = new HashSet<>();
        owners.add(current().getWindow().getAttributes().token);
        owners.add(decor.getWindowToken());
        out.add(decor);
        for (View r : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (r != decor && r.getVisibility() == View.VISIBLE && r.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (floating(r) || owners.contains(((WindowManager.LayoutParams) r.getLayoutParams()).token))) {
                out.add(r);
                owners.add(r.getWindowToken());
            }
        }
        Collections.reverse(out);
        out.sort((a, b) -> Boolean.compare(floating(b), floating(a)));
        return out;
    }

    private static boolean floating(View root) {
        int type = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
        return type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || type == WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** The view with this id name in the shown windows, the top one first; a shown one before a hidden one. */
    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        List<View> shown = new ArrayList<>();
        for (View w : windows()) {
            withId(w, id, idName, shown);
        }
        if (id != 0 && !shown.isEmpty()) {
            return shown.get(0);
        }
        for (View w : windows()) {
            View v = w.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View shown(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on this screen");
        }
        reachable(v);
        return v;
    }

    /**
     * Refuses a view that isn't shown (it or a parent hidden), and a view of a window that lies under a
     * touch-modal one: as Android's input dispatch does, a window that is focusable and not FLAG_NOT_TOUCH_MODAL
     * (a dialog) takes every touch; an overlay that is not focusable (the floating player) takes only its own.
     */
    private void reachable(View v) {
        if (!v.isShown()) {
            throw new IllegalStateException("the view is not shown");
        }
        for (View w : windows()) {
            if (w == v.getRootView()) {
                return;
            }
            if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0) {
                throw new IllegalStateException("a dialog is open: the view is under it (close the dialog first)");
            }
        }
    }

    /**
     * Taps the view with this id name or, where none has it, the shown text (or its clickable parent). "ID N"
     * (an id name of the app, or a text no view shows with the number, then a number) taps the Nth shown view
     * with that id or text, top window first. As a finger does: down and up at the view's centre, from the
     * highest view that holds that point (the window's root, where the view lies on the screen).
     */
    public void tap(String idName) {
        String[] w = idName.split(" ");
        int id = app().getResources().getIdentifier(w[0], "id", app().getPackageName());
        View v = find(idName);
        List<View> texts = new ArrayList<>();
        for (View root : windows()) {
            withId(root, 0, idName, texts);
        }
        v = v == null && !texts.isEmpty() ? labelled(texts.get(0)) : v;
        if (w.length == 2 && (id != 0 || v == null) && w[1].matches("[1-9][0-9]*")) {
            List<View> all = new ArrayList<>();
            for (View root : windows()) {
                withId(root, id, w[0], all);
            }
            if (all.size() < Integer.parseInt(w[1])) {
                throw new IllegalArgumentException(all.size() + " views '" + w[0] + "' on this screen");
            }
            v = all.get(Integer.parseInt(w[1]) - 1);
            v = id != 0 ? v : labelled(v);
        }
        View touched = v;
        for (View word = v, box = v; v != null && !v.isClickable() && box.getParent() instanceof ViewGroup; ) {
            box = (View) box.getParent();
            Rect r = new Rect(0, 0, word.getWidth(), word.getHeight());
            ((ViewGroup) box).offsetDescendantRectToMyCoords(word, r);
            View hit = under(box, r.exactCenterX() - box.getScrollX(), r.exactCenterY() - box.getScrollY());
            v = hit != null ? hit : box;
        }
        if (v == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on this screen");
        }
        reachable(touched);
        if (!v.isEnabled()) {
            throw new IllegalStateException("the view is disabled");
        }
        float x = touched.getWidth() / 2f, y = touched.getHeight() / 2f;
        while (touched.getParent() instanceof View) {
            View p = (View) touched.getParent();
            float px = x + touched.getX() - p.getScrollX(), py = y + touched.getY() - p.getScrollY();
            if (px < 0 || py < 0 || px >= p.getWidth() || py >= p.getHeight()) {
                break;
            }
            touched = p;
            x = px;
            y = py;
        }
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            touched.dispatchTouchEvent(e);
            e.recycle();
        }
        settle(1500);
    }

    /** The topmost clickable view at this point (in v's own coordinates) in v or its shown children, as a touch finds it. */
    private static View under(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft(), cy = y + g.getScrollY() - c.getTop();
                View hit = c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight() ? under(c, cx, cy) : null;
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    /** A word that isn't clickable itself stands for the nearest clickable icon beside it in its container. */
    private static View labelled(View word) {
        if (word == null || word.isClickable() || !(word.getParent() instanceof ViewGroup)) {
            return word;
        }
        ViewGroup box = (ViewGroup) word.getParent();
        int at = box.indexOfChild(word);
        for (int d = 1; d < box.getChildCount(); d++) {
            for (int i : new int[] {at - d, at + d}) {
                View icon = i >= 0 && i < box.getChildCount() ? box.getChildAt(i) : null;
                if (icon instanceof ImageView && icon.isClickable() && icon.isShown()) {
                    return icon;
                }
            }
        }
        return word;
    }

    /** Types TEXT into the field, focused first as a finger's tap on it does. */
    public void type(String idName, String text) {
        EditText field = (EditText) shown(idName);
        focus(field);
        field.setText(text);
        settle(300);
    }

    /** Focuses the field, and tells its screen, which Robolectric's activity reports as its current focus. */
    private void focus(TextView field) {
        field.requestFocus();
        if (current() != null && field.getRootView() == current().getWindow().getDecorView()) {
            shadowOf(current()).setCurrentFocus(field);
        }
    }

    /** Presses the soft keyboard's action key (search, done, send ...) of this field, as the keyboard sends it. */
    public void enter(String idName) {
        TextView field = (TextView) shown(idName);
        focus(field);
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle(1500);
    }

    /** Scrolls the list, pager or scroll view with this id name by one screen (up: back one screen). */
    public void scroll(String idName, boolean up) {
        View v = shown(idName);
        int d = up ? -1 : 1;
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + d, false);
        } else if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(d * v.getHeight());
        } else if (v.canScrollHorizontally(d) && !v.canScrollVertically(d)) {
            v.scrollBy(d * v.getWidth(), 0);
        } else {
            v.scrollBy(0, d * v.getHeight());
        }
        settle(800);
    }

    /** Presses the back key: KEYCODE_BACK down and up, delivered to the focused window (a dialog over the screen, or the screen). */
    public void back() {
        View target = null;
        for (View w : windows()) {
            target = target == null && !floating(w) ? w : target;
        }
        if (target == null) {
            return; // the app is in the background: the key goes to the home screen
        }
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(800);
    }

    /** The texts of the toasts shown since the last call, one `-- toast: TEXT` line each. */
    public String toasts() {
        List<Toast> shown = shadowOf(app()).getShownToasts();
        StringBuilder sb = new StringBuilder();
        for (Toast t : shown.subList(Math.min(toastsSeen, shown.size()), shown.size())) {
            sb.append("-- toast: ").append((String) ReflectionHelpers.getField(shadowOf(t), "text")).append('\n');
        }
        toastsSeen = shown.size();
        return sb.toString();
    }

    /** Activity class and the texts shown in each window (with the id names of the views that hold them). */
    public String screen() {
        if (background) {
            return "== (home screen: the app is in the background)\n";
        }
        StringBuilder sb = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getName()) + "\n");
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (w != current().getWindow().getDecorView()) {
                sb.append(floating(w) ? "-- float\n" : "-- dialog\n");
            }
            texts(w, sb);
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

    private void withId(View v, int id, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (front(v, c)) {
                withId(c, id, text, out);
            }
        }
    }

    /** Whether child c of v is shown: of a pager, only the page in front (and its decor). */
    private static boolean front(View v, View c) {
        return !(v instanceof ViewPager) || ((ViewPager.LayoutParams) c.getLayoutParams()).isDecor
                || (int) ReflectionHelpers.getField(c.getLayoutParams(), "position") == ((ViewPager) v).getCurrentItem();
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
                if (front(g, g.getChildAt(i))) {
                    texts(g.getChildAt(i), sb);
                }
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
        ServiceController<T> controller = Robolectric.buildService(cls).create();
        services.add(controller);
        T service = controller.get();
        Intent intent = new Intent(app(), cls);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app(), cls), service.onBind(intent));
        return service;
    }

    /**
     * Lets Robolectric's MediaPlayer take any source as a track of this length (ms), prepared after 10 ms. A new
     * player reports that length before its source is set too, where Robolectric's would throw (Android's logs).
     * A video (by its name's content type) reports its first frame just after it starts, as Android's player does.
     */
    public void playableMedia(int durationMs) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo info = new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(durationMs, 10);
            String type = java.net.URLConnection.guessContentTypeFromName(ReflectionHelpers.getField(source, "dataSource"));
            if (type != null && type.startsWith("video/")) {
                info.scheduleInfoAtOffset(1, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
            return info;
        });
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
