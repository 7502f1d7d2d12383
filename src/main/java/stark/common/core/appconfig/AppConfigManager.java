package stark.common.core.appconfig;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.util.Map;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.utils.AESUtil;
import stark.common.basic.utils.AppUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Holds the fetched remote config; every getter falls back to a fixed default while appConfig is
 * null.
 */
public final class AppConfigManager {
    public AppConfigService appConfigService;
    public AppConfig appConfig;
    public ADBaseSplashActivity splashActivity;
    public boolean fetching;
    public String encryptedConfig;

    public static AppConfigManager getInstance() {
        return AppConfigManagerHolder.getInstance();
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

    public ADConfig getAdConfig() {
        ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.adConfig;
        }
        return adConfig;
    }

    public ADConfig getGmConfig() {
        ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.gmConfig;
        }
        return adConfig;
    }

    public ADConfig getHwConfig() {
        ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.hwConfig;
        }
        return adConfig;
    }

    public ADConfig getKsConfig() {
        ADConfig adConfig = null;
        if (appConfig != null) {
            adConfig = appConfig.ksConfig;
        }
        return adConfig;
    }

    /**
     * Returns a fresh default object rather than null when config or advanced is missing.
     */
    public AFTConfig getAFTConfig(int type) {
        AFTConfig aftConfig = new AFTConfig();
        if (appConfig != null && appConfig.advanced != null) {
            aftConfig = appConfig.advanced.getAFTConfig(type);
        }
        return aftConfig;
    }

    public CFMConfig getDialogConfig() {
        CFMConfig config = new CFMConfig();
        if (appConfig != null && appConfig.advanced != null) {
            config = appConfig.advanced.getDialogConfig();
        }
        return config;
    }

    public CFMTextConfig getDialogTextConfig() {
        CFMTextConfig config = new CFMTextConfig();
        if (appConfig != null && appConfig.advanced != null) {
            config = appConfig.advanced.getDialogTextConfig();
        }
        return config;
    }

    /**
     * Unlike the dialog getters, this returns null without config.
     */
    public PageFFTConfig getPageConfig(int type) {
        PageFFTConfig config = null;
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
            OnAppConfigCallback callback = splashActivity;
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

    /**
     * Makes the one AppConfigManager, with its service on the config server that the manifest's
     * APP_CONFIG_URL meta-data names.
     */
    public static final class AppConfigManagerHolder {
        public static AppConfigManager instance;

        public static synchronized AppConfigManager getInstance() {
            if (instance == null) {
                AppConfigManager manager = new AppConfigManager();
                manager.appConfigService = new BaseApi() {
                    @Override
                    public OkHttpClient setClient() {
                        return null;
                    }
                }.initRetrofit(configUrl()).create(AppConfigService.class);
                instance = manager;
            }
            return instance;
        }

        private static String configUrl() {
            Application app = Utils.getApp();
            try {
                return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getString("APP_CONFIG_URL");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The remote config. Field names match the server JSON keys.
     */
    public static class AppConfig {
        // Url of the video list API.
        public String web;
        // Version code that is under review.
        public int review_ver;
        public int ad_type;
        public int vip_ad;
        public int download_popup;
        public int splash_ad_click;
        public int ad1;
        public ADConfig adConfig;
        public ADConfig gmConfig;
        public ADConfig hwConfig;
        public ADConfig ksConfig;
        public AdvancedConfig advanced;
    }

    /**
     * Ad settings of one ad network; the app reads none of them.
     */
    public static class ADConfig {
    }

    /**
     * The advanced part of the remote config: feature and page settings by type, and the confirm
     * dialog's settings.
     */
    public static class AdvancedConfig {
        public Map<Integer, AFTConfig> aft;
        public Map<Integer, PageFFTConfig> page;
        public CFMConfig dialog;
        public CFMTextConfig dialogText;

        /**
         * A type without settings gets a new default object.
         */
        public AFTConfig getAFTConfig(int type) {
            AFTConfig config = aft == null ? null : aft.get(type);
            return config == null ? new AFTConfig() : config;
        }

        public CFMConfig getDialogConfig() {
            return dialog == null ? new CFMConfig() : dialog;
        }

        public CFMTextConfig getDialogTextConfig() {
            return dialogText == null ? new CFMTextConfig() : dialogText;
        }

        /**
         * Null for a type without settings.
         */
        public PageFFTConfig getPageConfig(int type) {
            return page == null ? null : page.get(type);
        }
    }

    /**
     * Settings of one advanced feature type; the app reads none of them, a new one is the default.
     */
    public static class AFTConfig {
    }

    /**
     * Settings of the confirm dialog; the app reads none of them, a new one is the default.
     */
    public static class CFMConfig {
    }

    /**
     * Texts of the confirm dialog; the app reads none of them, a new one is the default.
     */
    public static class CFMTextConfig {
    }

    /**
     * Settings of one page type; the app reads none of them.
     */
    public static class PageFFTConfig {
    }

    /**
     * Told when a config request ends; success is whether config is there.
     */
    public interface OnAppConfigCallback {
        void onAppConfig(boolean success);
    }
}
