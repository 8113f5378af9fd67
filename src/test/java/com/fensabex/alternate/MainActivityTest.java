/*
 * Checks the whole first run. The app opens on the home screen; a tap on Scan, once the main
 * looper and the held background tasks settle, ends on the list screen holding only the banned
 * launcher apps.
 */
package com.fensabex.alternate;

import static com.fensabex.alternate.RunOnPhone.installLauncherApp;
import static com.fensabex.alternate.RunOnPhone.settle;
import static com.fensabex.alternate.RunOnPhone.shownFragment;
import static com.fensabex.alternate.RunOnPhone.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.fensabex.alternate.scan.VulnerableAppListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndScanListsTheBannedLauncherApps() {
        String tikTok = installLauncherApp("TikTok");
        String duPrivacy = installLauncherApp("DU Privacy");
        installLauncherApp("Notes");
        // Holds the scan's background tasks until settle runs them.
        PausedExecutorService background = new PausedExecutorService();
        MainActivity activity = startApp(background).get();
        assertTrue(shownFragment(activity) instanceof HomeFragment);

        activity.findViewById(R.id.scan).performClick();
        settle(background);

        assertTrue(shownFragment(activity) instanceof VulnerableAppListFragment);
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // The third app is left out, and the second-installed app comes first in the expected
        // list, so the order is checked too.
        assertEquals(Arrays.asList(duPrivacy, tikTok), viewModel.getVulnerableApps().getValue());
    }
}
