package stark.common.core.appconfig;

/**
 * The remote config. Field names match the server JSON keys.
 */
public class AppConfigManager$AppConfig {
    // Url of the video list API.
    public String web;
    // Version code that is under review.
    public int review_ver;
    public int ad_type;
    public int vip_ad;
    public int download_popup;
    public int splash_ad_click;
    public int ad1;
    public AppConfigManager$ADConfig adConfig;
    public AppConfigManager$ADConfig gmConfig;
    public AppConfigManager$ADConfig hwConfig;
    public AppConfigManager$ADConfig ksConfig;
    public AppConfigManager$AdvancedConfig advanced;
}
