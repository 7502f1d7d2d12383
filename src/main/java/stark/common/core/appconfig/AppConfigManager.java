package stark.common.core.appconfig;

import android.app.Activity;
import android.content.ContextWrapper;

import stark.common.basic.utils.AESUtil;
import stark.common.basic.utils.AppUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Holds the fetched remote config; every getter falls back to a fixed default while appConfig is
 * null.
 */
public final class AppConfigManager {
    public AppConfigService appConfigService;
    public AppConfigManager$AppConfig appConfig;
    public ADBaseSplashActivity splashActivity;
    public boolean fetching;
    public String encryptedConfig;

    public static AppConfigManager getInstance() {
        return AppConfigManager$AppConfigManagerHolder.getInstance();
    }

    public String getWebUrl() {
        String web = "";
        if (appConfig != null) {
            web = appConfig.web;
        }
        return web;
    }

    /**
     * Until config arrives this reports true and starts a fetch, so callers see review behaviour
     * by default.
     */
    public boolean isReviewVersion(ContextWrapper context) {
        // Defaults to review mode when there is no config.
        boolean isReview = true;
        if (appConfig != null) {
            isReview = appConfig.review_ver == AppUtil.getVersionCode(context);
        } else {
            fetchConfig();
        }
        return isReview;
    }

    public int getAdType() {
        // Ad type 1 is used until config is loaded.
        int act = 1;
        if (appConfig != null) {
            act = appConfig.ad_type;
        }
        return act;
    }

    public AppConfigManager$ADConfig getAdConfig() {
        AppConfigManager$ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.adConfig;
        }
        return adConfig;
    }

    public AppConfigManager$ADConfig getGmConfig() {
        AppConfigManager$ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.gmConfig;
        }
        return adConfig;
    }

    public AppConfigManager$ADConfig getHwConfig() {
        AppConfigManager$ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.hwConfig;
        }
        return adConfig;
    }

    public AppConfigManager$ADConfig getKsConfig() {
        AppConfigManager$ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.ksConfig;
        }
        return adConfig;
    }

    /**
     * Returns a fresh default object rather than null when config or advanced is missing.
     */
    public AppConfigManager$AFTConfig getAFTConfig(int type) {
        AppConfigManager$AFTConfig aftConfig = new AppConfigManager$AFTConfig();
        if (appConfig != null && appConfig.advanced != null) {
            aftConfig = appConfig.advanced.getAFTConfig(type);
        }
        return aftConfig;
    }

    public AppConfigManager$CFMConfig getDialogConfig() {
        AppConfigManager$CFMConfig config = new AppConfigManager$CFMConfig();
        if (appConfig != null && appConfig.advanced != null) {
            config = appConfig.advanced.getDialogConfig();
        }
        return config;
    }

    public AppConfigManager$CFMTextConfig getDialogTextConfig() {
        AppConfigManager$CFMTextConfig config = new AppConfigManager$CFMTextConfig();
        if (appConfig != null && appConfig.advanced != null) {
            config = appConfig.advanced.getDialogTextConfig();
        }
        return config;
    }

    /**
     * Unlike the dialog getters, this returns null without config.
     */
    public AppConfigManager$PageFFTConfig getPageConfig(int type) {
        AppConfigManager$PageFFTConfig config = null;
        if (appConfig != null && appConfig.advanced != null) {
            config = appConfig.advanced.getPageConfig(type);
        }
        return config;
    }

    public boolean isDownloadPopupEnabled() {
        return appConfig != null && appConfig.download_popup == 1;
    }

    public boolean isSplashAdClickable() {
        boolean clickable = true;
        if (appConfig != null) {
            clickable = appConfig.splash_ad_click == 1;
        }
        return clickable;
    }

    public boolean isAd1Enabled() {
        return appConfig != null && appConfig.ad1 == 1;
    }

    public int getVipAdType() {
        // VIP ad type defaults to 3 without config.
        int act = 3;
        if (appConfig != null) {
            act = appConfig.vip_ad;
        }
        return act;
    }

    /**
     * With config already present this only notifies the splash activity; otherwise it starts one
     * request at a time.
     */
    public void fetchConfig() {
        if (appConfig != null) {
            AppConfigManager$OnAppConfigCallback callback = splashActivity;
            if (callback != null) {
                callback.onAppConfig(true);
            }
        } else {
            // The fetching flag stops duplicate requests while one is in flight.
            if (fetching) {
                return;
            }

            fetching = true;
            // encryptedConfig must be set by encryptParams first, or the request carries null.
            appConfigService.appConfig(encryptedConfig).enqueue(new AppConfigCallback(this));
        }
    }

    public void fetchAppPromo(Activity activity) {
        appConfigService.appPromoConfig(encryptedConfig).enqueue(new AppPromoCallback(this, activity));
    }

    /**
     * Encrypts once and caches; later calls return the first result even with other arguments.
     */
    public String encryptParams(String channel, String androidId) {
        if (this.encryptedConfig == null) {
            this.encryptedConfig = AESUtil.encrypt(channel + ',' + androidId);
        }
        return this.encryptedConfig;
    }

}
