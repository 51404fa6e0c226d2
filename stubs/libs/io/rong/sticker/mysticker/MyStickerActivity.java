/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.mysticker.MyStickerActivity), which no registry here serves: the sticker-settings screen; there is no sticker store here, so it only says so. */
package io.rong.sticker.mysticker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MyStickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(io.rong.imkit.R.string.rc_sticker_none);
        setContentView(text);
    }
}
