/*
 * Reads the switch from a JVM system property on every call, so a change to the property counts at
 * the next check. Any value other than "true", ignoring case, gives false.
 */
package config

/**
 * Feature switches. Saving a remove-background result asks for a download tier unless the
 * system property ixvelio.select_download_tier is "false".
 */
class FeatureConfig {
    companion object {
        @JvmStatic
        fun shouldSelectDownloadTier(): Boolean =
            System.getProperty("ixvelio.select_download_tier", "true").toBoolean()
    }
}
