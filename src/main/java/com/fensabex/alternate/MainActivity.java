/*
 * Hosts a single fragment container and keeps it in step with the activity-scoped MainViewModel.
 * Every new value of the active-fragment LiveData replaces the shown fragment with a fresh
 * instance of the matching screen. The fragments shown here change screens by setting that value.
 */
package com.fensabex.alternate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fensabex.alternate.alternatives.AlternativeAppListFragment;
import com.fensabex.alternate.scan.ScanFragment;
import com.fensabex.alternate.scan.VulnerableAppListFragment;

/**
 * Holds one fragment container and shows the screen that MainViewModel's active fragment names.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The view model outlives the activity across configuration changes, so init runs only on
        // the first creation.
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // A second init() would orphan the observers of the first LiveData objects.
        if (mainViewModel.getActiveFragment() == null)
            mainViewModel.init();
        mainViewModel.getActiveFragment().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer activeFragment) {
                Fragment fragment;
                // The switch unboxes the Integer, so the value must be non-null by the time it
                // arrives here.
                switch (activeFragment) {
                    case MainViewModel.HOME_FRAGMENT:
                        fragment = new HomeFragment();
                        break;
                    case MainViewModel.SCANNING_FRAGMENT:
                        fragment = new ScanFragment();
                        break;
                    case MainViewModel.LISTING_FRAGMENT:
                        fragment = new VulnerableAppListFragment();
                        break;
                    case MainViewModel.ALTERNATIVE_FRAGMENT:
                        fragment = new AlternativeAppListFragment();
                        break;
                    default:
                        // An unknown value leaves the current screen in place.
                        return;
                }
                // replace drops whatever the container held. commit only schedules the
                // transaction, so the new view exists once the main looper has run.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        });
    }
}
