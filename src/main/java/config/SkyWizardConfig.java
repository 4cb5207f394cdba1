/*
 * Each call reads the JVM system property again. Boolean.parseBoolean gives true only for "true"
 * in any letter case, and false when the property is unset or holds anything else.
 */
package config;

/**
 * Remote settings of the sky wizard. The system property sky_wizard.download_options (default
 * false) stands for the remote value.
 */
public final class SkyWizardConfig {
    private SkyWizardConfig() {
    }

    public static boolean shouldShowDownloadOptions() {
        return Boolean.parseBoolean(System.getProperty("sky_wizard.download_options", "false"));
    }
}
