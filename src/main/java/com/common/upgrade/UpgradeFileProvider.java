package com.common.upgrade;

import androidx.core.content.FileProvider;

/**
 * The provider of "<package>.fileProvider" through which VersionUpdateHelper hands a downloaded package to the installer;
 * its own class, so that it sits in the manifest beside the app's other FileProvider.
 */
public class UpgradeFileProvider extends FileProvider {
}
