/*
 * A FrameLayout that inflates a loading panel and a result panel and switches between them; the
 * result panel holds an image, a title, detail text and a button. Construction ends in the loading
 * state. Each show(int ...) overload first calls initshowType, which resets the shared views and
 * fills them for the status code. It then applies its own extra arguments and swaps the loading
 * panel for the result panel. No method here sets the view itself back to VISIBLE, so after hide()
 * the caller must do that.
 */
package com.melvabex.common.sdk_expande.qmui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melvabex.common.R;

public class QMUIEmptyViewCustom extends FrameLayout {

    TextView mButton;
    TextView empty_view_detail;
    TextView empty_view_title;
    ImageView iv_content;
    /**
     * Normally one panel is VISIBLE and the other INVISIBLE; INVISIBLE keeps each panel's space,
     * so the view's measured size does not change when they swap.
     */
    LinearLayout ll_result_view, ll_loding_view;

    public QMUIEmptyViewCustom(Context context) {
        this(context, null);
    }

    public QMUIEmptyViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIEmptyViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init() must run first, because show() and the setters use the views it finds and would
        // throw NullPointerException before it.
        init();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIEmptyView);
        Boolean showLoading = a.getBoolean(R.styleable.QMUIEmptyView_qmui_show_loading, false);
        String title = a.getString(R.styleable.QMUIEmptyView_qmui_title_text);
        String detailText = a.getString(R.styleable.QMUIEmptyView_qmui_detail_text);
        String btnText = a.getString(R.styleable.QMUIEmptyView_qmui_btn_text);
        a.recycle();
        show();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // attachToRoot true adds the layout's children directly under this view; the casts below
        // throw ClassCastException if the layout's view types change.
        LayoutInflater.from(getContext()).inflate(R.layout.qmui_empty_view_dymamic, this, true);

        mButton = (TextView) findViewById(R.id.empty_view_button);
        empty_view_detail = (TextView) findViewById(R.id.empty_view_detail);
        empty_view_title = (TextView) findViewById(R.id.empty_view_title);
        ll_result_view = (LinearLayout) findViewById(R.id.ll_result_view);
        ll_loding_view = (LinearLayout) findViewById(R.id.ll_loding_view);
        iv_content = (ImageView) findViewById(R.id.iv_content);
    }

    /**
     * 内容位置
     *
     * @param gravity Gravity.CENTER_HORIZONTAL
     */
    public QMUIEmptyViewCustom setGravity(int gravity) {
        // Applied to both panels so the loading and result content stay aligned the same way.
        ll_loding_view.setGravity(gravity);
        ll_result_view.setGravity(gravity);
        return this;
    }

    /**
     * 0：网络无连接；2：加载失败；3：暂无内容；4：未来日期；其他：加载失败，请稍后重试
     */
    public QMUIEmptyViewCustom show(int loadStatus, View.OnClickListener onButtonClickListener) {
        initshowType(loadStatus);
        ll_loding_view.setVisibility(View.INVISIBLE);
        ll_result_view.setVisibility(View.VISIBLE);

        // The listener replaces any earlier one, even for status 3 where the button is hidden;
        // passing null removes it.
        mButton.setOnClickListener(onButtonClickListener);
        return this;
    }

    /**
     * 0：网络无连接；2：加载失败；3：暂无内容；4：未来日期；其他：加载失败，请稍后重试
     *
     * @param showImage 为 false 时隐藏图片
     */
    public QMUIEmptyViewCustom show(int loadStatus, Boolean showImage, View.OnClickListener onButtonClickListener) {
        initshowType(loadStatus);
        // This must follow initshowType, which always makes the image VISIBLE; a null showImage
        // throws on unboxing.
        if (!showImage) {
            iv_content.setVisibility(View.GONE);
        }
        ll_loding_view.setVisibility(View.INVISIBLE);
        ll_result_view.setVisibility(View.VISIBLE);

        mButton.setOnClickListener(onButtonClickListener);
        return this;
    }

    /**
     * 0：网络无连接；2：加载失败；3：暂无内容；4：未来日期；其他：加载失败，请稍后重试
     *
     * @param desc 状态 4 时作为标题，否则非空时作为描述
     */
    public QMUIEmptyViewCustom show(int loadStatus, String desc, View.OnClickListener onButtonClickListener) {
        initshowType(loadStatus);
        // Runs after initshowType so it overrides the default texts; for status 4 a null or empty
        // desc blanks the title instead of keeping its default.
        if (loadStatus == 4) {
            empty_view_title.setText(desc);
        } else if (!TextUtils.isEmpty(desc)) {
            empty_view_detail.setText(desc);
        }
        ll_loding_view.setVisibility(View.INVISIBLE);
        ll_result_view.setVisibility(View.VISIBLE);

        mButton.setOnClickListener(onButtonClickListener);
        return this;
    }

    /**
     * 0：网络无连接；2：加载失败；3：暂无内容；4：未来日期；其他：加载失败，请稍后重试
     *
     * @param showImage 为 false 时隐藏图片
     */
    public QMUIEmptyViewCustom show(int loadStatus, Boolean showImage) {
        initshowType(loadStatus);
        if (!showImage) {
            iv_content.setVisibility(View.GONE);
        }
        ll_loding_view.setVisibility(View.INVISIBLE);
        ll_result_view.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * 0：网络无连接；2：加载失败；3：暂无内容；4：未来日期；其他：加载失败，请稍后重试
     */
    public QMUIEmptyViewCustom show(int loadStatus) {
        initshowType(loadStatus);
        ll_loding_view.setVisibility(View.INVISIBLE);
        ll_result_view.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * 0：网络无连接；2：加载失败；3：暂无内容；4：未来日期；其他：加载失败，请稍后重试
     */
    private void initshowType(int loadStatus) {
        // Each call resets image and title visibility, button text, and text sizes and color, so
        // nothing from a previous status carries over. For example, show(3) after show(4) brings
        // back the image, hides the title, restores 16 sp detail text and hides the button. Detail
        // visibility is not reset, so a detail left INVISIBLE by the three-argument setButton
        // stays hidden.
        iv_content.setVisibility(View.VISIBLE);
        empty_view_title.setVisibility(View.GONE);
        mButton.setText("重新加载");
        empty_view_title.setTextSize(16);
        empty_view_detail.setTextSize(16);
        empty_view_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_color_gray_a5a5));
        if (loadStatus == 0) {
            iv_content.setImageResource(R.mipmap.base_ic_network);
            empty_view_detail.setText("找不到网络了…");
            mButton.setVisibility(View.VISIBLE);
        } else if (loadStatus == 3) {
            iv_content.setImageResource(R.drawable.base_ic_empty);
            empty_view_detail.setText("暂无内容");
            mButton.setVisibility(View.INVISIBLE);
        } else if (loadStatus == 2) {
            iv_content.setImageResource(R.drawable.base_ic_empty);
            empty_view_detail.setText("加载失败");
            mButton.setVisibility(View.VISIBLE);
        } else if (loadStatus == 4) {
            // Status 4 is the only case that hides the image and shows the title, with smaller 13
            // sp detail text.
            iv_content.setVisibility(View.GONE);
            empty_view_detail.setTextSize(13);
            empty_view_detail.setText("无法记录未来的日子");
            empty_view_title.setText("推算当日处于排卵期");
            mButton.setText("回今天");
            mButton.setVisibility(View.VISIBLE);
            empty_view_title.setVisibility(View.VISIBLE);
        } else {
            // Codes such as 1 or -1 land here, with the network image.
            iv_content.setImageResource(R.mipmap.base_ic_network);
            empty_view_detail.setText("加载失败，请稍后重试");
            mButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * true shows the result panel and hides the loading panel; false does the opposite.
     */
    public QMUIEmptyViewCustom show(Boolean show) {
        // A null argument throws on unboxing; texts and button set by earlier calls are left as
        // they are.
        if (show) {
            ll_loding_view.setVisibility(View.INVISIBLE);
            ll_result_view.setVisibility(View.VISIBLE);
        } else {
            ll_result_view.setVisibility(View.INVISIBLE);
            ll_loding_view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike the other show overloads it returns nothing, so it cannot be chained.
     */
    public void show() {
        ll_loding_view.setVisibility(View.VISIBLE);
        ll_result_view.setVisibility(View.INVISIBLE);
    }

    public QMUIEmptyViewCustom hide() {
        // Hides the whole view; the panels are left as show() sets them.
        ll_loding_view.setVisibility(View.VISIBLE);
        ll_result_view.setVisibility(View.INVISIBLE);
        setVisibility(View.GONE);
        return this;
    }

    /**
     * Checks the visibility of the whole view, not which panel is showing, so hide() makes it false
     * and gone() does not affect it.
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public QMUIEmptyViewCustom setButton(@Nullable String text,
                                         @Nullable OnClickListener listener) {
        mButton.setText(text);
        // Only null hides the button; an empty string leaves it visible but blank.
        mButton.setVisibility(text != null ? View.VISIBLE : View.INVISIBLE);
        mButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置按钮文字
     */
    public QMUIEmptyViewCustom setButton(@Nullable String str) {
        mButton.setText(str);
        mButton.setVisibility(str != null ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置按钮是否显示
     */
    public QMUIEmptyViewCustom setButtonVisibility(Boolean str) {
        // Null throws on unboxing; INVISIBLE rather than GONE keeps the button's space.
        mButton.setVisibility(str ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置描述文字
     */
    public QMUIEmptyViewCustom setDesc(@Nullable String str) {
        // Null or empty input keeps the current detail text rather than clearing it.
        if (!TextUtils.isEmpty(str))
            empty_view_detail.setText(str);
        return this;
    }


    public void gone() {
        // Both panels become INVISIBLE while the view stays VISIBLE, leaving an empty area of the
        // same size until a show call restores a panel.
        ll_loding_view.setVisibility(View.INVISIBLE);
        ll_result_view.setVisibility(View.INVISIBLE);
    }

    public QMUIEmptyViewCustom setButton(String str, String descStr, OnClickListener listener) {
        empty_view_detail.setText(descStr);
        // A null descStr hides the detail text, and initshowType does not undo that, so later show
        // calls keep it hidden until this runs again with non-null text.
        empty_view_detail.setVisibility(descStr != null ? View.VISIBLE : View.INVISIBLE);

        mButton.setText(str);
        mButton.setVisibility(str != null ? View.VISIBLE : View.INVISIBLE);
        mButton.setOnClickListener(listener);
        return this;
    }

}
