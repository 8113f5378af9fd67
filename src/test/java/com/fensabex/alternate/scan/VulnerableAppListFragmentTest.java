/*
 * Tests the list screen after a real scan. A row tap opens that app's alternatives; Uninstall
 * hands the package to the uninstaller and, on return, scans again.
 */
package com.fensabex.alternate.scan;

import static com.fensabex.alternate.RunOnPhone.alternativesShown;
import static com.fensabex.alternate.RunOnPhone.installLauncherApp;
import static com.fensabex.alternate.RunOnPhone.settle;
import static com.fensabex.alternate.RunOnPhone.shownFragment;
import static com.fensabex.alternate.RunOnPhone.startApp;
import static com.fensabex.alternate.RunOnPhone.uninstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fensabex.alternate.MainActivity;
import com.fensabex.alternate.MainViewModel;
import com.fensabex.alternate.R;
import com.fensabex.alternate.alternatives.AlternativeAppListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VulnerableAppListFragmentTest {

    private final PausedExecutorService background = new PausedExecutorService();
    private ActivityController<MainActivity> controller;
    private MainViewModel viewModel;
    private String tikTok;
    private String shein;

    /**
     * Runs before each test and leaves the list screen showing both installed banned apps.
     */
    @Before
    public void scanFindsTikTokAndShein() {
        tikTok = installLauncherApp("TikTok");
        shein = installLauncherApp("Shein");
        controller = startApp(background);
        viewModel = new ViewModelProvider(controller.get()).get(MainViewModel.class);
        controller.get().findViewById(R.id.scan).performClick();
        settle(background);
    }

    private View rowOf(String packageName) {
        // The fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) shownFragment(controller.get()).getView();
        int position = viewModel.getVulnerableApps().getValue().indexOf(packageName);
        // Expects the package to be in the scan result and its row to be laid out; otherwise
        // indexOf gives -1 or the holder is null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingARowShowsItsAlternatives() {
        // settle runs the screen switch that the tap queued.
        rowOf(tikTok).performClick();
        settle(background);

        assertTrue(shownFragment(controller.get()) instanceof AlternativeAppListFragment);
        TextView appName = controller.get().findViewById(R.id.app_name);
        // The label comes from the nonLocalizedLabel set by installLauncherApp.
        assertEquals("TikTok", appName.getText().toString());
        assertEquals(Arrays.asList("Chingari", "sharechat", "roposo"), alternativesShown(controller.get()));
    }

    @Test
    public void uninstallHandsThePackageToTheUninstallerAndScansAgain() {
        // Clicks the button inside the row, not the row itself, so the uninstall branch of the
        // click handler runs.
        rowOf(tikTok).findViewById(R.id.uninstall).performClick();

        // Only the Intent is recorded; the test itself plays the uninstaller below.
        Intent delete = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + tikTok, delete.getDataString());

        uninstall(tikTok);
        // The resume finds the deletion marker set and switches to scanning; settle then lets the
        // scan finish and bring the list back.
        controller.pause().resume();
        settle(background);

        assertTrue(shownFragment(controller.get()) instanceof VulnerableAppListFragment);
        // Only the app that was not uninstalled is left.
        assertEquals(Collections.singletonList(shein), viewModel.getVulnerableApps().getValue());
    }
}
