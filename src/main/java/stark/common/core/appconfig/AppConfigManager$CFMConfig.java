package stark.common.core.appconfig;

/**
 * Settings of the confirm dialog; the app reads none of them, a new one is the default.
 */
public class AppConfigManager$CFMConfig {
}
