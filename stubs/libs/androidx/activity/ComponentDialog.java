/*
 * Replaces androidx.activity.ComponentDialog of activity 1.6.0 (the newest served). That class is Kotlin compiled
 * against lifecycle 2.5, whose LifecycleOwner declared getLifecycle(); with lifecycle 2.6.1 (a Kotlin interface with
 * the property `lifecycle`) Kotlin subclasses of AppCompatDialog fail with "does not implement abstract member
 * 'lifecycle'". As Java, getLifecycle() implements that property. Same work: a lifecycle driven by onCreate/onStart/
 * onStop, back presses through an OnBackPressedDispatcher, and the window's view-tree owners.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public class ComponentDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner {
    private LifecycleRegistry registry;
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> ComponentDialog.super.onBackPressed());

    public ComponentDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ComponentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private LifecycleRegistry registry() {
        if (registry == null) registry = new LifecycleRegistry(this);
        return registry;
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return registry();
    }

    @NonNull
    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) dispatcher.setOnBackInvokedDispatcher(getOnBackInvokedDispatcher());
        registry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        registry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        registry = null;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        dispatcher.onBackPressed();
    }

    private void initViewTreeOwners() {
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        ViewTreeOnBackPressedDispatcherOwner.set(getWindow().getDecorView(), this);
    }

    @Override
    public void setContentView(int layoutResID) {
        initViewTreeOwners();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(@NonNull View view) {
        initViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        super.setContentView(view, params);
    }

    @Override
    public void addContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        super.addContentView(view, params);
    }
}
