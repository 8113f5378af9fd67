/*
 * Binds AlternativeApp entries to RecyclerView rows that show an app name and an install control,
 * and passes taps back to the owner. The adapter copies the list it is given in
 * setAlternativeApps. Each ViewHolder gets the adapter's callback when it is created,
 * onBindViewHolder puts one entry into a holder, and a tap on the install view sends that entry's
 * package name to AlternateListAdapterCallBack.openPlayStore.
 */
package com.fensabex.alternate.alternatives;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensabex.alternate.R;
import com.fensabex.alternate.pojo.AlternativeApp;

import java.util.ArrayList;

public class AlternativeListAdapter  extends RecyclerView.Adapter<AlternativeListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 and no rows are bound until a list is set.
     */
    private ArrayList<AlternativeApp> alternativeApps = new ArrayList<>();
    private String appPackageName;
    private final AlternateListAdapterCallBack callback;
    @Override
    public AlternativeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alternate_list, parent, false), callback);
    }

    public AlternativeListAdapter(AlternateListAdapterCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull AlternativeListAdapter.ViewHolder holder, int position) {
        holder.setAppDetail(alternativeApps.get(position));
    }

    public void setAlternativeApps(ArrayList<AlternativeApp> alternativeApps) {
        // Copies into a new ArrayList, so later additions or removals in the caller's list do not
        // change the rows. The AlternativeApp objects themselves are shared, not copied.
        this.alternativeApps = new ArrayList<AlternativeApp>(alternativeApps);
    }


    @Override
    public int getItemCount() {
        return alternativeApps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View installNewApp;
        private final TextView appName;
        private AlternativeApp alternativeApp;
        private final AlternateListAdapterCallBack callback;

        public ViewHolder(@NonNull View itemView, AlternateListAdapterCallBack callback) {
            super(itemView);
            this.callback = callback;
            this.installNewApp = itemView.findViewById(R.id.install);
            this.appName = itemView.findViewById(R.id.app_name);
            // The listener is registered once per holder. The click reads whichever entry was
            // bound most recently, so a recycled row reports its current app.
            this.installNewApp.setOnClickListener(this);
        }

        public void setAppDetail(AlternativeApp alternativeApp) {
            Log.i("alternate", " setAppDetail : "+ alternativeApp.getAppName()+alternativeApp.getPackageName());
            this.alternativeApp = alternativeApp;
            this.appName.setText(alternativeApp.getAppName());
            appPackageName = alternativeApp.getPackageName();
        }


            @Override
            public void onClick(View v) {
                // Acts only on the install view's id; a click from any other view attached to this
                // listener does nothing.
                if(v.getId()==R.id.install) {
                    Log.i("OnClick alternateapp", "package : " + alternativeApp.getPackageName());
                    callback.openPlayStore(alternativeApp.getPackageName());
                }
            }
    }

    /**
     * Implemented by the screen that owns the list; it receives the package name of the row whose
     * install control was tapped.
     */
    interface   AlternateListAdapterCallBack {
        void openPlayStore(String packageName);
    }

}
