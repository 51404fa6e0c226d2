/*
 * notifyDataChanged is the only place anything is shown: it records the state, removes the
 * previous child, sets the content view's visibility and then either hides this view (done) or
 * adds one full-size child for the new state. Layout ids, the custom empty view and the retry
 * listener set through the setters apply at the next call or tap. The view starts in state ing but
 * has no child until the first call.
 */
package com.vallaren.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.health.widget.loading.R;

/**
 * Shows one of the load states over a screen's content: ing (loading layout), empty, error (a tap
 * retries) or done (the content view, the loading view itself hidden). The three layouts are ids
 * (emptyView / errorView / loadingView), replaceable by init(...) or setEmptyView(View).
 */
public class LoadingView extends FrameLayout {

    public enum State {
        done, empty, error, ing
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Defaults come from the widget module's own layouts.
     */
    private int emptyView = R.layout.load_status_empty_layout;
    private int errorView = R.layout.load_status_error_layout;
    private int loadingView = R.layout.load_status_ing_layout;
    /**
     * When set, it wins over emptyView for the empty state until setEmptyView(int) clears it.
     */
    private View customEmptyView;
    private View contentView;
    private OnRetryListener onRetryListener;
    private State state = State.ing;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(int emptyView) {
        this.emptyView = emptyView;
        // Choosing a layout id drops any custom empty view.
        customEmptyView = null;
    }

    /** A ready-made view for the empty state instead of the layout. */
    public void setEmptyView(View view) {
        customEmptyView = view;
    }

    public int getErrorView() {
        return errorView;
    }

    public void setErrorView(int errorView) {
        this.errorView = errorView;
    }

    public int getLoadingView() {
        return loadingView;
    }

    public void setLoadingView(int loadingView) {
        this.loadingView = loadingView;
    }

    public View getContentView() {
        return contentView;
    }

    /** The view shown in state done (and hidden in the others). */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public State getState() {
        return state;
    }

    public void notifyDataChanged(State state) {
        this.state = state;
        // Clearing first keeps at most one state child, and a custom empty view shown before is
        // detached here too.
        removeAllViews();
        // The content view can sit anywhere in the screen; it is shown only in done and hidden in
        // every other state. A null content view is skipped.
        if (contentView != null) contentView.setVisibility(state == State.done ? VISIBLE : GONE);
        if (state == State.done) {
            // In done the whole overlay is hidden, so the content underneath is what the user
            // sees.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        View child;
        if (state == State.empty && customEmptyView != null) {
            child = customEmptyView;
            // A view can have only one parent, so it is detached from a FrameLayout parent first;
            // other parent types are not handled here.
            if (child.getParent() instanceof FrameLayout) ((FrameLayout) child.getParent()).removeView(child);
        } else {
            // Error gives errorView, empty without a custom view gives emptyView, and ing gives
            // loadingView.
            int layout = state == State.empty ? emptyView : state == State.error ? errorView : loadingView;
            // Inflated without attaching, so addView below attaches it once with match-parent
            // size.
            child = LayoutInflater.from(getContext()).inflate(layout, this, false);
        }
        if (state == State.error) {
            // The listener is read at tap time, so one set after the error shows still works; with
            // none, taps do nothing.
            child.setOnClickListener(v -> {
                if (onRetryListener != null) onRetryListener.onRetry();
            });
        }
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
