/*
 * Shows replacement suggestions for one app whose package is chosen elsewhere. On resume it
 * observes the package name held in the activity-scoped MainViewModel. Each non-null value fills
 * the header with that app's icon and label and turns the label into a category through
 * MainViewModel's static arrays. The category then goes to the fragment's own
 * AlternativeAppListModel for the list the adapter shows. The adapter calls openPlayStore through
 * its callback interface to open a store listing for a package.
 */
package com.fensabex.alternate.alternatives;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensabex.alternate.MainViewModel;
import com.fensabex.alternate.R;

public class AlternativeAppListFragment extends Fragment implements AlternativeListAdapter.AlternateListAdapterCallBack {
    private RecyclerView alternativeAppList;

    private AlternativeAppListModel mAlternativeListViewModel;
    private AlternativeListAdapter alternativeAppListAdapter;

    MainViewModel mainViewModel;

    private ImageView appIcon;
    private TextView appName;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to this fragment, so this model is not shared with other screens.
        mAlternativeListViewModel = new ViewModelProvider(this).get(AlternativeAppListModel.class);
        View root = inflater.inflate(R.layout.alternative_list, container, false);

        appName = root.findViewById(R.id.app_name);
        appIcon = root.findViewById(R.id.app_icon);

        alternativeAppList = root.findViewById(R.id.alternate_list);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        alternativeAppList.setHasFixedSize(true);
        alternativeAppList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The fragment passes itself as the callback, so openPlayStore receives the adapter's
        // requests.
        alternativeAppListAdapter = new AlternativeListAdapter(this);

        alternativeAppList.setAdapter(alternativeAppListAdapter);

        return root;
    }

    // maps a banned app's display name to its category, empty if unknown
    private String findType(String appname){

        // Stays empty when no entry matches, and that empty category is then passed to
        // getAlternativeAppList.
        String type = "";

        // The loop does not stop at a match, so if a name appears twice the last index wins; a
        // label " foo " and an entry "Foo" both become "foo" and match.
        for(int i=0; i<MainViewModel.bannedapps.length; i++){
            if(MainViewModel.bannedapps[i].toLowerCase().trim().equals(appname.toLowerCase().trim())){
                type = MainViewModel.bannedappsType[i];
            }
        }

        Log.i("Replace","appname: "+appname + " type "+ type);

       return type;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            final PackageManager packageManager = getActivity().getPackageManager();
            // Keyed on the activity, so this is the same instance that other fragments of that
            // activity write to.
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
            // The observer of an earlier resume goes, so each change is handled once.
            mainViewModel.getActiveVulnerableAppPackageName().removeObservers(this);
            mainViewModel.getActiveVulnerableAppPackageName().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String packageName) {
                    // A null value is skipped, leaving the header and the list as they were.
                    if (packageName != null) {
                        try {

                            appIcon.setImageDrawable(packageManager.getApplicationIcon(packageName));

                            // Throws NameNotFoundException if the package is no longer installed.
                            // The catch below then says so in the header and leaves the list.
                            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                            appName.setText(info.applicationInfo.loadLabel(packageManager).toString());
                            // The category comes from the displayed label, not the package name,
                            // so suggestions appear only when the label equals a bannedapps entry
                            // apart from case and outer spaces.
                            alternativeAppListAdapter.setAlternativeApps(mAlternativeListViewModel.getAlternativeAppList(findType(appName.getText().toString())));
                            // Rebinds every row, since the adapter's whole list was replaced.
                            alternativeAppListAdapter.notifyDataSetChanged();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            appIcon.setImageDrawable(null);
                            appName.setText(getString(R.string.not_installed, packageName));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void openPlayStore(String packageName) {
        // First asks for the store app through the market scheme; when no activity handles that,
        // the catch opens the same listing as a web page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
