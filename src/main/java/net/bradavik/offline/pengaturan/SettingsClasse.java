package net.bradavik.offline.pengaturan;

/**
 * App-wide settings: layout direction and the drawer's links.
 */
public class SettingsClasse {
    public static boolean supportRTL = false;
    public static String more_apps_link = "https://play.google.com/store/apps/dev?id=0000000000000000000";
    public static String privacy_policy_url = "https://bradavik.net/privacy";
    public static String contactMail = "kontak@bradavik.net";
}
