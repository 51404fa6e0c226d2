/*
 * Shows a non-cancellable upgrade prompt with two buttons and several text fields for the new
 * version. Callers store labels, texts and listeners through the setters, then show the dialog.
 * onCreate inflates the layout, binds the views, copies the stored values into them and attaches
 * the button listeners. Because the values are copied only in onCreate, which runs on the first
 * show, setters called after that do not change what is on screen.
 */
package com.common.upgrade.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.upgrade.R;

/**
 * 下载浮框
 */

public class VersionUpdateDialog extends Dialog {

    /**
     * Button labels; when left null, the labels from the layout stay.
     */
    private String yesStr, noStr;
    private TextView yes, no;
    private TextView tvVersionUpgradeDes, tvFoundNewVersion, tvNewVersionNameDes, tvUpgradeRateDes, tvMLL;
    private String content, foundNewVersion, newVersionName, upgradeRate;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private ClickCloseListener clickCloseListener;


    private boolean close = false;

    /**
     * Uses the library's own dialog theme; the second constructor lets callers supply another.
     */
    public VersionUpdateDialog(Context context) {
        super(context, R.style.MyDialogTheme);
    }

    public VersionUpdateDialog(Context context, int  themeResId) {
        super(context,  themeResId);
    }

    /**
     * A null label keeps any label set earlier, but the listener is always replaced, so passing
     * null removes it.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setClickCloseListener(ClickCloseListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }


    public interface onYesOnclickListener {
        public void onYesOnclick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface ClickCloseListener {
        public void onClick();
    }

    // 新版本版本描述
    public void setFoundNewVersion(String foundNewVersion) {
        this.foundNewVersion = foundNewVersion;
    }

    // 新版本版本描述
    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    // 升级比率
    public void setUpgradeRate(String upgradeRate) {
        this.upgradeRate = upgradeRate;
    }

    // 版本更新描述
    public void setContent(String content) {
        this.content = content;
    }


    /**
     * 关闭按钮显示
     *
     * @param close
     */
    public void setCloseShow(Boolean close) {
        this.close = close;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version1);
        // With both touch-outside and back-press cancelling off, the dialog closes only when code
        // calls dismiss, typically from a button listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initData();
        initEvent();
    }


    /**
     * The yes and no views are used without null checks later, so the layout must contain both;
     * the text views are optional.
     */
    private void initView() {
        yes = (TextView) findViewById(R.id.btn_yes);
        no = (TextView) findViewById(R.id.btn_no);
        tvVersionUpgradeDes = findViewById(R.id.tv_version_upgrade_des);
        tvFoundNewVersion = findViewById(R.id.tv_found_new_version);
        tvNewVersionNameDes = findViewById(R.id.tv_new_version_name_des);
        tvUpgradeRateDes = findViewById(R.id.tv_upgrade_rate_des);
        tvMLL = findViewById(R.id.tv_mll);
    }

    private void initData() {
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (tvMLL != null) {
            // The extra free-traffic hint appears only when the yes label is exactly this text;
            // any other label, or none, hides it.
            tvMLL.setVisibility("免流量升级".equals(yesStr) ? View.VISIBLE : View.GONE);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (tvVersionUpgradeDes != null) {
            tvVersionUpgradeDes.setText(content);
        }

        if (tvFoundNewVersion != null) {
            tvFoundNewVersion.setText(foundNewVersion);
        }

        if (tvNewVersionNameDes != null) {
            tvNewVersionNameDes.setText(newVersionName);
        }

        if (tvUpgradeRateDes != null) {
            // A fixed suffix is appended, so upgradeRate should already include its unit, e.g.
            // "92%"; a null rate shows as the text "null".
            tvUpgradeRateDes.setText(upgradeRate + "的用户已升级");
        }

    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();

    }

    /**
     * Neither button dismisses the dialog by itself; the registered listener must do it, and a
     * button with no listener does nothing.
     */
    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }

            }

        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }
}
