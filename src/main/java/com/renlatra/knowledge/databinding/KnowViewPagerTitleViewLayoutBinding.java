/*
 * Wraps one inflated title-bar layout and keeps direct references to its two icons, two title
 * texts, the red dot view and the background view, so callers avoid repeated findViewById calls.
 * Both inflate overloads end in bind. Bind looks up each child by id in a fixed order, and it is
 * the only caller of the private constructor, so every instance it returns holds non-null
 * references. The layout's root must be a FrameLayout, and it is stored twice, as rootView and as
 * toolbarLayout.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowViewPagerTitleViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivTreeHole;

    @NonNull
    public final View redCircle;

    @NonNull
    public final View toolbarBackground;

    /**
     * This field is not looked up by id: bind fills it with the root view itself, so it and
     * getRoot return the same FrameLayout object.
     */
    @NonNull
    public final FrameLayout toolbarLayout;

    @NonNull
    public final AppCompatTextView tvChatTitle;

    @NonNull
    public final AppCompatTextView tvTreeHoleTitle;

    /**
     * The constructor is private, so instances come only from bind, which calls it after every
     * lookup has succeeded.
     */
    private KnowViewPagerTitleViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChat,
            @NonNull ImageView ivTreeHole, @NonNull View redCircle, @NonNull View toolbarBackground,
            @NonNull FrameLayout toolbarLayout, @NonNull AppCompatTextView tvChatTitle,
            @NonNull AppCompatTextView tvTreeHoleTitle) {
        this.rootView = rootView;
        this.ivChat = ivChat;
        this.ivTreeHole = ivTreeHole;
        this.redCircle = redCircle;
        this.toolbarBackground = toolbarBackground;
        this.toolbarLayout = toolbarLayout;
        this.tvChatTitle = tvChatTitle;
        this.tvTreeHoleTitle = tvTreeHoleTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowViewPagerTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowViewPagerTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps root pointing at the inflated layout, because LayoutInflater
        // returns the parent instead when it attaches. Attaching is done by addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.know_view_pager_title_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowViewPagerTitleViewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        // A failed check breaks out of this labeled block, skipping the return and reaching the
        // throw with id still holding the failed lookup. For example, if iv_chat is found but
        // iv_tree_hole is not, the message names iv_tree_hole and the later ids are never
        // searched.
        missingId: {
            id = R.id.iv_chat;
            ImageView ivChat = rootView.findViewById(id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_tree_hole;
            ImageView ivTreeHole = rootView.findViewById(id);
            if (ivTreeHole == null) {
                break missingId;
            }

            id = R.id.red_circle;
            View redCircle = rootView.findViewById(id);
            if (redCircle == null) {
                break missingId;
            }

            id = R.id.toolbar_background;
            View toolbarBackground = rootView.findViewById(id);
            if (toolbarBackground == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a FrameLayout, before the two
            // title lookups run.
            FrameLayout toolbarLayout = (FrameLayout) rootView;

            id = R.id.tv_chat_title;
            AppCompatTextView tvChatTitle = rootView.findViewById(id);
            if (tvChatTitle == null) {
                break missingId;
            }

            id = R.id.tv_tree_hole_title;
            AppCompatTextView tvTreeHoleTitle = rootView.findViewById(id);
            if (tvTreeHoleTitle == null) {
                break missingId;
            }

            return new KnowViewPagerTitleViewLayoutBinding((FrameLayout) rootView, ivChat, ivTreeHole, redCircle,
                    toolbarBackground, toolbarLayout, tvChatTitle, tvTreeHoleTitle);
        }
        // The integer id is turned into its resource name so the message reads as a name, not a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
