package stark.common.core.appconfig;

import android.app.Application;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;

/**
 * Makes the one AppConfigManager, with its service on the config server that the manifest's
 * APP_CONFIG_URL meta-data names.
 */
public final class AppConfigManager$AppConfigManagerHolder {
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
