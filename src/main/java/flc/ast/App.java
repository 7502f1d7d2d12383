package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;

import stark.common.core.appconfig.AppConfigManager;

/**
 * The application: readies the utility library the screens use.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This comes first because DeviceUtils reads the Android ID through the context that
        // Utils.init stores.
        Utils.init(this);
        // As a splash screen would: the remote config is fetched once at start.
        AppConfigManager.getInstance().encryptParams("official", DeviceUtils.getAndroidID());
        AppConfigManager.getInstance().fetchConfig();
    }
}
