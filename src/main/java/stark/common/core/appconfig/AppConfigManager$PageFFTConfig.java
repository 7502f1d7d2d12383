package stark.common.core.appconfig;

/**
 * Settings of one page type; the app reads none of them.
 */
public class AppConfigManager$PageFFTConfig {
}
