/*
 * Holds state that the app's screens share in one lifecycle-aware ViewModel: which screen is
 * active, a list of package names, the package picked for the alternatives screen, and the package
 * whose removal is in progress. The first three are LiveData, so screens that observe them are
 * notified on each setValue. The last is a plain field that is read on demand. init must run
 * before any other instance method, because the LiveData fields are created only there. Two static
 * parallel arrays pair app display names with category names, and AlternativeAppListFragment looks
 * a category up by index.
 */
package com.fensabex.alternate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class MainViewModel extends ViewModel {
    /**
     * Values stored in activeFragment to say which screen is shown; init starts it at
     * HOME_FRAGMENT.
     */
    public static final int HOME_FRAGMENT = 0x1;
    public static final int SCANNING_FRAGMENT = 0x2;
    public static final int LISTING_FRAGMENT = 0x3;
    public static final int ALTERNATIVE_FRAGMENT = 0x4;
    public static final int INFO_FRAGMENT = 0x5;

    /**
     * Holds the list published by setVulnerableApps; after init it starts as an empty list rather
     * than having no value.
     */
    private MutableLiveData<ArrayList<String>> vulnerableApps;

    /**
     * Package-private and not LiveData, so setting it notifies no one and readers must poll it
     * through getDeletionProgressApp.
     */
    String deletionProgressApp;

    // shared data to track active fragment
    private MutableLiveData<Integer> activeFragment;

    /**
     * Created with no value, so its observers are not called until the first
     * setVulnerableAppPackageName.
     */
    private MutableLiveData<String> activeVulnerablePackageName;
    /**
     * Must run before any getter or setter, since every LiveData field is only created here.
     */
    public void init() {
        activeFragment = new MutableLiveData<>();
        activeFragment.setValue(HOME_FRAGMENT);
        vulnerableApps = new MutableLiveData<>();
        activeVulnerablePackageName = new MutableLiveData<String>();
        vulnerableApps.setValue(new ArrayList<String>());




    }

    public void setActiveFragment(int activeFragment ) {
        // Boxes the int and notifies active observers; LiveData.setValue has to be called on the
        // main thread.
        this.activeFragment.setValue(activeFragment);
    }

    public LiveData<Integer> getActiveFragment() {
        return activeFragment;
    }

    public void setVulnerableApps(ArrayList<String> vulnerableApps) {
        // Stores a copy, so later changes to the caller's list do not alter the published value
        // behind observers' backs.
        this.vulnerableApps.setValue(new ArrayList<String>(vulnerableApps));
    }

    public LiveData<ArrayList<String>> getVulnerableApps() {
        return vulnerableApps;
    }

    public void setVulnerableAppPackageName(String name) {
        activeVulnerablePackageName.setValue(name);
    }

    public LiveData<String> getActiveVulnerableAppPackageName() {
        return activeVulnerablePackageName;
    }




    /**
     * Compared after lowercasing and trimming by AlternativeAppListFragment.findType; entry i
     * pairs with bannedappsType[i].
     */
    public static String[] bannedapps = {"TikTok",
                    "Shareit",
                    "Kwai",
                    "UC Browser",
                    "Baidu map",
                    "Shein",
                    "Clash of Kings",
                    "DU battery saver",
                    "Helo",
                    "Likee",
                    "YouCam makeup",
                    "Mi Community",
                    "CM Browers",
                    "Virus Cleaner",
                    "APUS Browser",
                    "ROMWE",
                    "Club Factory",
                    "Newsdog",
                    "Beutry Plus",
                    "WeChat",
                    "UC News",
                    "QQ Mail",
                    "Weibo",
                    "Xender",
                    "QQ Music",
                    "QQ Newsfeed",
                    "Bigo Live",
                    "SelfieCity",
                    "Mail Master",
                    "Parallel Space",
                    "Mi Video Call - Xiaomi",
                    "WeSync",
                    "ES File Explorer",
                    "Viva Video - QU Video Inc",
                    "Meitu",
                    "Vigo Video",
                    "New Video Status",
                    "DU Recorder",
                    "Vault- Hide",
                    "Cache Cleaner DU App studio",
                    "DU Cleaner",
                    "DU Browser",
                    "Hago Play With New Friends",
                    "Cam Scanner",
                    "Clean Master - Cheetah Mobile",
                    "Wonder Camera",
                    "Photo Wonder",
                    "QQ Player",
                    "We Meet",
                    "Sweet Selfie",
                    "Baidu Translate",
                    "Vmate",
                    "QQ International",
                    "QQ Security Center",
                    "QQ Launcher",
                    "U Video",
                    "V fly Status Video",
                    "Mobile Legends",
                    "DU Privacy",
            };

    /**
     * Category of the bannedapps entry at the same index; both arrays must keep the same length
     * and order, or findType returns the wrong category or indexes past the end.
     */
    public static String[] bannedappsType = {
            "ShortVideoApp",
            "DataTransfer",
            "ShortVideoApp",
            "Browser",
            "Map",
            "Ecommerce",
            "OnlineStrategyGame",
            "BatterySaver",
            "ShortVideoApp",
            "ShortVideoApp",
            "BeautyApp",
            "CommunityApp",
            "Browser",
            "AntiVirus",
            "Browser",
            "Ecommerce",
            "Ecommerce",
            "News",
            "BeautyApp",
            "Messenger",
            "News",
            "Mail",
            "Blogging",
            "DataTransfer",
            "Music",
            "News",
            "ShortVideoApp",
            "BeautyApp",
            "Mail",
            "Account",
            "VideoCall",
            "Sync",
            "Explorer",
            "VideoEditor",
            "BeautyApp",
            "ShortVideoApp",
            "VideoEditor",
            "Recorder",
            "AppLock",
            "Cleaner",
            "Cleaner",
            "Browser",
            "OnlineStrategyGame",
            "Scanner",
            "Cleaner",
            "BeautyApp",
            "BeautyApp",
            "VideoPlayer",
            "SocialMedia",
            "BeautyApp",
            "Translation",
            "ShortVideoApp",
            "VideoCall",
            "AntiVirus",
            "Launcher",
            "ShortVideoApp",
            "VideoEditor",
            "OnlineStrategyGame",
            "Encryption",
    };

    public void setDeletionProgressApp(String packageName) {
        deletionProgressApp = packageName;

    }


    public String getDeletionProgressApp(){
        return deletionProgressApp;
    }

    /**
     * Returns the shared static array itself, so changing an element changes it for every caller.
     */
    public String[] getBannedapps() {
        return bannedapps;
    }


    public String[] getBannedappsType() {
        return bannedappsType;
    }


}
