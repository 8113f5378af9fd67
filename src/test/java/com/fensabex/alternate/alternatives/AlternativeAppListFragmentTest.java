/*
 * Tests the alternatives screen by opening it the way a list-row tap does. It then checks the
 * store links, the category chosen from the app's label, the redraws after a pause and resume, and
 * the not-installed text. The last test reads AlternativeAppListModel directly, with no activity.
 */
package com.fensabex.alternate.alternatives;

import static com.fensabex.alternate.RunOnPhone.alternativesShown;
import static com.fensabex.alternate.RunOnPhone.installLauncherApp;
import static com.fensabex.alternate.RunOnPhone.settle;
import static com.fensabex.alternate.RunOnPhone.startApp;
import static com.fensabex.alternate.RunOnPhone.uninstall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fensabex.alternate.MainActivity;
import com.fensabex.alternate.MainViewModel;
import com.fensabex.alternate.R;
import com.fensabex.alternate.pojo.AlternativeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlternativeAppListFragmentTest {

    /**
     * Shared with startApp and settle, so every step can run the screen's held background tasks.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Kept so a test can pause and resume the activity after the screen is shown.
     */
    private ActivityController<MainActivity> controller;

    /** Shows the alternatives screen for an app installed with the given label. */
    private MainActivity showAlternativesFor(String label) {
        String packageName = installLauncherApp(label);
        controller = startApp(background);
        MainActivity activity = controller.get();
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // Package first, then the screen: the same order a row tap uses.
        viewModel.setVulnerableAppPackageName(packageName);
        viewModel.setActiveFragment(MainViewModel.ALTERNATIVE_FRAGMENT);
        settle(background);
        return activity;
    }

    @Test
    public void installOpensTheStoreAppOrElseTheStorePage() {
        MainActivity activity = showAlternativesFor("TikTok");
        RecyclerView list = activity.findViewById(R.id.alternate_list);
        // Row 0 is the first alternative listed for this label.
        View chingariInstall = list.getChildAt(0).findViewById(R.id.install);

        chingariInstall.performClick();
        // Robolectric does not yet check whether an activity resolves, so the market: intent
        // counts as started.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=io.chingari.app", market.getDataString());

        // No app takes market:, only a browser takes the page.
        String page = "https://play.google.com/store/apps/details?id=io.chingari.app";
        // From here, startActivity fails for an intent that no activity resolves, so the second
        // tap must end on the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        chingariInstall.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(page, web.getDataString());
    }

    @Test
    public void categoryIgnoresCaseAndOuterSpacesOfTheLabel() {
        // installLauncherApp maps this label to the same package as the plain label; only the
        // label's case and outer spaces differ.
        MainActivity activity = showAlternativesFor("  tIKTOK ");
        assertEquals(Arrays.asList("Chingari", "sharechat", "roposo"), alternativesShown(activity));
    }

    @Test
    public void unknownCategoryFallsBackToTheVideoCallList() {
        // "Notes" matches no category.
        MainActivity activity = showAlternativesFor("Notes");
        assertEquals(Arrays.asList("Jiomeet", "SAY NAMASTE", "Microsoft Teams", "Google Duo", "Skype"),
                alternativesShown(activity));
    }

    @Test
    public void afterPauseAndResumeAChosenAppIsShownOnce() {
        MainActivity activity = showAlternativesFor("TikTok");
        String shein = installLauncherApp("Shein");
        // A second app is installed while the screen is showing. The pause and resume come before
        // the observer is registered, so only the change below is counted.
        controller.pause().resume();
        settle(background);
        // An array, so the anonymous observer can change the count.
        final int[] redraws = {0};
        ((RecyclerView) activity.findViewById(R.id.alternate_list)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        redraws[0]++;
                    }
                });
        new ViewModelProvider(activity).get(MainViewModel.class).setVulnerableAppPackageName(shein);
        settle(background);
        // One redraw for one change of the chosen app, even after the resume.
        assertEquals(1, redraws[0]);
        assertEquals("Shein", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void anAppUninstalledWhileAwayIsSaidToBeGone() {
        MainActivity activity = showAlternativesFor("TikTok");
        // The app is removed while the activity is paused, so the resume is the first point at
        // which the screen can see it.
        controller.pause();
        uninstall("com.example.tiktok");
        controller.resume();
        settle(background);
        // The expected text is the not_installed string formatted with the package name.
        assertEquals(activity.getString(R.string.not_installed, "com.example.tiktok"),
                ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void eachNameIsPairedWithThePackageAfterIt() {
        // Pins the exact stored names, trailing " - " included, and checks that the name at each
        // index goes with the package at that index.
        List<AlternativeApp> browsers = new AlternativeAppListModel().getAlternativeAppList("Browser");
        assertEquals(4, browsers.size());
        assertEquals("Bharat Browser", browsers.get(1).getAppName());
        assertEquals("com.bharat.browser", browsers.get(1).getPackageName());
        assertEquals("Google Chrome - ", browsers.get(3).getAppName());
        assertEquals("com.android.chrome", browsers.get(3).getPackageName());
    }
}
