/*
 * Adds no behaviour to Toolbar; the two constructors cover creation in code and inflation from
 * XML, where the attributes are passed on.
 */
package com.vallaren.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The app's title bar view (login screens): an AppCompat Toolbar. */
public class QToolbar extends Toolbar {
    public QToolbar(Context context) {
        super(context);
    }

    public QToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
