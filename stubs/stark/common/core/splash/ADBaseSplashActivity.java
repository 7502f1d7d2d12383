// Stand-in for the maker's core library (not served): the ad splash screen, which is not rebuilt.
package stark.common.core.splash;

import androidx.appcompat.app.AppCompatActivity;

import stark.common.core.appconfig.AppConfigManager;

public abstract class ADBaseSplashActivity extends AppCompatActivity implements AppConfigManager.OnAppConfigCallback {
}
