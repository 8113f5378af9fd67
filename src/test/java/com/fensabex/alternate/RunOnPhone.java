/*
 * Drives the app inside Robolectric's simulated device, both as a manual runner and as a set of
 * helpers for the tests. run reads labels and tap numbers from system properties, installs the
 * apps, starts the app, then alternates printScreen and taps, calling settle after every input.
 * printScreen returns the clickable views in the order it prints them, so a tap number indexes
 * that list.
 */
package com.fensabex.alternate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: Robolectric plays the phone. It installs each label of -Dapps as a
 * launcher app, starts MainActivity, prints the screen with its clickable views numbered, then taps
 * each number of -Dtaps in turn and prints the screen again. An Intent the app starts for another
 * app is printed; for ACTION_DELETE it does what the uninstaller does on OK. Its name keeps it out
 * of `mvn test`; `-Dtest=RunOnPhone` runs it. The tests use its helpers to play the phone too.
 */
@RunWith(RobolectricTestRunner.class)
public class RunOnPhone {

    @Test
    public void run() {
        PausedExecutorService background = new PausedExecutorService();
        // The default empty string splits to one empty label, which is skipped here. e.g.
        // -Dapps="My App, Notes" installs com.example.myapp and com.example.notes.
        for (String label : System.getProperty("apps", "").split(",")) {
            if (!label.trim().isEmpty())
                System.out.println("installed " + installLauncherApp(label.trim()) + " \"" + label.trim() + "\"");
        }
        ActivityController<MainActivity> controller = startApp(background);
        List<View> clickable = printScreen(controller.get());
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty())
                continue;
            System.out.println("> tap " + tap.trim());
            // Tap numbers are 1-based, as printed. A number outside the list, or a non-number,
            // throws and ends the run.
            clickable.get(Integer.parseInt(tap.trim()) - 1).performClick();
            settle(background);
            Intent intent;
            // Drains every Intent started since the last tap, not only the first.
            while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                System.out.println("Intent started: " + intent.getAction() + " " + intent.getData());
                if (Intent.ACTION_DELETE.equals(intent.getAction())) {
                    System.out.println("(uninstaller: OK)");
                    uninstall(intent.getData().getSchemeSpecificPart());
                    // Pause and resume stand for leaving to the uninstaller and coming back, which
                    // is when the list screen starts its rescan.
                    controller.pause().resume();
                    settle(background);
                }
            }
            // The numbers are rebuilt from the new screen; the old ones no longer apply.
            clickable = printScreen(controller.get());
        }
    }

    /** Starts MainActivity, its scan's background tasks held in the given executor. */
    public static ActivityController<MainActivity> startApp(PausedExecutorService background) {
        // Must come before setup, so that tasks started while the activity is created already
        // queue in the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what setup queued, so the first screen is in place on return.
        settle(background);
        return controller;
    }

    public static Fragment shownFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The names in the alternatives list on the screen. */
    public static List<String> alternativesShown(FragmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.alternate_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        return names;
    }

    /** Installs a launcher app with the given label; returns its package name. */
    public static String installLauncherApp(String label) {
        // e.g. "My App!" becomes com.example.myapp. Labels that differ only in case, spaces or
        // punctuation get the same package.
        String packageName = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        // getApplicationLabel returns this label.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(packageInfo);
        packageManager.setApplicationIcon(packageName, new ColorDrawable(Color.GRAY));
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        // An activity with a MAIN/LAUNCHER filter is what makes the package appear in a launcher
        // query.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        return packageName;
    }

    /** Removes an app that installLauncherApp installed, as the system uninstaller does. */
    public static void uninstall(String packageName) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity was registered separately by installLauncherApp, so it is removed
        // separately too.
        packageManager.removeActivity(new ComponentName(packageName, packageName + ".Main"));
        packageManager.removePackage(packageName);
    }

    /** Runs the main looper and the background tasks until neither has work left. */
    public static void settle(PausedExecutorService background) {
        // Idling the main looper can queue background tasks, and their results post back to the
        // looper. The two therefore alternate until a pass of the executor runs nothing.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
    }

    /** Prints the visible texts in order, each clickable view numbered; returns those views. */
    static List<View> printScreen(Activity activity) {
        System.out.println("---- screen ----");
        List<View> clickable = new ArrayList<>();
        printView(activity.findViewById(android.R.id.content), "", clickable);
        return clickable;
    }

    private static void printView(View view, String indent, List<View> clickable) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String text = "";
        if (view instanceof TextView)
            text = ((TextView) view).getText().toString();
        else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
            text = "(icon)";
        if (view.hasOnClickListeners()) {
            clickable.add(view);
            // Numbers start at 1. A clickable view with no text of its own, such as a list row,
            // prints as (row).
            text = "[" + clickable.size() + "] " + (text.isEmpty() ? "(row)" : text);
        }
        if (!text.isEmpty())
            System.out.println(indent + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printView(((ViewGroup) view).getChildAt(i), text.isEmpty() ? indent : indent + "    ", clickable);
        }
    }
}
