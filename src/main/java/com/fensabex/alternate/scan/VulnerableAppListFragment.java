/*
 * Shows the package names from the last scan as rows, with each app's icon and label read from
 * PackageManager. Tapping a row stores the package in MainViewModel and switches to the
 * alternatives screen. The Uninstall button instead stores the package as the app being deleted
 * and starts the system uninstaller. When the fragment resumes with that marker set, it switches
 * back to scanning, so the list is rebuilt by a fresh scan.
 */
package com.fensabex.alternate.scan;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensabex.alternate.MainViewModel;
import com.fensabex.alternate.R;

import java.util.ArrayList;

/**
 * Lists the banned apps the scan found. A tap on a row shows its alternatives; its Uninstall
 * button hands the package to the system uninstaller, and the scan runs again on return.
 */
public class VulnerableAppListFragment extends Fragment {

    /**
     * Activity-scoped, so the package name and deletion marker set here outlive this fragment and
     * reach the next screen or this fragment's onResume.
     */
    private MainViewModel activityViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        RecyclerView vulnerableAppList = (RecyclerView) inflater.inflate(R.layout.fragment_vulnerable_list, container, false);
        vulnerableAppList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is read once and not observed, so it shows the scan result as it was when this
        // view was created.
        vulnerableAppList.setAdapter(new VulnerableAppAdapter(activityViewModel.getVulnerableApps().getValue()));
        return vulnerableAppList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the uninstaller: scan again, so a removed app leaves the list.
        if (activityViewModel.getDeletionProgressApp() != null) {
            // Cleared before switching so that a later resume does not start another scan. On the
            // first show the marker is null and nothing happens.
            activityViewModel.setDeletionProgressApp(null);
            activityViewModel.setActiveFragment(MainViewModel.SCANNING_FRAGMENT);
        }
    }

    private class VulnerableAppAdapter extends RecyclerView.Adapter<VulnerableAppAdapter.ViewHolder> {

        private final ArrayList<String> packageNames;

        VulnerableAppAdapter(ArrayList<String> packageNames) {
            this.packageNames = packageNames;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vulnerable_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setPackageName(packageNames.get(position));
        }

        @Override
        public int getItemCount() {
            return packageNames.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ImageView appIcon;
            private final TextView appName;
            /**
             * Set on every bind because RecyclerView reuses holders for other rows; the click
             * handler reads it.
             */
            private String packageName;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.app_icon);
                appName = itemView.findViewById(R.id.app_name);
                itemView.setOnClickListener(this);
                itemView.findViewById(R.id.uninstall).setOnClickListener(this);
            }

            void setPackageName(String packageName) {
                this.packageName = packageName;
                PackageManager packageManager = itemView.getContext().getPackageManager();
                try {
                    // Flags 0: only the basic ApplicationInfo is needed for the label and icon.
                    ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                    appIcon.setImageDrawable(packageManager.getApplicationIcon(info));
                    appName.setText(packageManager.getApplicationLabel(info));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClick(View v) {
                // One listener serves both the row and its Uninstall button; the clicked view's id
                // tells them apart.
                if (v.getId() == R.id.uninstall) {
                    // Set before the uninstaller starts, so onResume on return knows to rescan.
                    // The uninstaller's outcome is never read; the next scan shows it.
                    activityViewModel.setDeletionProgressApp(packageName);
                    // e.g. package com.example.notes gives the URI package:com.example.notes.
                    startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
                } else {
                    // Stored before the screen switch, so it is in place when the alternatives
                    // screen is created.
                    activityViewModel.setVulnerableAppPackageName(packageName);
                    activityViewModel.setActiveFragment(MainViewModel.ALTERNATIVE_FRAGMENT);
                }
            }
        }
    }
}
