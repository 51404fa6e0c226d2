/* Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback), which no registry here serves. */
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
