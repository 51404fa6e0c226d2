/*
 * Lint-only set of allowed login type ints; SOURCE retention keeps it out of compiled classes.
 */
package com.renlatra.login.third;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        LoginType.WB, LoginType.WX, LoginType.QQ
})
@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {
    int WB = 5;
    int WX = 4;
    int QQ = 3;
}
