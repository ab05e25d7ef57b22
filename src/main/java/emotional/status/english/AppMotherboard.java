/*
 * Holds static ad settings shared by every screen: the ad on/off switch, banner and interstitial
 * unit IDs, and the counter and threshold that pace interstitials.
 */
package emotional.status.english;

public class AppMotherboard {
    public static final String ADS_URL = "http://app-host.example/ads.php";
    public static boolean Ads_status = true;
    public static String Banner_fb = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String Interstitial_fb = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String Banner_admob = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String Interstitial_admob = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static int ads_count = 0;
    public static int ads_fire = 3;
}
