package com.valrivel.assemadbase.wv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrivel.assemadbase.R;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.HandleUtil;
import com.valrivel.assemadbase.utils.MidasStatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebPageActivity extends AppCompatActivity implements WebViewListener {
    /**
     * URL taken from the EXTRA_URL extra; it is loaded by initData and compared by isSameUrl, and
     * stays null if the extra is missing.
     */
    String mUrl;
    private CoolIndicator mCoolIndicator;
    protected ImageView mLeftIv;
    protected TextView mTitleTv;
    protected RelativeLayout webBar;
    private static final String EXTRA_URL = "extra_url";
    private NxSpWebView mNxSpWebView;

    /**
     * NEW_TASK lets a non-activity context such as a service or the application launch this
     * screen, and NO_USER_ACTION keeps the current activity from receiving onUserLeaveHint.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout or adjusting the window throws, the activity finishes before
        // dealData, so no views are looked up or loaded.
        try {
            setContentView(R.layout.layout_midas_activity_webpage);
            AppUtils.setLockerWindow(this,getWindow());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        dealData();
    }

    /**
     * Runs from both onCreate and onNewIntent, so on a new intent the title bar listener and web
     * view clients are set again and the new URL is loaded into the same view.
     */
    private void dealData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                mUrl = intent.getStringExtra(EXTRA_URL);
            }
        } catch (Throwable e) {
        }

        initTitleBar();
        initData();
        // Dark status bar icons on a light bar; a failure to make the bar translucent is ignored
        // so the page still shows.
        MidasStatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        try {
            MidasStatusBarUtil.setTranslucent(this);
        } catch (Throwable e) {
        }
    }

    protected void initTitleBar() {
        webBar = (RelativeLayout) findViewById(R.id.rl_web_bar);
        mLeftIv = (ImageView) findViewById(R.id.titlebar_left_iv);
        mTitleTv = (TextView) findViewById(R.id.titlebar_title_tv);

        // The left icon closes the screen through exit, the same path as the back key.
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
    }

    protected void initData() {
        mCoolIndicator = (CoolIndicator) findViewById(R.id.jsbridge_cool_indicator);
        mNxSpWebView = (NxSpWebView) findViewById(R.id.jsbridge_lw_webview);

        // The range 0–100 matches the progress values that WebChromeClient reports.
        mCoolIndicator.setMax(100);
        LWWebChromeClient lwWebChromeClient = new LWWebChromeClient(this);
        mNxSpWebView.setWebChromeClient(lwWebChromeClient);
        // The activity passes itself as both the Context and the WebViewListener, so client
        // callbacks land in onLoad, onFinish and onSetTitle below.
        mNxSpWebView.setWebViewClient(new LWWebviewClient(this, this, mCoolIndicator));
        // A non-empty download URL is passed to HandleUtil with an empty first argument; any
        // exception is dropped so a failed download leaves the page open.
        mNxSpWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!TextUtils.isEmpty(url)) {
                try {
                    HandleUtil.downloadAppWithCheckDeepLink("",url);
                }catch (Exception e){
                }
            }
        });
        String url = mUrl;
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", url);
        mNxSpWebView.loadUrl(mUrl, headers);
    }

    @Override
    public void onLoad(WebView view, int newProgress) {
        mCoolIndicator.setVisibility(View.VISIBLE);
        mCoolIndicator.setProgress(newProgress);
        mCoolIndicator.clearAnimation();
        mCoolIndicator.setEnabled(false);
    }

    @Override
    public void onError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onFinish() {
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        mCoolIndicator.startAnimation(animation);
        mCoolIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSetTitle(WebView view, String title) {
        // Empty titles are ignored, so the bar keeps its previous text.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTitleTv.setText(title);
    }

    class LWWebChromeClient extends WebChromeClient {
        private WebViewListener mWebViewListener;

        public LWWebChromeClient(WebViewListener webViewListener) {
            mWebViewListener = webViewListener;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mWebViewListener != null) {
                mWebViewListener.onLoad(view, newProgress);
                // Reaching 100 also fires onFinish, before onPageFinished arrives from the view
                // client.
                if (newProgress == 100) {
                    mWebViewListener.onFinish();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebViewListener != null) {
                if (view != null && (!TextUtils.isEmpty(view.getUrl())) && view.getUrl().contains(title)) {
                    return;
                }
                mWebViewListener.onSetTitle(view, title);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;//屏蔽控制台日志
        }

    }

    class LWWebviewClient extends WebViewClient {

        private Context mContext;
        private WebViewListener mWebViewListener;
        private CoolIndicator mCoolIndicator;

        public LWWebviewClient(Context context, WebViewListener webViewListener, CoolIndicator coolIndicator) {
            mContext = context;
            mWebViewListener = webViewListener;
            mCoolIndicator = coolIndicator;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older overload: an http or https link, in any letter case, is loaded here with the
            // current page as Referer, and true is returned because the load is already issued.
            if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", view.getUrl());
                view.loadUrl(url, headers);
                return true;
            }

            if (url.toLowerCase().equals("weixin://")) {
                getWechatApi(mContext);
                return true;
            }

            // Any other scheme goes to the system as ACTION_VIEW; NEW_TASK is added when the
            // context is not an activity, a missing handler is swallowed, and true keeps the web
            // view from loading it.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if (!(mContext instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            } catch (Throwable e) {
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            Uri uri = request.getUrl();
            if (uri == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            String url = uri.toString();
            if (TextUtils.isEmpty(url)) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            if (url.toLowerCase().equals("weixin://")) {
                getWechatApi(mContext);
                return true;
            }

            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Unlike the older overload, no NEW_TASK flag is added here.
                mContext.startActivity(intent);
            } catch (Throwable e) {
            }
            return true;
        }

        /**
         * Checks that the package is installed first, then starts its launcher activity; the same
         * toast is shown when the package is absent and when that activity cannot be found.
         */
        private void getWechatApi(Context mContext) {
            if (!isWeixinAvilible(mContext)) {
                Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能！",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能！",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // 检测是否安装微信
        public boolean isWeixinAvilible(Context context) {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            // Linear scan of all installed packages for an exact name match; a null list gives
            // false.
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mWebViewListener != null) {
                // Forwards to the listener, whose onError in this activity does nothing.
                mWebViewListener.onError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mCoolIndicator != null) {
                // Starts the indicator when a page begins, before any progress arrives.
                mCoolIndicator.start();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The listener fades the indicator first, then complete is called on it.
            if (mWebViewListener != null) {
                mWebViewListener.onFinish();
            }

            if (mCoolIndicator != null) {
                mCoolIndicator.complete();
            }
        }
    }

    /**
     * True only when the view's current URL exactly equals mUrl; false before initData has created
     * the view.
     */
    public boolean isSameUrl() {
        if (mNxSpWebView == null) {
            return false;
        }

        return mNxSpWebView.getUrl() != null && mNxSpWebView.getUrl().equals(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always closes the screen and never steps back through the web view history.
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNxSpWebView != null) {
            // The web view is destroyed with the activity to release its resources.
            mNxSpWebView.destroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealData();
    }

    /**
     * Cached so every getResources call adjusts the same Resources object.
     */
    Resources res;

    @Override
    public Resources getResources() {
        if (res == null) {
            res = super.getResources();
        }
        // Forces fontScale to 1 on every call, so the system font size setting never scales this
        // screen's text.
        Configuration configuration = res.getConfiguration();
        configuration.fontScale = 1;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }
}
