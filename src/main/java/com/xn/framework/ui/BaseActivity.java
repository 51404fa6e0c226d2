/*
 * onCreate runs set-up in a fixed order, and the subclass's setContentView() is expected to call
 * setContentView(view, true or false). Only the true path builds the toolbar and title view for
 * initToolbar to find. With false both stay null, and initToolbar, setTitle and getToolbar all act
 * as if there were no bar. The bar becomes the support action bar, so menus from setMenuId appear
 * on it.
 */
package com.xn.framework.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the plain screens: onCreate runs setContentView(), initToolbar(), initView(), initData().
 * setContentView(view, true) puts a title bar (back arrow + title, see setTitle/titleCenter/setMenuId)
 * above the content; setContentView(view) / (view, false) shows the content alone.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView titleView;
    @MenuRes
    private int menuId;

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initToolbar, which returns early when no toolbar has been built yet.
        setContentView();
        initToolbar();
        initView();
        initData(savedInstanceState);
    }

    public void setContentView(View view) {
        setContentView(view, false);
    }

    public void setContentView(View view, boolean showToolbar) {
        if (!showToolbar) {
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        titleView = new TextView(this);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF262626);
        // Takes the title already set on the activity, such as the label or an earlier setTitle,
        // since titleView didn't exist when it was set.
        titleView.setText(getTitle());
        toolbar.addView(titleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the content fill the space left under the toolbar.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        // As the support action bar, the toolbar receives the options menu. Its built-in title is
        // turned off so only titleView shows the title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /** Title bar set-up: back arrow that finishes, title placement; subclasses add status bar styling. */
    protected void initToolbar() {
        if (toolbar == null) return;
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        // setContentView created these params with start gravity. Changing the gravity needs
        // requestLayout before the title moves.
        if (titleCenter()) {
            ((Toolbar.LayoutParams) titleView.getLayoutParams()).gravity = Gravity.CENTER;
            titleView.requestLayout();
        }
    }

    /** Whether the title sits in the middle of the bar. */
    protected boolean titleCenter() {
        return false;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) titleView.setText(title);
    }

    /** Menu shown on the title bar; its clicks reach onOptionsItemSelected. */
    public void setMenuId(@MenuRes int menuId) {
        this.menuId = menuId;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 0 means no menu. setMenuId calls invalidateOptionsMenu, which makes this run again with
        // the new id.
        if (menuId != 0) {
            getMenuInflater().inflate(menuId, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** Status bar over the content, dark icons. */
    public void translucentStatus() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }
}
