/* Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.extension.component.emoticon.IEmoticonSettingClickListener), which no registry here serves. */
package io.rong.imkit.conversation.extension.component.emoticon;

import android.view.View;

public interface IEmoticonSettingClickListener {
    void onSettingClick(View view);
}
