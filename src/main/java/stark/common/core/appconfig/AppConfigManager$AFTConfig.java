package stark.common.core.appconfig;

/**
 * Settings of one advanced feature type; the app reads none of them, a new one is the default.
 */
public class AppConfigManager$AFTConfig {
}
