// Stand-in for the premium helper's configuration keys: each key's name is in field a.
package g6;

public final class b_2 {
    public static final b_2 k = new b_2("main_sku");
    public static final b_2 l = new b_2("onetime_sku");
    public static final b_2 m = new b_2("onetime_strikethrough_sku");
    public static final b_2 n = new b_2("banner_ad_id");
    public static final b_2 o = new b_2("interstitial_ad_id");
    public static final b_2 p = new b_2("native_ad_id");
    public static final b_2 q = new b_2("rewarded_ad_id");
    public static final b_2 r = new b_2("exit_banner_ad_id");
    public static final b_2 s = new b_2("exit_native_ad_id");
    public static final b_2 w = new b_2("rate_dialog_mode");
    public static final b_2 y = new b_2("terms_url");
    public static final b_2 z = new b_2("privacy_url");
    public static final b_2 C = new b_2("rate_dialog_on_back");
    // Amounts and the time-unit keys they pair with: D with E, G with H.
    public static final b_2 D = new b_2("d_amount");
    public static final b_2 E = new b_2("d_time_unit");
    public static final b_2 G = new b_2("g_amount");
    public static final b_2 H = new b_2("g_time_unit");
    public static final b_2 W = new b_2("ads_provider");
    public static final b_2 Y = new b_2("applovin_mrec_id");

    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    /** Time units for the amount keys. */
    public enum b_3 {
        SESSION
    }
}
