package stark.common.core.appconfig;

import java.util.Map;

/**
 * The advanced part of the remote config: feature and page settings by type, and the confirm
 * dialog's settings.
 */
public class AppConfigManager$AdvancedConfig {
    public Map<Integer, AppConfigManager$AFTConfig> aft;
    public Map<Integer, AppConfigManager$PageFFTConfig> page;
    public AppConfigManager$CFMConfig dialog;
    public AppConfigManager$CFMTextConfig dialogText;

    /**
     * A type without settings gets a new default object.
     */
    public AppConfigManager$AFTConfig getAFTConfig(int type) {
        AppConfigManager$AFTConfig config = aft == null ? null : aft.get(type);
        return config == null ? new AppConfigManager$AFTConfig() : config;
    }

    public AppConfigManager$CFMConfig getDialogConfig() {
        return dialog == null ? new AppConfigManager$CFMConfig() : dialog;
    }

    public AppConfigManager$CFMTextConfig getDialogTextConfig() {
        return dialogText == null ? new AppConfigManager$CFMTextConfig() : dialogText;
    }

    /**
     * Null for a type without settings.
     */
    public AppConfigManager$PageFFTConfig getPageConfig(int type) {
        return page == null ? null : page.get(type);
    }
}
