// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework:WheelPicker), written from this app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * One wheel of items. Its wheel can be embedded (getContentView) or shown in the picker dialog; the item pick listener
 * hears each item the user turns the wheel to, and the submitted item when the dialog is confirmed.
 */
public class SinglePicker<T> extends WheelPicker {
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private final WheelView wheel;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
        wheel = newWheel(items);
        // Unlike AndroidPicker 1.x, where the item pick listener hears only the item confirmed on
        // submit and wheel turns go to a separate wheel listener, this stub also calls the item
        // pick listener on every wheel turn.
        wheel.setOnWheelChangedListener((view, position) -> {
            if (onItemPickListener != null) onItemPickListener.onItemPicked(position, items.get(position));
        });
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) { onItemPickListener = listener; }

    /** Selects the first item equal to item; an item not in the list leaves the selection. */
    public void setSelectedItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) wheel.setDefaultPosition(index);
    }

    public int getSelectedIndex() { return wheel.getCurrentPosition(); }

    public T getSelectedItem() { return items.isEmpty() ? null : items.get(getSelectedIndex()); }

    /** The wheel itself (the same view on every call). */
    public View getContentView() {
        wheel.setBackgroundColor(backgroundColor());
        return wheel;
    }

    @Override
    protected View makeCenterView() { return getContentView(); }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) onItemPickListener.onItemPicked(getSelectedIndex(), getSelectedItem());
    }
}
