/*
 * Shared string constants for the upgrade package, each value equal to its own name.
 */
package upgrade;

public interface UpgradeConstants {
    String LAST_HINT_X_KEY = "LAST_HINT_X_KEY";
    String FRONT_DOWNLOAD = "FRONT_DOWNLOAD";
    String SILENT_DOWNLOAD = "SILENT_DOWNLOAD";
}
