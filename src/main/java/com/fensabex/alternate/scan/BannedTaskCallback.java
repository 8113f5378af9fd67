/*
 * Declares the single callback through which the background banned-app scan delivers its results.
 */
package com.fensabex.alternate.scan;

import java.util.ArrayList;

public interface BannedTaskCallback {
    void onVulnerableListReady(ArrayList<String> apps);
}
