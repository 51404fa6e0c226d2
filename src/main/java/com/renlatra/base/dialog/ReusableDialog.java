/*
 * Builds an AppCompatDialog with a transparent background that fills the screen width and nearly
 * all of its height, and lets callers fill and wire it through a chained Builder. The Builder
 * creates the dialog in its constructor, so every call changes that one instance and create() only
 * hands it back. Content must be set through an addView overload before setText, setTextColor,
 * setViewVisibility or setOnClickListener, because those look views up by id in the dialog's
 * content and do nothing when the id isn't found. Window sizing happens in onCreate, which runs
 * when the dialog is first created or shown.
 */
package com.renlatra.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.renlatra.base.R;

public class ReusableDialog extends AppCompatDialog {

    /**
     * Uses the library's QMUI_Dialog style as the default theme.
     */
    public ReusableDialog(Context context) {
        this(context, R.style.QMUI_Dialog);
    }

    public ReusableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // A transparent window background means only the content layout's own background is
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 设置自定义布局的宽度
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the display height minus 10 pixels; on a 2400 px tall display the window is
        // 2390 px tall.
        layoutParams.height = this.getScreenHeight(this.getContext()) - 10;
        layoutParams.gravity = Gravity.CENTER;
        // The changed width, height and gravity take effect only once the attributes are written
        // back with setAttributes.
        window.setAttributes(layoutParams);
    }

    /**
     * Reads the display height in raw pixels from the given context's resources; the value follows
     * the current orientation.
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        return height;
    }

    public static class Builder {

        private Context context;
        /**
         * The dialog is created up front, so each Builder configures exactly one dialog.
         */
        private ReusableDialog dialog;

        public Builder(Context ctx) {
            context = ctx;
            dialog = new ReusableDialog(ctx);
        }


        /**
         * 添加view
         *
         * @param layoutId
         * @return
         */
        public Builder addView(int layoutId) {
            dialog.setContentView(layoutId);
            return this;
        }

        /**
         * 添加view
         *
         * @param layoutId
         * @param layoutParams 布局参数
         * @return
         */
        public Builder addView(int layoutId, ViewGroup.LayoutParams layoutParams) {
            // Inflates with a null parent, so the layout root's own layout params are dropped and
            // the supplied layoutParams set its size instead.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(view, layoutParams);
            return this;
        }

        /**
         * 添加view
         *
         * @param layoutView
         * @return
         */
        public Builder addView(View layoutView) {
            dialog.setContentView(layoutView);
            return this;
        }

        /**
         * 添加view
         *
         * @param layoutView
         * @param layoutParams 布局参数
         * @return
         */
        public Builder addView(View layoutView, ViewGroup.LayoutParams layoutParams) {
            dialog.setContentView(layoutView, layoutParams);
            return this;
        }

        /**
         * 设置内部组件文本
         *
         * @param viewId
         * @param value
         * @return
         */
        public Builder setText(int viewId, String value) {
            // The cast assumes the id refers to a TextView; a view of another type there throws
            // ClassCastException, while a missing id is skipped.
            TextView textView = (TextView) findViewById(viewId);
            if (textView != null) {
                textView.setText(value);
            }
            return this;
        }

        /***
         * 设置内部组件文本颜色
         * @param viewId
         * @param color
         * @return
         */
        public Builder setTextColor(int viewId, int color) {
            TextView textView = (TextView) findViewById(viewId);
            if (textView != null) {
                textView.setTextColor(color);
            }
            return this;
        }

        /**
         * 设置内部组件显示/隐藏
         *
         * @param viewId
         * @param visibility
         * @return
         */
        public Builder setViewVisibility(int viewId, int visibility) {
            View v = findViewById(viewId);
            if (v != null) {
                v.setVisibility(visibility);
            }
            return this;
        }

        /**
         * 设置窗体内组件监听事件
         *
         * @param viewId
         * @param listener
         * @return
         */
        public Builder setOnClickListener(int viewId, final OnDialogClickListener listener) {
            View btn = findViewById(viewId);
            if (btn != null) {
                // The listener gets the owning dialog along with the clicked view so it can
                // dismiss it; a null listener makes the click a no-op, and any earlier listener on
                // that view is replaced.
                btn.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, v);
                    }
                });
            }
            return this;
        }

        /**
         * 设置 Dialog 是否可以随着TouchOutside关闭
         *
         * @param cancelable 设置true点击TouchOutside的时候能够dismiss，false不能dismiss。默认true
         * @return Builder
         */
        public Builder setCancelable(boolean cancelable) {
            // Back-key cancelling and outside-touch cancelling are tied to the same flag.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }


        private View findViewById(int viewId) {
            // Searches the dialog's content, so it only finds views after an addView call has set
            // that content.
            if (dialog != null) {
                return dialog.findViewById(viewId);
            }
            return null;
        }

        /**
         * Returns the same instance on every call, not a new dialog.
         */
        public ReusableDialog create() {
            return dialog;
        }
    }

    /**
     * 按钮事件
     */
    public interface OnDialogClickListener {
        /**
         * Called with the dialog that owns the clicked view.
         */
        void onClick(ReusableDialog dlg, View v);
    }
}
