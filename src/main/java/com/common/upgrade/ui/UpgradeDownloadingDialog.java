/*
 * A progress dialog for a download that cannot be cancelled. onCreate inflates the layout, blocks
 * outside touches and back-key cancel, and wires a button that opens the home screen while the
 * dialog stays up. setProgress updates the bar and a percentage label.
 */
package com.common.upgrade.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.upgrade.R;

public class UpgradeDownloadingDialog extends Dialog {

    private final String TAG = UpgradeDownloadingDialog.class.getSimpleName();

    // 进度百分比文字
    private TextView percentTxt;
    // 进度条
    private ProgressBar updatingProgressBar;

    private String path;

    public UpgradeDownloadingDialog(Context context) {
        super(context, R.style.MyDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updating_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        updatingProgressBar = findViewById(R.id.version_update_progress_bar);
        percentTxt = findViewById(R.id.version_download_percent_txt);
        // Sends the user to the launcher without dismissing the dialog, so the download keeps
        // showing progress when the user returns.
        findViewById(R.id.tv_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK lets the home intent start from whatever Context the dialog was built
                // with.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                getContext().startActivity(i);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // The views are null until onCreate runs, which happens on first show, so earlier calls
        // update nothing.
        if (updatingProgressBar != null) {
            updatingProgressBar.setVisibility(View.VISIBLE);
            updatingProgressBar.setProgress(progress);
        }

        if (percentTxt != null) {
            percentTxt.setVisibility(View.VISIBLE);
            // The value is shown as given, with no clamping; for example 100 reads "已完成100%".
            percentTxt.setText("已完成" + progress + "%");
        }
    }

}
