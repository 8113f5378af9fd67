/*
 * Inflates the home layout and, when its scan button is tapped, sets the shared MainViewModel's
 * active screen to scanning. MainActivity observes that value and swaps in the scan screen.
 */
package com.fensabex.alternate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The first screen: its Scan button starts a scan of the launcher apps.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        root.findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken from the activity's scope, so this is the same instance that MainActivity
                // observes.
                new ViewModelProvider(requireActivity()).get(MainViewModel.class)
                        .setActiveFragment(MainViewModel.SCANNING_FRAGMENT);
            }
        });
        return root;
    }
}
