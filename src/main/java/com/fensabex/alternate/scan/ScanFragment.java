/*
 * Scans the installed apps that can be launched each time the fragment resumes, and hands the
 * packages whose display labels match a banned-name list to the shared activity view model.
 * onResume collects the package names of launcher activities and starts BannedAppCheckTask with
 * the banned names read from the view model. The task resolves each package to its label off the
 * main thread, compares the labels without regard to case, and reports back through
 * BannedTaskCallback. The fragment then stores the result and switches the active fragment to the
 * listing screen, and onPause cancels any running task.
 */
package com.fensabex.alternate.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fensabex.alternate.MainViewModel;
import com.fensabex.alternate.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScanFragment extends Fragment implements BannedTaskCallback {

    private String TAG = ScanFragment.class.getCanonicalName();
    private MainViewModel activityViewModel;
    private BannedAppCheckTask bannedAppCheckTask;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_searching, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with true interrupts the background work, and a cancelled AsyncTask calls
        // onCancelled instead of onPostExecute, so a paused fragment does not switch screens.
        if (bannedAppCheckTask != null)
            bannedAppCheckTask.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The view model is scoped to the activity, so the banned list read here and the
            // results written in onVulnerableListReady are shared with that activity.
            activityViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Only activities matching ACTION_MAIN with CATEGORY_LAUNCHER are returned, so apps
            // without a launcher entry are never checked, and a package with several launcher
            // activities appears once per activity.
            List<ResolveInfo> installedAppsInfo = getActivity().getPackageManager().queryIntentActivities(intent, 0);
            String[] installedAppPackages = new String[installedAppsInfo.size()];
            String[] bannedApps = activityViewModel.getBannedapps();
            for (int i = 0; i < installedAppsInfo.size(); i++) {
                installedAppPackages[i] = installedAppsInfo.get(i).activityInfo.packageName;
            }

            // A fresh task is started on every resume, so the scan repeats each time the fragment
            // comes back.
            bannedAppCheckTask = new BannedAppCheckTask(getActivity(), this, bannedApps);
            bannedAppCheckTask.execute(installedAppPackages);
        }
    }

    @Override
    public void onVulnerableListReady(ArrayList<String> apps) {

        // Called from onPostExecute on the main thread; the list is empty when nothing matched.
        activityViewModel.setVulnerableApps(apps);
        activityViewModel.setActiveFragment(MainViewModel.LISTING_FRAGMENT);
    }

    public static class BannedAppCheckTask extends AsyncTask<String, Void, ArrayList<String>> {

        //returns the vulnerable application list from an array of installed apps(packageNames)
        private String TAG = BannedAppCheckTask.class.getCanonicalName();
        private WeakReference<Context> context;
        private final WeakReference<BannedTaskCallback> callback;
        private final String[] bannedapps;

        public BannedAppCheckTask(Context context, BannedTaskCallback callback, String[] bannedApps) {
            this.context = new WeakReference<>(context);
            this.callback = new WeakReference<>(callback);
            this.bannedapps = bannedApps;
        }


        @Override
        protected ArrayList<String> doInBackground(String... packageNames) {
            // Every package is checked against every banned name: a label "Foo" against banned
            // {"foo", "FOO"} adds that package twice.
            ArrayList<String> vulnerableApps = new ArrayList<>();
            for (int i = 0; i < packageNames.length; i++) {
                for (int j = 0; j < bannedapps.length; j++) {
                    String packageName = packageNames[i];
                    String processedName = getAppName(packageName);
                    if (processedName.toLowerCase().equals(bannedapps[j].toLowerCase())) {
                        vulnerableApps.add(packageName);
                    }
                }
            }
            return vulnerableApps;
        }

        @Override
        protected void onPostExecute(ArrayList<String> apps) {
            super.onPostExecute(apps);
            callback.get().onVulnerableListReady(apps);
        }


        //Returns an install application's name from its packageName
        private String getAppName(String appPackage) {
            PackageManager pm = context.get().getPackageManager();
            ApplicationInfo ai;
            try {
                ai = pm.getApplicationInfo(appPackage, 0);
            } catch (final
            PackageManager.NameNotFoundException e) {
                ai = null;
            }
            // A package that cannot be found gets the label "(unknown)", which matches only a
            // banned entry spelled that way.
            return (String) ((ai != null) ? pm.getApplicationLabel(ai) : "(unknown)");
        }
    }


}
