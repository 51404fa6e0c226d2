/*
 * Wraps an AppCompatDialog whose window, once created, gets a transparent background and is sized
 * to the screen's full width and nearly its full height, centred. A nested Builder makes the
 * dialog in its constructor, sets its content, and then fills in text, colour, visibility and
 * click handlers on views it finds by id inside that content. Content must be set before any of
 * the by-id setters, because they search the dialog's current content and quietly skip ids they
 * cannot find.
 */
package com.renlatra.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.renlatra.service.R;

public class ReusableDialog extends AppCompatDialog {

    public ReusableDialog(Context context) {
        this(context, R.style.QMUI_Dialog);
    }

    public ReusableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sizes the window after the base class has set it up. A width of -1 is MATCH_PARENT. The
     * height is the screen height in pixels minus 10, so 2400 becomes 2390.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = -1;
        wl.height = getScreenHeight(getContext()) - 10;  // 设置高度为全屏高度减去一些边距
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 定义一个对话框按钮点击监听器接口
    public interface OnDialogClickListener {
        void onClick(ReusableDialog dialog, View view);
    }

    public static class Builder {
        private Context context;
        private ReusableDialog dialog;

        public Builder(Context context) {
            this.context = context;
            dialog = new ReusableDialog(context);
        }

        // 添加布局
        public Builder addView(int id) {
            dialog.setContentView(id);
            return this;
        }

        // 添加自定义布局
        public Builder addView(int id, ViewGroup.LayoutParams params) {
            View view = LayoutInflater.from(context).inflate(id, null);
            dialog.setContentView(view, params);
            return this;
        }

        // 添加视图
        public Builder addView(View view) {
            dialog.setContentView(view);
            return this;
        }


        // 添加视图
        public Builder addView(View view, ViewGroup.LayoutParams params) {
            dialog.setContentView(view, params);
            return this;
        }

        // 设置文本
        public Builder setText(int viewId, String text) {
            // Does nothing if no content is set yet or the id is absent. A view with that id that
            // is not a TextView throws ClassCastException.
            TextView tv = (TextView) findViewById(viewId);
            if (tv != null) {
                tv.setText(text);
            }
            return this;
        }

        // 设置文本颜色
        public Builder setTextColor(int viewId, int color) {
            TextView tv = (TextView) findViewById(viewId);
            if (tv != null) {
                tv.setTextColor(color);
            }
            return this;
        }

        // 设置视图可见性
        public Builder setViewVisibility(int viewId, int visibility) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setVisibility(visibility);
            }
            return this;
        }

        // 设置点击监听
        public Builder setOnClickListener(int viewId, final OnDialogClickListener listener) {
            View view = findViewById(viewId);
            if (view != null) {
                // The listener is checked at click time, so a null listener leaves a handler that
                // does nothing. The callback gets the dialog so it can dismiss it.
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, v);
                    }
                });
            }
            return this;
        }

        // 设置是否可以取消及点击外部取消
        public Builder setCancelable(boolean cancelable) {
            // One flag drives both back-button cancelling and outside-touch cancelling, so the two
            // cannot differ here.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }


        // 根据id获取对应View
        private View findViewById(int viewId) {
            if (dialog != null) {
                return dialog.findViewById(viewId);
            }
            return null;
        }

        /**
         * Returns the builder's own field, so later builder calls still change this same dialog.
         */
        public ReusableDialog create() {
            return dialog;
        }
    }


}
