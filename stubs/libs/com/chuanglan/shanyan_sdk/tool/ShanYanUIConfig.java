/*
 * Stand-in for the ShanYan SDK's auth-page look (ShanYanUIConfig and its Builder). The stand-in shows no auth page
 * (see OneKeyLoginManager), so the builder only takes the settings the app makes.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShanYanUIConfig {
    public static class Builder {
        public Builder setNavColor(int c) { return this; }
        public Builder setNavText(String s) { return this; }
        public Builder setNavTextColor(int c) { return this; }
        public Builder setNavTextSize(int s) { return this; }
        public Builder setNavTextBold(boolean b) { return this; }
        public Builder setNavReturnBtnOffsetX(int x) { return this; }
        public Builder setAuthNavTransparent(boolean b) { return this; }
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogoWidth(int w) { return this; }
        public Builder setLogoHeight(int h) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setNumberSize(int s) { return this; }
        public Builder setNumberBold(boolean b) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnWidth(int w) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setSloganHidden(boolean b) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setCheckBoxWH(int w, int h) { return this; }
        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setPrivacyTextSize(int s) { return this; }
        public Builder setPrivacyCustomToastText(String s) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean b) { return this; }
        public Builder addCustomView(View view, boolean finish, boolean landscape, ShanYanCustomInterface click) { return this; }
        public Builder setRelativeCustomView(View view, boolean finish, int l, int t, int r, int b, ShanYanCustomInterface click) { return this; }
        /**
         * The config built here keeps none of the settings that were passed to this builder.
         */
        public ShanYanUIConfig build() { return new ShanYanUIConfig(); }
    }
}
