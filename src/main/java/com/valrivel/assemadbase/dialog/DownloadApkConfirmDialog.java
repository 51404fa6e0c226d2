/*
 * Bottom-anchored dialog that loads app info for a url and lists its permissions in a scrollable
 * text view. The constructor inflates the layout and builds the text view, and show() then calls
 * loadUrl. loadUrl switches visibility among the loading bar, the content area and the reload
 * button. An empty url shows a disabled error button, and a failed parse shows the reload button,
 * whose tap calls loadUrl again. onStart sizes the window to full width and a fraction of the
 * device height at the bottom of the screen.
 */
package com.valrivel.assemadbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrivel.assemadbase.R;

public class DownloadApkConfirmDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "DownloadApkConfirmDialog";
    private static final String LOAD_ERROR_TEXT = "抱歉，应用信息获取失败";

    private ImageView close;
    private Button reloadButton;
    private ProgressBar loadingBar;
    private ViewGroup contentHolder;
    private final Context context;
    private final String url;
    private TextView textView;


    public DownloadApkConfirmDialog(Context context, String url) {
        super(context, R.style.DownloadConfirmDialogFullScreen);
        this.context = context;
        this.url = url;
        // requestWindowFeature must run before setContentView in initView, or Android rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        setContentView(R.layout.download_confirm_dialog);
        View view = findViewById(R.id.download_confirm_root);
        view.setBackgroundResource(R.drawable.download_confirm_background_portrait);
        close = (ImageView) findViewById(R.id.download_confirm_close);
        close.setOnClickListener(this);
        reloadButton = (Button) findViewById(R.id.download_confirm_reload_button);
        reloadButton.setOnClickListener(this);
        loadingBar = (ProgressBar) findViewById(R.id.download_confirm_progress_bar);
        contentHolder = (ViewGroup) findViewById(R.id.download_confirm_content);
        // Needs the holder view from the inflated layout, so it must run after setContentView.
        createTextView();
    }

    private void createTextView() {
        FrameLayout holder = findViewById(R.id.download_confirm_holder);
        textView = new TextView(context);
        ScrollView scrollView = new ScrollView(context);
        // Wrapping the text view in a ScrollView lets a long permission list scroll inside the
        // fixed-height window.
        scrollView.addView(textView);
        holder.addView(scrollView);
    }

    @Override
    public void show() {
        // The dialog is shown before loading starts; any exception thrown by loadUrl is only
        // logged, and the dialog stays open with whatever views were visible.
        super.show();
        try {
            loadUrl(url);
        } catch (Exception e) {
            Log.e(TAG, "load error url:" + url, e);
        }
    }

    private void loadUrl(String url) {
        // TextUtils.isEmpty treats null and "" alike, so in both cases no request starts and the
        // error text appears on a disabled button.
        if (TextUtils.isEmpty(url)) {
            loadingBar.setVisibility(View.GONE);
            contentHolder.setVisibility(View.GONE);
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setText(LOAD_ERROR_TEXT);
            reloadButton.setEnabled(false);
        } else {
            // The fetched string arrives in onPostExecute and is parsed there; the view changes
            // below assume success until parsing proves otherwise.
            new NetworkRequestAsyncTask() {
                @Override
                protected void onPostExecute(String s) {
                    loadingBar.setVisibility(View.GONE);
                    reloadButton.setVisibility(View.GONE);
                    contentHolder.setVisibility(View.VISIBLE);
                    DownloadConfirmHelper.ApkInfo info = DownloadConfirmHelper.getAppInfoFromJson(s);
                    // A null parse result undoes the visibility set just above and shows the
                    // reload button, so the user can retry through onClick.
                    if (info == null) {
                        loadingBar.setVisibility(View.GONE);
                        reloadButton.setVisibility(View.VISIBLE);
                        contentHolder.setVisibility(View.GONE);
                    } else {
                        try {
                            // 权限列表
                            textView.append("\n权限信息:\n");
                            for (String json : info.permissions) {
                                textView.append("\t" + json + "\n");
                            }
                            // The filter returns the matched text unchanged, so each web address
                            // found by Patterns.WEB_URL links to exactly the text shown.
                            Linkify.TransformFilter filter = (match, matchedUrl) -> match.group();

                            Linkify.addLinks(textView, Patterns.WEB_URL, null, null, filter);

                            loadingBar.setVisibility(View.GONE);
                            reloadButton.setVisibility(View.GONE);
                            contentHolder.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }.execute(url);
        }
    }

    /**
     * Runs as the dialog starts and resizes its window before it appears.
     */
    protected void onStart() {
        int deviceHeightInPixel = PxUtils.getDeviceHeightInPixel(context);
        PxUtils.getDeviceWidthInPixel(context);
        Window window = getWindow();
        if (null != window) {
            //setting for fullscreen ,to make background totally transparent
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The dialog takes 60% of the device height; a 2,000 px tall device gives a 1,200 px
            // window, and the int cast drops any fraction.
            params.height = (int) (deviceHeightInPixel * 0.6);
            params.gravity = Gravity.BOTTOM;
            // Sets the slide-up style for the window animation; the listener below resets it once
            // the dialog has appeared.
            params.windowAnimations = R.style.DownloadConfirmDialogAnimationUp;
            params.dimAmount = 0.5f;

            window.setAttributes(params);

            // Setting the window animations to 0 after showing means the style set above is no
            // longer used after the dialog appears; each onStart replaces this listener.
            this.setOnShowListener(dialogInterface -> {
                try {
                    getWindow().setWindowAnimations(0);
                } catch (Throwable t) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Close dismisses the dialog; reload retries the same url, so it only helps when the url
        // is non-empty, because otherwise the button is disabled.
        if (v == close) {
            dismiss();
        } else if (v == reloadButton) {
            loadUrl(url);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
