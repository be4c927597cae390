/*
 * A single Robolectric test that launches an activity, replays a tap script from system properties
 * against a stack of started activities, and dumps the final screen as text and as a PNG.
 * Activities that a tap starts are built and pushed onto the stack, and finished ones are popped,
 * but the launch activity always stays at the bottom. After every action, idle moves the main
 * looper five seconds forward, starts the services that were started and destroys those that were
 * stopped, tracking them by class name in the static services map.
 */
package com.example.voiceclockkhasologix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app under Robolectric the way Android would: the Application and the launcher
 * activity that the manifest declares, or the screen named by -Dscreen. -Dgrant=true first gives
 * the app its permissions, drawing over other apps included, as a user who allowed them. Then it
 * taps the views named by -Dtap (ids, comma separated, in order, on the showing dialog if there
 * is one; BACK presses back), following each activity that a tap starts or closes, prints the
 * permissions Android is asked for and the toasts shown, runs the services the app starts and
 * destroys those it stops, prints the visible screen's views and writes a PNG of it (-Dpng,
 * default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // A spinner selects as on a device, with its item view, not the shadow's null view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads a system property rather than an environment variable; only the
        // text "true", in any case, turns granting on.
        if (Boolean.getBoolean("grant")) {
            // requestedPermissions is every permission the manifest lists, so all of them are
            // granted in one call.
            String[] requested = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(requested);
            // Drawing over other apps is a special setting, not a runtime grant, so it is switched
            // on separately.
            ShadowSettings.setCanDrawOverlays(true);
        }
        String screen = System.getProperty("screen", "");
        // An empty -Dscreen uses the launcher intent. Otherwise the name is relative to this
        // class's package; for example, -Dscreen=SplashActivity names
        // com.example.voiceclockkhasologix.SplashActivity.
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, getClass().getPackage().getName() + "." + screen);
        // The head of the deque is the activity that taps go to; push and peek both work at the
        // head.
        Deque<Activity> stack = new ArrayDeque<>();
        // Remembers the toast already printed, so each toast is reported once even when later taps
        // show none.
        Toast lastToast = null;
        stack.push(launch(intent));
        // An unset -Dtap splits into one empty string, which is skipped below, so no taps run.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            Activity activity = stack.peek();
            if (tap.equals("BACK")) {
                System.out.println("back");
                // onBackPressed may finish the activity; the pop loop at the end of the step then
                // drops it.
                activity.onBackPressed();
            } else {
                // Ids are looked up by name in the app's package, in the top window that window()
                // returns, so while a dialog shows only its views can be tapped.
                View view = window(activity).findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
                System.out.println("tap " + tap + (view == null ? ": no such view" : ""));
                // A missing view stops the remaining taps, but the final screen is still printed
                // and saved.
                if (view == null) break;
                // performClick runs the click listener synchronously; any work it posts runs in
                // idle below.
                view.performClick();
            }
            idle();
            Toast toast = ShadowToast.getLatestToast();
            // Compared by identity, so a new toast with the same text is still printed.
            if (toast != null && toast != lastToast) System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            lastToast = toast;
            // Only the activity the tap went to is asked; a permission request made by another
            // activity is not seen here.
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null
                    ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) System.out.println("Android asks for " + String.join(", ", asked));
            // getNextStartedActivity consumes one intent, so at most one started activity is
            // followed per step.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent naming a component is built and pushed. An intent without one, such as
            // opening a settings page, is only printed with its action and data.
            if (next != null && next.getComponent() != null) {
                stack.push(launch(next));
            } else if (next != null) {
                System.out.println("opens " + next.getAction() + " " + next.getData());
            }
            while (stack.size() > 1 && stack.peek().isFinishing()) stack.pop();
        }
        Activity activity = stack.peek();
        // The pop loop always leaves one activity on the stack, so the launch activity remains
        // even after it has finished, and is then marked closed.
        System.out.println("screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
        View root = window(activity);
        print(root, "");
        // Sized from the laid-out decor view; NATIVE graphics mode lets draw render real pixels
        // into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png " + png);
    }

    /** The window on top: a showing dialog, else the activity's. */
    private static View window(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The isShowing check makes a dismissed dialog fall back to the activity's window.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException if the component's class is not on the classpath, and
        // ClassCastException from asSubclass if it is not an activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible, so the activity is laid out
        // and can be drawn.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The services that run, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Lets time pass, runs the services that were started and destroys those that were stopped,
     * as Android would.
     */
    private static void idle() {
        // Moves the fake clock five seconds forward and runs the tasks that fall due in that time;
        // for example, a three-second splash delay runs, but a ten-second one stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // Each started service is created and then given onStartCommand with flags 0 and
                // start id 1.
                services.put(cls.getName(), Robolectric.buildService(cls, service).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                // Wrapped because idle declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            // Looked up by the class name from the stop intent, so a service never started here is
            // ignored.
            ServiceController<? extends Service> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) stopped.destroy();
        }
    }

    private static void print(View view, String indent) {
        // Hidden and GONE views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        // Buttons and edit texts are covered too, as they extend TextView.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() == null ? "" : " [" + view.getContentDescription() + "]";
        // Checkable views such as a CheckBox or a Switch print (checked) only while on.
        String checked = view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + description + checked);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            // A view id with no resource entry makes this throw Resources.NotFoundException, which
            // is caught below so the number is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return String.valueOf(view.getId());
        }
    }
}
