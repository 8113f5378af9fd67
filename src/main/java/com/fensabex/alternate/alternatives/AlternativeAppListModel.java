/*
 * Supplies a fixed list of replacement apps for each app category, as AlternativeApp objects for a
 * list screen. Each category is a String array field holding name/package pairs.
 * getAlternativeAppList maps a category key through a switch to one of these arrays and walks it
 * two entries at a time to build the result. The class keeps no state beyond these arrays, so
 * calls can come in any order, and each call returns a new list. As a ViewModel it lives in its
 * owner's lifecycle scope, and the arrays are instance fields created with each instance.
 */
package com.fensabex.alternate.alternatives;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.fensabex.alternate.pojo.AlternativeApp;

import java.util.ArrayList;

/**
 * Every category array is read positionally: a display name at each even index, followed by its
 * package name at the next odd index. Keeping that alternation is what lets getAlternativeAppList
 * pair them, and a trailing name with no package after it is dropped without any error.
 */
public class AlternativeAppListModel extends ViewModel {

    /**
     * Display names are used exactly as written, including trailing spaces like those on the last
     * two names here, because they go straight to the row's TextView without trimming.
     */
    String[] BrowserAlternate =
            {"Jio Browser", "com.jio.web",
            "Bharat Browser", "com.bharat.browser",
            "Epic Browser - ", "com.epic.browser",
                    "Google Chrome - ", "com.android.chrome"};

    /**
     * Also serves as the fallback list: the switch's default branch returns these five pairs for
     * any key it does not match, including misspelled keys or keys in a different letter case.
     */
    String[] VideoCallAlternate =
            {"Jiomeet", "com.jio.rilconferences",
             "SAY NAMASTE", "com.inscripts.namaste",
            "Microsoft Teams", "com.microsoft.teams",
            "Google Duo", "com.google.android.apps.tachyon",
            "Skype", "com.skype.raider"};

    /**
     * Selected by the key "Scanner", not by a key matching the field name, so renaming a caller's
     * key means changing the case label, not this field.
     */
    String[] DocScannerAlternate =
            {"Kaagazscanner", "kaagaz.scanner.docs.pdf",
             "Doc Scanner : Phone PDF Creator ", "net.doc.scanner",
             "Document Scanner : PDF Creator ", "com.cv.docscanner",
             "Microsoft Office Lens : PDF Scanner ", "com.microsoft.office.officelens",
                    "Adobe Scan : PDF Scanner ", "com.adobe.psmobile"};

    /**
     * Selected by the key "BeautyApp"; its fourteen strings form seven pairs, so the returned list
     * has seven entries.
     */
    String[] PhotoEditorAlternate =
            {"Indianselfiecamera", "com.appbreakers.selfiecamera",
             "B612 : Beauty & Filter Camera ", "com.linecorp.b612.android",
            "Snapseed ", "com.niksoftware.snapseed",
            "Light Room ", "com.adobe.lrmobile" ,
                    "PicsArt ", "com.picsart.studio",
                    "LightX Photo Editor & Photo Effects ", "com.lightx",
                    "Adobe Photoshop Express : Photo Editor ", "com.adobe.psmobile"};

    /**
     * Four pairs selected by "Ecommerce"; the returned rows keep the order written here, since the
     * loop walks the array from index 0 upward.
     */
    String[] EcommerceAlternate =
            {"myntra", "com.myntra.android",
             "Flipkart", "com.flipkart.android",
             "Snapdeal", "com.snapdeal.main",
             "ajio", "com.ril.ajio"};

    /**
     * A single pair like this yields a one-element list, which is the smallest list the logging
     * step in getAlternativeAppList can handle, because it reads index 0.
     */
    String[] TranslationAlternate =
            {"Googletranslate", "com.google.android.apps.translate"};

    String[] VideoEditorAlternate =
            {"inshot", "com.camerasideas.instashot",
             "youcut", "com.camerasideas.trimmer"};

    String[] RecorderAlternate =
            {"Screen recorder", "com.kimcy929.screenrecorder",
             "AZ Screen Recorder", "com.hecorat.screenrecorder.free"};

    String[] MailAlternate =
            {"outlook", "com.microsoft.office.outlook",
             "gmail", "com.google.android.gm"};

    String[] AntiVirusAlternate =
            {"k7totalsecurity", "com.k7computing.android.security"};

    String[] CleanerAlternate =
            {"Phone Cleaner", "phone.cleaner.speed.booster.cache.clean.android.master",
            "Super Clean", "com.mobikeeper.global"};

    String[] AccountAlternate =
            {"2Accounts - Dual Space", "com.excelliance.multiaccount",
             "Parallel Accounts", "com.in.parallel.accounts"};

    String[] DataTransferAlternate =
            {"shareall", "com.pnd.shareall",
             "Zshare", "com.zshare.india"};

    /**
     * Two pairs; display names here are lower case, and the row shows them in that form because
     * nothing in the model or adapter changes their case.
     */
    String[] MusicAlternate =
            {"jiosaavn", "com.jio.media.jiobeats",
             "gaana", "com.gaana"};

    String[] NewsAlternate =
            {"inshorts", "com.nis.app",
             "dailyhunt", "com.eterno"};

    String[] BatterySaverAlternate =
            {"Battery Saver & Charge Optimizer - Flip & Save", "com.tappx.flipnsave.battery",
             "Battery Time Saver & Optimizer", "com.mastudio.batterysaver.batterybooster.optimizer"};

    String[] VideoPlayerAlternate =
            {"cnXplayer", "com.pathwin.cnxplayer"};

    String[] MapAlternate =
            {"mapmyindiamove","com.mmi.maps"};

    /**
     * Twenty-four strings, so twelve pairs and twelve rows, the longest list the switch can
     * select. Some names carry a leading or trailing space, which appears as-is in the row.
     */
    String[] OnlineStrategyGameAlternate =
            {"ludoking", "com.ludo.king",
             "helloplay", "com.helloplay",
             "ScarFall : The Royal Combat ", "com.phoenix.scarfall.free.fps.tps.battle.royale.combat.survival.shooting.battleground.war",
             "Swag Shooter : Online & Offline Battle Royale Game ", "com.swag.shooter.online.offline.free.fps.survival.shooting.battleground.war.gun.game",
             " Retract : Battle Royale ", "com.hoodoogames.retract",
             "Battle Royale : FPS Shooter ", "com.fpsshooter.battleroyale",
             "Bullet Force ", "com.blayzegames.iosfps",
             "Forward Assault ", "com.blayzegames.newfps",
             "Underground 2077 : ZOMBIE SHOOTER ", "com.gdcompany.metro2077",
             "Combat Assault : SHOOTER ", "com.polyplayinc.combatassault",
             "FightNight Battle Royale : FPS SHOOTER ", "com.action.battleroyale",
             "Gods Of Boom : Online PvP Action ", "com.gameinsight.gobandroid" };

    String[] CommunityAppAlternate =
            {"Telegram", "org.telegram.messenger",
             "whatsApp", "com.whatsapp"};

    /**
     * The same package name can appear under more than one category, as with the second package
     * here and in SocialMediaAlternate. Each call still builds its own separate AlternativeApp
     * objects for whichever category was chosen.
     */
    String[] MessengerAlternate =
            {"hikemessenger", "com.hike.chat.stickers",
             "quackquack", "com.quackquack"};

    String[] SocialMediaAlternate =
            {"Quackquack", "com.quackquack",
             "Facebook", "com.facebook.katana"};

    String[] BloggingAlternate =
            {"Twitter", "com.twitter.android",
             "Word Press", "org.wordpress.android",
             "Blogger", "com.google.android.apps.blogger"};

    String[] SyncAlternate =
            {"Google Contacts", "com.google.android.contacts"};

    /**
     * Selected by the key "ShortVideoApp", which does not follow the field's name the way most
     * other keys do.
     */
    String[] ShortVideoAlternate =
            {"Chingari", "io.chingari.app",
             "sharechat", "in.mohalla.sharechat",
             "roposo", "com.roposo.android"};

    String[] ExplorerAlternate =
            {"Amaze File Manager", "com.amaze.filemanager",
             "File Manager", "file.manager.simple"};

    String[] AppLockAlternate =
            {"Applockfingetprint", "com.sp.protector.free"};

    String[] LauncherAlternate =
            {"Microsoft Launcher", "com.microsoft.launcher",
             "Nova Launcher", "com.teslacoilsw.launcher"};

    String[] EncryptionAlternate =
            {"AppLock", "com.domobile.applockwatcher"};

    String[] OfficeAlternate =
            {"Microsoft Office : Document, Word Excel & More", "com.microsoft.office.officehubrow",
             " Microsoft Word : Write, Edit & Share", "com.microsoft.office.word",
             "Collabora Office : OpenDocument, Word, Excel & More","com.collabora.libreoffice",
             "Google Docs ", "com.google.android.apps.docs.editors.docs"};


    String[] SurvivalGameAlternate =
            {"ScarFall : The Royal Combat ", "com.phoenix.scarfall.free.fps.tps.battle.royale.combat.survival.shooting.battleground.war",
             "Swag Shooter : Online & Offline Battle Royale Game ", "com.swag.shooter.online.offline.free.fps.survival.shooting.battleground.war.gun.game",
             " Retract : Battle Royale  ", "com.hoodoogames.retract",
             "Battle Royale : FPS Shooter ", "com.fpsshooter.battleroyale",
             "Bullet Force  ", "com.blayzegames.iosfps",
             "Forward Assault      ", "com.blayzegames.newfps",
             "Underground 2077 : ZOMBIE SHOOTER ", "com.gdcompany.metro2077",
             "Combat Assault : SHOOTER ", "com.polyplayinc.combatassault",
             "FightNight Battle Royale : FPS SHOOTER ", "com.action.battleroyale",
             "Gods Of Boom : Online PvP Action ", "com.gameinsight.gobandroid" };

    String[] DictionaryAlternate =
            {"English Hindi Dictionary", "HinKhoj.Dictionary",
             "SHABDKOSH Dictionary", "com.shabdkosh.android",
             "Dictionary.com : Find Definitions For English Words  ", "com.dictionary" ,
             "Oxford Dictionary Of English : Free ","com.mobisystems.msdict.embedded.wireless.oxford.dictionaryofenglish"};

    String[] KeyboardAlternate =
            {"Bobble Indic Keyboard ", "com.touchtalent.bobbleapp",
            "Desh Keyboard", "com.clusterdev.hindikeyboard",
            "Lipikaar Hindi Keyboard ", "com.lipikaar.android.keyboard.hindi",
                    "Google Indic Keyboard ", "com.google.android.apps.inputmethod.hindi",
                        "Fleksy : Fast Keyboard ", "com.syntellia.fleksy.keyboard",
                        "Ginger Keyboard ", "com.syntellia.fleksy.keyboard",
                        "Microsoft Swift Key Keyboard ", "com.touchtype.swiftkey"};

    String[] StoryAlternate =
            {"Pratilipi", "com.pratilipi.mobile.android",
                    "Free Audio Stories, Books, Podcasts ", "com.pratilipi.android.pratilipifm."};

    String[] SecurityAlternate =
            {"Jio Security", "com.reliancejio.mobilesecurity",
             "Avast Antivirus", "com.avast.android.mobilesecurity",
             "AVG Antivirus 2020 for Android Security Free", "com.antivirus",
                      "Norton Mobile Security ", "com.symantec.mobilesecurity",
                        "ESET Mobile Security & Antivirus ", "com.eset.ems2.gp"};

    String[] VideoEditingAlternate =
            {"Video Editor Free Trim Music", "com.appzcloud.videoeditor",
             "KineMaster", "com.nexstreaming.app.kinemasterfree",
            "PowerDirector", "com.cyberlink.powerdirector.DRA140225_01",
            "FilmoraGo", "com.wondershare.filmorago",
                    "Magisto", "com.magisto",
                    "Quik                                                ", "com.stupeflix.replay",
            ",O) APP CLONER / DUAL SPACE", "Clone App      " ,"com.cloneapp.parallelspace.dualspace"
            ,"DO Multiple Accounts                    " ,"do.multiple.cloner"
            , "Multi Parallel" ,"multi.parallel.dualspace.cloner"
            , "Super Clone" , "com.polestar.super.clone"
    };

    String[] PhotoAnimatorAlternate =
            {"Enlight Pixaloop", "com.lightricks.pixaloop",
             "StoryZ Photo Video Maker & Loop Video Animation", "com.lightx.storyz",
             "Zoetropic", "br.com.zoetropic.free"
             };

    /**
     * Returns the pairs for appType as a new list in array order. For example, "Mail" selects
     * MailAlternate, whose four strings give two entries: the first is built from indexes 0 and 1,
     * the second from indexes 2 and 3. A null appType throws NullPointerException from the String
     * switch before any list is built.
     */
    public ArrayList<AlternativeApp> getAlternativeAppList(String appType){

        String[] arrayAlternate;
        // Logs the requested key under the tag "Replace", which helps tell apart a key that really
        // matched from one that fell through to the default list.
        Log.i("Replace", "apptype:"+appType);
            // Matching is exact and case-sensitive on the whole string, so each label must equal
            // what callers pass, character for character.
            switch (appType) {
                case "Browser":
                    arrayAlternate = BrowserAlternate;
                    break;
                case "VideoCall":
                    arrayAlternate = VideoCallAlternate;
                    break;
                case "Scanner":
                    arrayAlternate = DocScannerAlternate;
                    break;
                case "BeautyApp":
                    arrayAlternate = PhotoEditorAlternate;
                    break;
                case "Ecommerce":
                    arrayAlternate = EcommerceAlternate;
                    break;
                case "Translation":
                    arrayAlternate = TranslationAlternate;
                    break;
                case "VideoEditor":
                    arrayAlternate = VideoEditorAlternate;
                    break;
                case "Recorder":
                    arrayAlternate = RecorderAlternate;
                    break;
                case "Mail":
                    arrayAlternate = MailAlternate;
                    break;
                case "AntiVirus":
                    arrayAlternate = AntiVirusAlternate;
                    break;
                case "Cleaner":
                    arrayAlternate = CleanerAlternate;
                    break;
                case "Account":
                    arrayAlternate = AccountAlternate;
                    break;
                case "DataTransfer":
                    arrayAlternate = DataTransferAlternate;
                    break;
                case "Music":
                    arrayAlternate = MusicAlternate;
                    break;
                case "News":
                    arrayAlternate = NewsAlternate;
                    break;
                case "BatterySaver":
                    arrayAlternate = BatterySaverAlternate;
                    break;
                case "VideoPlayer":
                    arrayAlternate = VideoPlayerAlternate;
                    break;
                case "Map":
                    arrayAlternate = MapAlternate;
                    break;
                case "OnlineStrategyGame":
                    arrayAlternate = OnlineStrategyGameAlternate;
                    break;
                case "CommunityApp":
                    arrayAlternate = CommunityAppAlternate;
                    break;
                case "Messenger":
                    arrayAlternate = MessengerAlternate;
                    break;
                case "SocialMedia":
                    arrayAlternate = SocialMediaAlternate;
                    break;
                case "Blogging":
                    arrayAlternate = BloggingAlternate;
                    break;
                case "Sync":
                    arrayAlternate = SyncAlternate;
                    break;
                case "Explorer":
                    arrayAlternate = ExplorerAlternate;
                    break;
                case "ShortVideoApp":
                    arrayAlternate = ShortVideoAlternate;
                    break;
                case "Launcher":
                    arrayAlternate = LauncherAlternate;
                    break;
                case "AppLock":
                    arrayAlternate = AppLockAlternate;
                    break;
                case "Encryption":
                    arrayAlternate = EncryptionAlternate;
                    break;
                // Any unmatched key lands here and quietly returns the VideoCall pairs rather than
                // an empty list or an error, so callers always get a non-empty list back.
                default:
                    arrayAlternate = VideoCallAlternate;
                    break;
            }

        // Entries alternate between app name (even index) and package name (odd index)
        ArrayList<AlternativeApp> alternativeApps = new ArrayList<>();
        // appname holds the name read at an even index until the next odd index uses it. Clearing
        // it to an empty string after each add keeps a name from being reused for a later package.
        String appname = "";
        // Runs over every index. For an array of length n, exactly n/2 entries are added using
        // integer division, so an odd length loses only its last name.
        for(int i=0; i<arrayAlternate.length; i++){
            // Even indexes only record the name; no entry is created until the matching package
            // name arrives at the next odd index.
            if ( i % 2 == 0){
                appname = arrayAlternate[i] ;

            }else{
                // Pairs the name kept from the previous even index with the package name at this
                // odd index, producing one entry.
                alternativeApps.add( new AlternativeApp(appname, arrayAlternate[i]));
                appname = "";
             }
        }
        // get(0) throws IndexOutOfBoundsException on an empty list, which happens if the selected
        // array has fewer than two strings. Every array the switch can select holds at least one
        // full pair.
        Log.i("Replace", "apps "+alternativeApps.get(0).getAppName());
        // The list is built fresh on each call, so the caller may modify it without affecting
        // later calls or the arrays.
        return alternativeApps;
    }


}
