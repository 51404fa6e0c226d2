/*
 * Shows a tab in one of two modes: its normal icon and label, or, while it is selected and
 * flagged, an alternate top icon and label whose click calls the Tab's listener. initData must run
 * before any show or hide call, because both read the tab field. It copies the Tab's drawables,
 * label and text colour into the inflated views and starts in normal mode. isSlideTopTabDisplay
 * holds the requested mode. onSelectedChanged and setSlideTopTabDisplay apply it only while the
 * tab is selected, and deselection always reverts to normal. Tab is a chainable config whose
 * getTabViewClass names this class.
 */
package com.renlatra.home.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlatra.home.R;
import com.xn.tab.core.BaseTab;
import com.xn.tab.core.BaseTabView;

public class TopTabView extends BaseTabView {
    private final FrameLayout mTabFrameLayout;
    private final ImageView mTabImg;
    private final ImageView mTopImg;
    private final TextView mTabLabel;
    private Tab tab;
    private boolean isSlideTopTabDisplay; //是否展示滑动到顶部

    public TopTabView(Context context) {
        super(context);

        // Inflating into this view makes the layout root child 0, which the click listener methods
        // address.
        LayoutInflater.from(getContext()).inflate(R.layout.home_widget_top_tab_view, this);
        mTabFrameLayout = findViewById(R.id.mTabFrameLayout);
        mTabImg = findViewById(R.id.mTabImg);
        mTopImg = findViewById(R.id.mTopImg);
        mTabLabel = findViewById(R.id.mTabLabel);
        isSlideTopTabDisplay = false;
    }

    public TopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.home_widget_top_tab_view, this);
        mTabFrameLayout = findViewById(R.id.mTabFrameLayout);
        mTabImg = findViewById(R.id.mTabImg);
        mTopImg = findViewById(R.id.mTopImg);
        mTabLabel = findViewById(R.id.mTabLabel);
        isSlideTopTabDisplay = false;
    }

    @Override
    public void onBadgeChanged(int badgeCount) {
    }

    @Override
    protected void onSelectedChanged(boolean isSelected) {
        if (isSelected) {
            // Deselection reverts the view but keeps the flag, so selecting the tab again restores
            // the alternate mode.
            if (isSlideTopTabDisplay) {
                showSlideTopTab();
            }
        } else {
            hiddenSlideTopTab();
        }
    }

    @Override
    public void initData(BaseTab baseTab) {
        tab = (Tab) baseTab;
        mTabImg.setImageDrawable(tab.icon);
        mTopImg.setImageDrawable(tab.topIcon);
        mTabLabel.setText(tab.getLabelResId());
        mTabLabel.setTextColor(tab.textColor);
        // The view always starts in normal mode whatever the flag says; the alternate mode appears
        // only after a later selection change or setSlideTopTabDisplay call.
        hiddenSlideTopTab();
    }

    public void showSlideTopTab() {
        mTabImg.setVisibility(View.GONE);
        mTopImg.setVisibility(View.VISIBLE);
        // topLabelResId must be set on the Tab first, since an unset field stays 0 and is passed
        // as a resource ID.
        mTabLabel.setText(tab.topLabelResId);
        registerSlideTabClickListener();
    }

    public void setSlideTopTabDisplay(boolean slideTopTabDisplay) {
        isSlideTopTabDisplay = slideTopTabDisplay;
        // While unselected only the flag is stored; onSelectedChanged applies it when the tab is
        // next selected.
        if (!isSelected()) {
            return;
        }
        if (isSlideTopTabDisplay) {
            showSlideTopTab();
        } else {
            hiddenSlideTopTab();
        }
    }

    public void hiddenSlideTopTab() {
        mTabImg.setVisibility(View.VISIBLE);
        mTopImg.setVisibility(View.GONE);
        mTabLabel.setText(tab.getLabelResId());
        unRegisterSlideTabClickListener();
    }

    private void registerSlideTabClickListener() {
        // tab.listener must be non-null once the alternate mode is shown. The click clears the
        // flag but leaves the views in alternate mode until a hide call or a selection change.
        getChildAt(0).setOnClickListener(v -> {
            tab.listener.onTopClick();
            isSlideTopTabDisplay = false;
        });
    }

    private void unRegisterSlideTabClickListener() {
        // Clearing the listener does not reset clickability, so it is turned off explicitly to
        // stop child 0 from consuming touches.
        getChildAt(0).setOnClickListener(null);
        getChildAt(0).setClickable(false);
    }

    /**
     * The fields are private, but TopTabView reads them directly because Tab is nested in it. The
     * setters return this so calls can be chained.
     */
    public static class Tab extends BaseTab {
        private int topLabelResId;
        private Drawable icon;
        private Drawable topIcon;
        private ColorStateList textColor;
        private OnTopTabListener listener;

        public Tab setTopLabelResId(int topLabelResId) {
            this.topLabelResId = topLabelResId;
            return this;
        }

        public Tab setLabelResId(int labelResId) {
            // labelResId and fragmentClazz are inherited from BaseTab; getLabelResId reads the
            // value back.
            this.labelResId = labelResId;
            return this;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Tab setTopIcon(Drawable icon) {
            this.topIcon = icon;
            return this;
        }

        public Tab setTextColor(ColorStateList textColor) {
            this.textColor = textColor;
            return this;
        }

        public Tab setTopClickListener(OnTopTabListener listener) {
            this.listener = listener;
            return this;
        }

        public Tab setFragmentClazz(Class<? extends Fragment> fragmentClazz) {
            this.fragmentClazz = fragmentClazz;
            return this;
        }

        /**
         * Returns the outer class, which ties every Tab config to a TopTabView.
         */
        @Override
        public Class<? extends BaseTabView> getTabViewClass() {
            return TopTabView.class;
        }

        public interface OnTopTabListener {
            void onTopClick();
        }
    }
}
