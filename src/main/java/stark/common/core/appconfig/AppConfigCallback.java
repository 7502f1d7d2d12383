package stark.common.core.appconfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stark.common.basic.utils.LogUtil;

/**
 * Ends a config request: keeps the config the server sent, ends fetching and tells the splash
 * screen, if one waits, whether config is there.
 */
public final class AppConfigCallback implements Callback<AppConfigManager.AppConfig> {
    /**
     * Both outcomes end in done(), so fetching is cleared even when the request fails.
     */
    public final AppConfigManager manager;

    public AppConfigCallback(AppConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<AppConfigManager.AppConfig> call, Response<AppConfigManager.AppConfig> response) {
        // A refused request has no body and leaves the config unset.
        if (response.body() != null) {
            manager.appConfig = response.body();
        }
        done();
    }

    @Override
    public void onFailure(Call<AppConfigManager.AppConfig> call, Throwable t) {
        LogUtil.e("appConfig Error " + t);
        done();
    }

    private void done() {
        manager.fetching = false;
        // The callback is read once, so the null check and the call see the same object.
        AppConfigManager.OnAppConfigCallback callback = manager.splashActivity;
        if (callback != null) {
            // A failure leaves any earlier config in place, so the splash screen can still be told
            // true.
            callback.onAppConfig(manager.appConfig != null);
        }
    }
}
