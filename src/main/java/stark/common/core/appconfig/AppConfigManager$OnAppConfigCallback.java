package stark.common.core.appconfig;

/**
 * Told when a config request ends; success is whether config is there.
 */
public interface AppConfigManager$OnAppConfigCallback {
    void onAppConfig(boolean success);
}
