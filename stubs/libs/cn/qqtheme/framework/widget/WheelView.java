// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework:WheelPicker), written from this app's calls.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;

/** The 1.x wheel: the 4.x wheel stand-in plus the divider style. */
public class WheelView extends com.github.gzuliyujiang.wheelview.widget.WheelView {
    /** Colour and alpha (0..255) of the lines around the selected row. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;

        public DividerConfig setColor(int color) { this.color = color; return this; }
        public DividerConfig setAlpha(int alpha) { this.alpha = alpha; return this; }
        public int getColor() { return color; }
        public int getAlpha() { return alpha; }
    }

    public WheelView(Context context) {
        super(context);
    }

    public void setDividerConfig(DividerConfig config) {
        int c = config.getColor();
        setIndicatorColor(Color.argb(config.getAlpha(), Color.red(c), Color.green(c), Color.blue(c)));
    }
}
