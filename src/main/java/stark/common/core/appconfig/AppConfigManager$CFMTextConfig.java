package stark.common.core.appconfig;

/**
 * Texts of the confirm dialog; the app reads none of them, a new one is the default.
 */
public class AppConfigManager$CFMTextConfig {
}
