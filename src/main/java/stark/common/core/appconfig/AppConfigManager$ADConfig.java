package stark.common.core.appconfig;

/**
 * Ad settings of one ad network; the app reads none of them.
 */
public class AppConfigManager$ADConfig {
}
