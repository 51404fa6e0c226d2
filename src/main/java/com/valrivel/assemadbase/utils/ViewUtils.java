/*
 * Static helpers for ad views. pickErrorSituationStyleId chooses a style id from an ad's template,
 * usage scenario and pattern type, and stores it in the model. setNativeCustomStyle later reads
 * that stored id in modifySpecialLayoutStyle, so the picker must run first for the style-specific
 * tweaks to apply. setNativeCustomStyle runs a fixed sequence of private helpers; each looks up
 * view ids in the ad layout and applies colors, text sizes, corner radii, strokes or images from a
 * NativeCustomStyle, treating Integer.MAX_VALUE as an unset color and -1 as an unset size or
 * radius. The other helpers walk view or context hierarchies: finding a RecyclerView ancestor,
 * unwrapping an Activity, and, after a delay, hooking a close callback onto a splash layout's skip
 * control.
 */
package com.valrivel.assemadbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.valrivel.assemadbase.R;
import com.valrivel.assemadbase.config.NativeCustomStyle;
import com.valrivel.assemadbase.impl.SplashExceptionCloseCallBack;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdNativeWrapModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.widget.DownLoadProgressView;
import com.valrivel.assemadbase.widget.LeagueLogoLayout;
import com.valrivel.assemadbase.widget.MarqueeTextView;
import com.valrivel.assemadbase.widget.MidasRoundRectLayout;
import com.valrivel.assemadbase.widget.NeonLightView;
import com.valrivel.assemadbase.widget.OperateActionView;
import com.valrivel.assemadbase.widget.adaptive.AdaptiveView;
import com.valrivel.assemadbase.widget.corners.widget.RadiusConstraintLayout;
import com.valrivel.assemadbase.widget.corners.widget.RadiusTextView;
import com.valrivel.assemadbase.widget.corners.widget.RadiusViewDelegate;
import com.valrivel.assemadbase.widget.corners.widget.rc.RCConstraintLayout;

/**
 * @desc : View相关配置
 */
public class ViewUtils {

    /**
     * Resolves a style id by branching on template (0 to 7) and, for template 2, on
     * templateUseScenario and adPatternType. Each branch prefers a value from adNativeWrapModel
     * and falls back to a fixed default id when the wrap model or its sub-object is missing. A
     * template outside 0 to 7 leaves the result as the empty string. Any exception, such as a null
     * adInfoModel, is swallowed and whatever styleId held at that point is returned.
     */
    public static String pickErrorSituationStyleId(AdInfoModel adInfoModel) {
        // Starts empty, so an unmatched template returns "" and skips the write-back below.
        String styleId = "";
        try {
            int template = adInfoModel.template;
            int templateUseScenario = adInfoModel.templateUseScenario;
            AdNativeWrapModel adNativeWrapModel = adInfoModel.adNativeWrapModel;

            // For templates 0, 1 and 3 to 7, an empty or null wrap-model field also falls back to
            // the default; TextUtils.isEmpty treats null as empty.
            if (template == 0) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveKp)) {
                    styleId = adNativeWrapModel.adaptiveKp;
                } else {
                    styleId = "KP-1";
                }
            } else if (template == 1) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveCp)) {
                    styleId = adNativeWrapModel.adaptiveCp;
                } else {
                    styleId = "XP-1";
                }
            } else if (template == 2) {
                // A scenario of -1 is treated as scenario 1, so an unset scenario with template 2
                // follows the feed branch; with no wrap model it yields "XXL-4".
                if (templateUseScenario == -1) {
                    templateUseScenario = 1;
                }
                if (templateUseScenario == 1) {
                    // Only the presence of info is checked here, not the chosen field. For
                    // example, with info present, a THREE_IMG_TYPE pattern and an empty
                    // adaptiveXxlSt, the method returns that empty value and leaves the model's
                    // styleId unchanged.
                    if (adNativeWrapModel != null && adNativeWrapModel.info != null) {
                        if (adInfoModel.adPatternType == AdPatternType.THREE_IMG_TYPE) {
                            styleId = adNativeWrapModel.info.adaptiveXxlSt;
                        } else if (adInfoModel.adPatternType == AdPatternType.SMALL_IMG_TYPE) {
                            styleId = adNativeWrapModel.info.adaptiveXxlZtyw;
                        } else if (adInfoModel.adPatternType == AdPatternType.VIDEO_TYPE) {
                            styleId = adNativeWrapModel.info.adaptiveXxlSp;
                        } else {
                            // Any pattern type other than the three named ones, including a null
                            // pattern, selects the Dt variant.
                            styleId = adNativeWrapModel.info.adaptiveXxlDt;
                        }
                    } else {
                        styleId = "XXL-4";
                    }

                } else if (templateUseScenario == 2) {
                    // Same pattern-type dispatch as scenario 1, but it reads the patch sub-object
                    // and falls back to "XXL-13" when patch or the wrap model is null.
                    if (adNativeWrapModel != null && adNativeWrapModel.patch != null) {
                        if (adInfoModel.adPatternType == AdPatternType.THREE_IMG_TYPE) {
                            styleId = adNativeWrapModel.patch.adaptiveActionSt;
                        } else if (adInfoModel.adPatternType == AdPatternType.SMALL_IMG_TYPE) {
                            styleId = adNativeWrapModel.patch.adaptiveActionZtyw;
                        } else if (adInfoModel.adPatternType == AdPatternType.VIDEO_TYPE) {
                            styleId = adNativeWrapModel.patch.adaptiveActionSp;
                        } else {
                            styleId = adNativeWrapModel.patch.adaptiveActionDt;
                        }
                    } else {
                        styleId = "XXL-13";
                    }
                } else if (templateUseScenario == 4) {
                    // Scenario 4 has no pattern-type split; close_path supplies a single field and
                    // the default is "XXL-14".
                    if (adNativeWrapModel != null && adNativeWrapModel.close_path != null) {
                        styleId = adNativeWrapModel.close_path.adaptiveTckp;
                    } else {
                        styleId = "XXL-14";
                    }
                } else {
                    // Any other scenario, for example 3 or 0, gets "XXL-13" without consulting the
                    // wrap model.
                    styleId = "XXL-13";
                }
            } else if (template == 3) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveZyy)) {
                    styleId = adNativeWrapModel.adaptiveZyy;
                } else {
                    styleId = "icon-1";
                }
            } else if (template == 4) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveTp)) {
                    styleId = adNativeWrapModel.adaptiveTp;
                } else {
                    styleId = "TP-1";
                }
            } else if (template == 5) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptivePush)) {
                    styleId = adNativeWrapModel.adaptivePush;
                } else {
                    styleId = "PUSH-2";
                }
            } else if (template == 6) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveWzl)) {
                    styleId = adNativeWrapModel.adaptiveWzl;
                } else {
                    styleId = "WZL-1";
                }
            } else if (template == 7) {
                if (adNativeWrapModel != null && !TextUtils.isEmpty(adNativeWrapModel.adaptiveBn)) {
                    styleId = adNativeWrapModel.adaptiveBn;
                } else {
                    styleId = "XF-1";
                }
            }

            // Writes back only a non-empty id, so an empty result keeps any styleId the model
            // already had; modifySpecialLayoutStyle reads this field later.
            if (!TextUtils.isEmpty(styleId)) {
                adInfoModel.styleId = styleId;
            }
        } catch (Exception exception) {
        }
        return styleId;
    }

    /**
     * Reports whether any ancestor of viewGroup is a RecyclerView. The walk starts at the parent,
     * so viewGroup itself is not tested. It stops at the first non-ViewGroup parent or at the
     * ViewGroup whose id is android.R.id.content, which is itself never checked. A null argument,
     * or an exception during the walk, gives false.
     */
    public static boolean isRecycleView(ViewGroup viewGroup) {
        if (viewGroup == null) return false;
        try {
            ViewParent v =  viewGroup.getParent();
            // A detached view has a null parent, which fails instanceof and ends the loop at once.
            while (v instanceof ViewGroup
                    && !(((ViewGroup) v).getId() == android.R.id.content)) {
                ViewGroup vp = (ViewGroup) v;
                if (vp instanceof RecyclerView) {
                    return true;
                }
                v = vp.getParent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finds the view with the given id under view and, if it is a TextView, applies color and
     * size. Integer.MAX_VALUE for color and -1 for size mean leave unchanged. A missing id or a
     * non-TextView match is ignored.
     */
    public static void setTextViewColor(View view, int id, int color, float size) {
        if (view == null) return;
        View v = view.findViewById(id);
        if (v != null && v instanceof TextView) {
            TextView textView = (TextView) v;
            if (color != Integer.MAX_VALUE) {
                // MarqueeTextView receives the color through its own setter rather than
                // setTextColor.
                if (v instanceof MarqueeTextView) {
                    ((MarqueeTextView) v).setWZLTextColor(color);
                } else {
                    textView.setTextColor(color);
                }
            }
            if (size != -1) {
                // Size is interpreted in dp-scaled units (COMPLEX_UNIT_DIP), so 14 means 14dp, not
                // 14 pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            }
        }
    }

    /**
     * Returns the Activity behind a view's context, or null when view is null or no Activity
     * appears in the chain. The view's context can be a ContextWrapper around the Activity, such
     * as a themed wrapper, so it unwraps getBaseContext step by step.
     */
    public static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            // The loop ends when the context stops being a ContextWrapper; a plain base context
            // without an Activity falls out and yields null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * 开屏异常处理点击关闭按钮
     */
    public static void exceptionClickYlhSplashCloseView(AdInfoModel adInfoModel, SplashExceptionCloseCallBack splashExceptionCloseCallBack) {
        // Schedules a check on the main thread 7000 ms later. The posted task walks a fixed child
        // path under adInfoModel.view and, when it finds a TextView whose text contains "跳过", sets
        // a click listener on that TextView's enclosing page frame that invokes
        // splashExceptionCloseCallBack.close(). Every step checks child count and type, so a
        // layout that differs from the expected shape leaves nothing changed. The task keeps
        // references to the model and callback until it runs.
        try {
            // Posting to the main looper means the hierarchy is read and the listener is set on
            // the UI thread, even when this method is called from another thread.
            Handler handlerCloseYlhSplash = new Handler(Looper.getMainLooper());
            handlerCloseYlhSplash.postDelayed(() -> {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            //视图仍挂载时才处理
                            if(adInfoModel != null && adInfoModel.view != null && adInfoModel.view.getParent() != null){
                                if(adInfoModel.view instanceof ViewGroup) {
                                    ViewGroup rootViewLayoutYlh = (ViewGroup) adInfoModel.view;
                                    // Expected shape: root ViewGroup, then child 0 a
                                    // RelativeLayout, then child 0 a FrameLayout, then child 0 a
                                    // ViewGroup whose children are scanned one by one.
                                    if(rootViewLayoutYlh != null && rootViewLayoutYlh.getChildCount() > 0 && rootViewLayoutYlh.getChildAt(0) instanceof RelativeLayout){
                                        RelativeLayout layout0RlYlh = (RelativeLayout) rootViewLayoutYlh.getChildAt(0);
                                        if(layout0RlYlh != null && layout0RlYlh.getChildCount() > 0 && layout0RlYlh.getChildAt(0) instanceof FrameLayout){
                                            FrameLayout layout1FrameYlh = (FrameLayout)layout0RlYlh.getChildAt(0);
                                            if(layout1FrameYlh != null && layout1FrameYlh.getChildCount() > 0 && layout1FrameYlh.getChildAt(0) instanceof ViewGroup){
                                                ViewGroup layout2FrameYlh = (ViewGroup) layout1FrameYlh.getChildAt(0);
                                                if(layout2FrameYlh != null){
                                                    // Every child of this level is scanned, not just the
                                                    // first, so each matching page can get its own
                                                    // listener.
                                                    for(int i = 0; i < layout2FrameYlh.getChildCount(); i++){
                                                        //单个子视图出错时继续检查下一个
                                                        try {
                                                            if(layout2FrameYlh.getChildAt(i) instanceof ViewGroup){
                                                                ViewGroup layout3FrameYlh = (ViewGroup) layout2FrameYlh.getChildAt(i);
                                                                if(layout3FrameYlh.getChildCount() > 0 && layout3FrameYlh.getChildAt(0) instanceof ViewGroup){
                                                                    // Inside each page frame, the label is either child
                                                                    // 0 directly, or child 0 of a nested ViewGroup at
                                                                    // child 0; the two branches below cover both.
                                                                    ViewGroup pageFrameYlh = (ViewGroup)layout3FrameYlh.getChildAt(0);
                                                                    if(pageFrameYlh.getChildCount() > 0){
                                                                        if(pageFrameYlh.getChildAt(0) instanceof ViewGroup){
                                                                            ViewGroup countDownClickViewFrameYlh = (ViewGroup)pageFrameYlh.getChildAt(0);
                                                                            if(countDownClickViewFrameYlh.getChildCount() > 0 && countDownClickViewFrameYlh.getChildAt(0) instanceof TextView){
                                                                                TextView countDownClickViewFrameClickYlh = (TextView)countDownClickViewFrameYlh.getChildAt(0);
                                                                                if(countDownClickViewFrameClickYlh != null && !TextUtils.isEmpty(countDownClickViewFrameClickYlh.getText().toString()) && countDownClickViewFrameClickYlh.getText().toString().contains("跳过")) {
                                                                                    // setOnClickListener replaces any listener already
                                                                                    // on the page frame. A null callback makes the click
                                                                                    // do nothing.
                                                                                    pageFrameYlh.setOnClickListener(v -> {
                                                                                        if (splashExceptionCloseCallBack != null) {
                                                                                            splashExceptionCloseCallBack.close();
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // This branch casts child 0 to TextView without a
                                                                            // type check; any exception it raises is caught by
                                                                            // the per-child catch, and the loop moves on to the
                                                                            // next child.
                                                                            TextView countDownClickViewFrameClickYlh = (TextView)pageFrameYlh.getChildAt(0);
                                                                            if(countDownClickViewFrameClickYlh != null && !TextUtils.isEmpty(countDownClickViewFrameClickYlh.getText().toString()) && countDownClickViewFrameClickYlh.getText().toString().contains("跳过")) {
                                                                                pageFrameYlh.setOnClickListener(v -> {
                                                                                    if (splashExceptionCloseCallBack != null) {
                                                                                        splashExceptionCloseCallBack.close();
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Throwable throwable) {
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

            }, 7000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置样式
     */
    public static void setNativeCustomStyle(AdInfoModel adInfoModel, View view, NativeCustomStyle nativeCustomStyle) {
        if (view == null || nativeCustomStyle == null) return;
        // Each helper catches its own exceptions, so a failure in one section, such as a wrong
        // view type for an id, does not stop the sections after it.
        try {
            //容器
            setContainerParamsConfig(view, nativeCustomStyle);
            //来源
            setSourceTextSizeAndColor(view, nativeCustomStyle);
            //标题
            setTitleTextSizeAndColor(view, nativeCustomStyle);
            //描述
            setDescTextSizeAndColor(view, nativeCustomStyle);
            //描述加粗
            setDescTextBold(view, nativeCustomStyle);
            //logo
            setLogoParamsConfig(view, nativeCustomStyle);
            //按钮
            setActionOperateParamsConfig(view, nativeCustomStyle);
            //浏览次数
            setBrowserCountTextSizeAndColor(view, nativeCustomStyle);
            //发布时间
            setPublishTimeTextSizeAndColor(view, nativeCustomStyle);
            //关闭
            setCloseParamsConfig(view, nativeCustomStyle);
            //文字链
            setMarqueeParamsConfig(view, nativeCustomStyle);
            //物料
            setMaterialParamsConfig(view, nativeCustomStyle);

            //重新修改布局样式【在基础样式基础上进行修改】
            modifySpecialLayoutStyle(adInfoModel, view, nativeCustomStyle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 容器配置
     */
    private static void setContainerParamsConfig(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            ViewGroup adViewContainer = view.findViewById(R.id.uikit_layout_ad_container);
            if (adViewContainer != null) {
                // Colors use Integer.MAX_VALUE and radii use -1 as "not set". Radii are given in
                // dp and converted through DeviceUtils.dp2px before use.
                int backGroundColor = nativeCustomStyle.getBackGroundColor();
                int strokeColor = nativeCustomStyle.getContainerStrokeColor();
                float strokeWidth = nativeCustomStyle.getContainerStrokeWidth();
                float aTopLeftRadius = nativeCustomStyle.getAdBorderCornerUl();
                float aTopRightRadius = nativeCustomStyle.getAdBorderCornerUr();
                float aBottomLeftRadius = nativeCustomStyle.getAdBorderCornerDl();
                float aBottomRightRadius = nativeCustomStyle.getAdBorderCornerDr();

                if (backGroundColor != Integer.MAX_VALUE) {
                    if (adViewContainer instanceof RadiusConstraintLayout) {
                        RadiusViewDelegate radiusViewDelegate = ((RadiusConstraintLayout) adViewContainer).getDelegate();
                        if (radiusViewDelegate != null) {
                            radiusViewDelegate.setBackgroundColor(backGroundColor);
                        }
                    } else {
                        adViewContainer.setBackgroundColor(backGroundColor);
                    }
                }

                // Corners are set one at a time, so an unset corner keeps whatever radius the
                // layout already had.
                if (adViewContainer instanceof RadiusConstraintLayout) {
                    RadiusViewDelegate radiusViewDelegate = ((RadiusConstraintLayout) adViewContainer).getDelegate();
                    if (radiusViewDelegate != null) {
                        if (aTopLeftRadius != -1f) {
                            radiusViewDelegate.setTopLeftRadius(DeviceUtils.dp2px(aTopLeftRadius));
                        }
                        if (aTopRightRadius != -1f) {
                            radiusViewDelegate.setTopRightRadius(DeviceUtils.dp2px(aTopRightRadius));
                        }
                        if (aBottomLeftRadius != -1f) {
                            radiusViewDelegate.setBottomLeftRadius(DeviceUtils.dp2px(aBottomLeftRadius));
                        }
                        if (aBottomRightRadius != -1f) {
                            radiusViewDelegate.setBottomRightRadius(DeviceUtils.dp2px(aBottomRightRadius));
                        }
                    }
                } else if (adViewContainer instanceof RCConstraintLayout) {
                    RCConstraintLayout radiusViewDelegate = (RCConstraintLayout) adViewContainer;
                    if (aTopLeftRadius != -1f) {
                        radiusViewDelegate.setTopLeftRadius(DeviceUtils.dp2px(aTopLeftRadius));
                    }
                    if (aTopRightRadius != -1f) {
                        radiusViewDelegate.setTopRightRadius(DeviceUtils.dp2px(aTopRightRadius));
                    }
                    if (aBottomLeftRadius != -1f) {
                        radiusViewDelegate.setBottomLeftRadius(DeviceUtils.dp2px(aBottomLeftRadius));
                    }
                    if (aBottomRightRadius != -1f) {
                        radiusViewDelegate.setBottomRightRadius(DeviceUtils.dp2px(aBottomRightRadius));
                    }
                }

                // A stroke needs both a set color and a positive width. A width of 0 or below, or
                // a MAX_VALUE color, leaves stroke and padding untouched.
                if (strokeColor != Integer.MAX_VALUE && strokeWidth > 0f) {
                    // Widths are capped at 10 dp before conversion; a requested 12 becomes 10.
                    if (strokeWidth >= 10) {
                        strokeWidth = 10f;
                    }
                    if (strokeWidth != -1f) {
                        strokeWidth = DeviceUtils.dp2px(strokeWidth);
                    } else {
                        strokeWidth = DeviceUtils.dp2px(0.5f);
                    }
                    int leftPadding = adViewContainer.getPaddingLeft();
                    int rightPadding = adViewContainer.getPaddingRight();
                    // Padding grows on every side by the stroke width in pixels, so content is
                    // inset past the stroke. For example, if dp2px(10) gives 30, each side gains
                    // 30 px. This adds to the existing padding, so applying the style twice to the
                    // same view adds it twice.
                    int defaultPadding = (int) (strokeWidth);
                    adViewContainer.setPadding(leftPadding + defaultPadding,
                            adViewContainer.getPaddingTop() + defaultPadding,
                            rightPadding + defaultPadding,
                            adViewContainer.getPaddingBottom() + defaultPadding);

                    if (adViewContainer instanceof RadiusConstraintLayout) {
                        RadiusViewDelegate radiusViewDelegate = ((RadiusConstraintLayout) adViewContainer).getDelegate();
                        if (radiusViewDelegate != null) {
                            radiusViewDelegate.setStrokeColor(strokeColor);
                            // The stroke width is truncated to int pixels here and in the
                            // RCConstraintLayout branch.
                            radiusViewDelegate.setStrokeWidth((int) (strokeWidth), false);
                        }
                    } else if (adViewContainer instanceof RCConstraintLayout) {
                        RCConstraintLayout rcChatConstraintLayout = (RCConstraintLayout) adViewContainer;
                        rcChatConstraintLayout.setStrokeColor(strokeColor);
                        rcChatConstraintLayout.setStrokeWidth((int) (strokeWidth));
                    }
                }
            }
        } catch (Exception exception) {

        }
    }

    /**
     * 来源
     */
    private static void setSourceTextSizeAndColor(View view, NativeCustomStyle nativeCustomStyle) {
        // Delegates to setTextViewColor; the MAX_VALUE and -1 sentinels from the style pass
        // through unchanged.
        try {
            setTextViewColor(view,R.id.uikit_tv_ad_source,
                    nativeCustomStyle.getSourceTextColor(),
                    nativeCustomStyle.getSourceTextSize());
        } catch (Exception exception) {

        }
    }

    /**
     * 标题
     */
    private static void setTitleTextSizeAndColor(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            setTextViewColor(view,R.id.uikit_tv_ad_title,
                    nativeCustomStyle.getTitleTextColor(),
                    nativeCustomStyle.getTitleTextSize());
        } catch (Exception exception) {

        }
    }

    /**
     * 描述
     */
    private static void setDescTextSizeAndColor(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            setTextViewColor(view,R.id.uikit_tv_ad_desc,
                    nativeCustomStyle.getDescribeTextColor(),
                    nativeCustomStyle.getDescribeTextSize());
        } catch (Exception exception) {

        }
    }

    /**
     * 描述文案加粗
     */
    private static void setDescTextBold(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            // A null typeface leaves the description's current typeface in place.
            Typeface isBold = nativeCustomStyle.getDescribeTextTypeface();
            if (isBold != null) {
                TextView textView = view.findViewById(R.id.uikit_tv_ad_desc);
                if (textView != null) {
                    textView.setTypeface(isBold);
                }
            }
        } catch (Exception exception) {

        }
    }

    /**
     * logo
     */
    private static void setLogoParamsConfig(View view, NativeCustomStyle nativeCustomStyle) {
        // Passes the logo's stroke, text color, text size and background straight to
        // LeagueLogoLayout.set without checking them against the MAX_VALUE or -1 sentinels. The
        // mark corner radii are then applied through the layout's radius delegate.
        try {
            int logoTextColor = nativeCustomStyle.getLogoTextColor();
            int logoStrokeColor = nativeCustomStyle.getLogoStrokeColor();
            int logoBackGroundColor = nativeCustomStyle.getLogoBackGroundColor();
            LeagueLogoLayout leagueLogoLayout = view.findViewById(R.id.uikit_iv_league_logo);
            if (leagueLogoLayout != null) {
                leagueLogoLayout.set(logoStrokeColor, logoTextColor, nativeCustomStyle.getLogoTextSize(), logoBackGroundColor);
            }

            if (leagueLogoLayout != null) {
                float aTopLeftRadius = nativeCustomStyle.getAdMarkCornerUl();
                float aTopRightRadius = nativeCustomStyle.getAdMarkCornerUr();
                float aBottomLeftRadius = nativeCustomStyle.getAdMarkCornerDl();
                float aBottomRightRadius = nativeCustomStyle.getAdMarkCornerDr();
                RadiusViewDelegate radiusViewDelegate = leagueLogoLayout.getDelegate();
                if (radiusViewDelegate != null) {
                    // Same per-corner rule as the container: -1 skips a corner; other values are
                    // converted from dp.
                    if (aTopLeftRadius != -1f) {
                        radiusViewDelegate.setTopLeftRadius(DeviceUtils.dp2px(aTopLeftRadius));
                    }
                    if (aTopRightRadius != -1f) {
                        radiusViewDelegate.setTopRightRadius(DeviceUtils.dp2px(aTopRightRadius));
                    }
                    if (aBottomLeftRadius != -1f) {
                        radiusViewDelegate.setBottomLeftRadius(DeviceUtils.dp2px(aBottomLeftRadius));
                    }
                    if (aBottomRightRadius != -1f) {
                        radiusViewDelegate.setBottomRightRadius(DeviceUtils.dp2px(aBottomRightRadius));
                    }
                }
            }

        } catch (Exception exception) {

        }
    }

    /**
     * 操作按钮
     */
    private static void setActionOperateParamsConfig(View view, NativeCustomStyle nativeCustomStyle) {
        // Styles the operate-action button and the download progress view with the same
        // background, text color and text size values. The button's styling depends on its
        // concrete type.
        try {
            int actionBackGroundColor = nativeCustomStyle.getActionBackGroundColor();
            int actionStrokeColor = nativeCustomStyle.getActionStrokeColor();
            int actionTextColor = nativeCustomStyle.getActionTextColor();
            float actionTextSize = nativeCustomStyle.getActionTextSize();
            int invokeArrowColor = nativeCustomStyle.getOperateArrowColor();


            View tvActionOperate = view.findViewById(R.id.uikit_tv_ad_operate_action);
            DownLoadProgressView downLoadProgressView = view.findViewById(R.id.uikit_tv_ad_progress_action);

            // RadiusTextView is checked before TextView so it is styled through its delegate. Its
            // whole block, including text size, runs only when the delegate is non-null.
            if (tvActionOperate instanceof RadiusTextView) {
                RadiusTextView tvOperateRtv = (RadiusTextView) tvActionOperate;
                RadiusViewDelegate radiusViewDelegate = tvOperateRtv.getDelegate();

                if (radiusViewDelegate != null) {
                    if (actionBackGroundColor != Integer.MAX_VALUE) {
                        radiusViewDelegate.setBackgroundColor(actionBackGroundColor);
                    }
                    if (actionStrokeColor != Integer.MAX_VALUE) {
                        // A set stroke color also fixes the stroke width at 0.5 dp; the style
                        // carries no stroke width for the button.
                        radiusViewDelegate.setStrokeWidth(DeviceUtils.dp2px(0.5f), false);
                        radiusViewDelegate.setStrokeColor(actionStrokeColor);
                    }
                    if (actionTextColor != Integer.MAX_VALUE) {
                        radiusViewDelegate.setTextColor(actionTextColor);
                    }
                    if (actionTextSize != -1) {
                        tvOperateRtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, actionTextSize);
                    }
                }
            } else if (tvActionOperate instanceof TextView) {
                TextView tvOperate = (TextView) tvActionOperate;
                if (actionTextColor != Integer.MAX_VALUE) {
                    tvOperate.setTextColor(actionTextColor);
                }
                if (actionTextSize != -1) {
                    tvOperate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, actionTextSize);
                }
            }

            // This check runs independently of the branches above, so an OperateActionView can
            // receive text styling and the arrow color as well.
            if (invokeArrowColor != Integer.MAX_VALUE && tvActionOperate instanceof OperateActionView) {
                ((OperateActionView) tvActionOperate).setPaintColor(invokeArrowColor);
            }

            if (downLoadProgressView != null) {
                if (actionBackGroundColor != Integer.MAX_VALUE) {
                    downLoadProgressView.setRoundRectBgColor(actionBackGroundColor);
                }
                if (actionTextColor != Integer.MAX_VALUE) {
                    downLoadProgressView.setProgressTextColor(actionTextColor);
                }
                if (actionTextSize != -1) {
                    // The progress text size is converted to pixels with dp2px, while the button
                    // uses setTextSize with COMPLEX_UNIT_DIP; both take the same dp value from the
                    // style.
                    downLoadProgressView.setProgressTextSize(DeviceUtils.dp2px(actionTextSize));
                }
            }

        } catch (Exception exception) {

        }
    }

    /**
     * 浏览次数
     */
    private static void setBrowserCountTextSizeAndColor(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            setTextViewColor(view,R.id.uikit_tv_ad_browse_count,
                    nativeCustomStyle.getBrowserTextColor(),
                    nativeCustomStyle.getBrowserTextSize());
        } catch (Exception exception) {

        }
    }

    /**
     * 发布时间
     */
    private static void setPublishTimeTextSizeAndColor(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            setTextViewColor(view,R.id.uikit_tv_ad_publish_time,
                    nativeCustomStyle.getPublishTimeTextColor(),
                    nativeCustomStyle.getPublishTimeTextSize());
        } catch (Exception exception) {

        }
    }

    /**
     * 关闭按钮
     */
    private static void setCloseParamsConfig(View view, NativeCustomStyle nativeCustomStyle) {
        // Configures the close ImageView with id uikit_ad_iv_close: an optional remote image, an
        // optional local resource, optional hiding, and a rounded background when its content
        // description matches a known string resource.
        try {
            ImageView closeImgView = view.findViewById(R.id.uikit_ad_iv_close);
            if (closeImgView != null) {
                String closeUrl = nativeCustomStyle.getCloseSourceUrl();
                if (!TextUtils.isEmpty(closeUrl)) {
                    // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is requested at its
                    // original size rather than the view's measured size before centerCrop.
                    RequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    RequestBuilder requestBuilder = Glide.with(ContextUtils.getContext())
                            .applyDefaultRequestOptions(requestOptions)
                            .load(closeUrl)
                            .centerCrop();
                    requestBuilder.into(closeImgView);
                }

                // A resource id other than -1 is set directly, and the view is switched to
                // WRAP_CONTENT so it takes the drawable's own size.
                int closeSrcDrawableId = nativeCustomStyle.getCloseResId();
                if (closeSrcDrawableId != -1) {
                    closeImgView.setImageResource(closeSrcDrawableId);
                    ViewGroup.LayoutParams closeImgViewLp = closeImgView.getLayoutParams();
                    if (closeImgViewLp != null) {
                        closeImgViewLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        closeImgViewLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        closeImgView.setLayoutParams(closeImgViewLp);
                    }
                }

                // Hiding uses GONE, so the close button also gives up its layout space.
                if (nativeCustomStyle.isHideCloseIv()) {
                    closeImgView.setVisibility(View.GONE);
                }

                // The rounded background is applied only when the view's content description
                // equals the string midas_logo_right_close_content_description, which identifies
                // that close-button variant.
                CharSequence contentDescription = closeImgView.getContentDescription();
                if (contentDescription != null && !TextUtils.isEmpty(contentDescription.toString())) {
                    Context context = ContextUtils.getContext();
                    if (context != null) {
                        if (TextUtils.equals(context.getResources().getString(R.string.midas_logo_right_close_content_description),
                                contentDescription.toString())) {
                            int BackGroundColor = nativeCustomStyle.getLogoBackGroundColor();
                            if (BackGroundColor != Integer.MAX_VALUE) {
                                GradientDrawable closeShape = new GradientDrawable();
                                closeShape.setColor(BackGroundColor);
                                float defaultRadius = DeviceUtils.dp2px(3);
                                // GradientDrawable reads radii as x/y pairs in the order top-left,
                                // top-right, bottom-right, bottom-left. These values round only
                                // the two right corners, by 3 dp, and leave the left edge square.
                                float[] outRadii = {
                                        0f, 0f,
                                        defaultRadius, defaultRadius,
                                        defaultRadius, defaultRadius,
                                        0f, 0f
                                };
                                closeShape.setCornerRadii(outRadii);
                                // The shape is filled with the logo background color, so it
                                // follows the logo's configured background; an unset color skips
                                // this step.
                                closeImgView.setBackgroundDrawable(closeShape);
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {

        }
    }

    /**
     * 文字链
     */
    private static void setMarqueeParamsConfig(View view, NativeCustomStyle nativeCustomStyle) {
        // Turns on the description marquee only when the style enables it; a disabled marquee
        // leaves the view untouched. If the description view is not a MarqueeTextView, the typed
        // findViewById cast throws and the catch ends this step.
        try {
            boolean openMarquee = nativeCustomStyle.isOpenWZLMarquee();
            long marqueeDuration = nativeCustomStyle.getWzlMarqueeDuration();
            if (openMarquee) {
                MarqueeTextView tvAdDesc = view.findViewById(R.id.uikit_tv_ad_desc);
                if (tvAdDesc != null) {
                    tvAdDesc.openWzlMarquee(openMarquee);
                    tvAdDesc.wzlMarqueeDuration(marqueeDuration);
                }
            }
        } catch (Exception exception) {

        }
    }


    /**
     * 设置物料
     */
    private static void setMaterialParamsConfig(View view, NativeCustomStyle nativeCustomStyle) {
        try {
            //物料：大图、小图【四个圆角全部设置】
            materialCornerSet(view.findViewById(R.id.uikit_iv_ad_big_image), nativeCustomStyle, true, false);
            materialCornerSet(view.findViewById(R.id.uikit_iv_ad_small_image), nativeCustomStyle, true, false);
            //物料：图片设置左边圆角
            materialCornerSet(view.findViewById(R.id.uikit_iv_ad_image_1), nativeCustomStyle, false, true);
            //物料：图片设置右边圆角
            materialCornerSet(view.findViewById(R.id.uikit_iv_ad_image_3), nativeCustomStyle, false, false);
            //物料 Icon
            materialCornerSet(view.findViewById(R.id.uikit_iv_ad_icon_layout), nativeCustomStyle, true, false);
        } catch (Exception exception) {

        }
    }

    /**
     * 物料corner设置
     *
     * @param isAllCorners  设置四个圆角
     * @param isLeftCorners 非全部时，true 设置左侧圆角，false 设置右侧圆角
     */
    private static void materialCornerSet(View targetView, NativeCustomStyle nativeCustomStyle, boolean isAllCorners, boolean isLeftCorners) {
        // Reads the four material corner radii (dp, -1 meaning unset) and applies them to an
        // AdaptiveView or a MidasRoundRectLayout. Other view types, including null, are ignored.
        // This method has no try/catch of its own and relies on its caller's.
        float aTopLeftRadius = nativeCustomStyle.getAdMaterialCornerUl();
        float aTopRightRadius = nativeCustomStyle.getAdMaterialCornerUr();
        float aBottomLeftRadius = nativeCustomStyle.getAdMaterialCornerDl();
        float aBottomRightRadius = nativeCustomStyle.getAdMaterialCornerDr();

        if (targetView instanceof AdaptiveView) {
            AdaptiveView adaptiveView = (AdaptiveView) targetView;
            if (isAllCorners) {
                if (aTopLeftRadius != -1f) {
                    adaptiveView.setTopLeftRadius(DeviceUtils.dp2px(aTopLeftRadius));
                }
                if (aTopRightRadius != -1f) {
                    adaptiveView.setTopRightRadius(DeviceUtils.dp2px(aTopRightRadius));
                }
                if (aBottomLeftRadius != -1f) {
                    adaptiveView.setBottomLeftRadius(DeviceUtils.dp2px(aBottomLeftRadius));
                }
                if (aBottomRightRadius != -1f) {
                    adaptiveView.setBottomRightRadius(DeviceUtils.dp2px(aBottomRightRadius));
                }
            } else {
                // With isAllCorners false, isLeftCorners picks the two left corners or the two
                // right corners; the other side keeps its current radii.
                if (isLeftCorners) {
                    if (aTopLeftRadius != -1f) {
                        adaptiveView.setTopLeftRadius(DeviceUtils.dp2px(aTopLeftRadius));
                    }
                    if (aBottomLeftRadius != -1f) {
                        adaptiveView.setBottomLeftRadius(DeviceUtils.dp2px(aBottomLeftRadius));
                    }
                } else {
                    if (aTopRightRadius != -1f) {
                        adaptiveView.setTopRightRadius(DeviceUtils.dp2px(aTopRightRadius));
                    }
                    if (aBottomRightRadius != -1f) {
                        adaptiveView.setBottomRightRadius(DeviceUtils.dp2px(aBottomRightRadius));
                    }
                }
            }

            // inTo is called after the corner setters, whether or not any corner changed.
            adaptiveView.inTo();
        } else if (targetView instanceof MidasRoundRectLayout) {
            MidasRoundRectLayout roundLayout = (MidasRoundRectLayout) targetView;
            // MidasRoundRectLayout is styled only in the all-corners case; the left- or right-only
            // requests leave it unchanged.
            if (isAllCorners) {
                // Unset corners are passed as -1 rather than skipped, because setAdMaterialCorner
                // takes all four values at once.
                int defaultValue = -1;
                if (aTopLeftRadius != -1f) {
                    aTopLeftRadius = DeviceUtils.dp2px(aTopLeftRadius);
                } else {
                    aTopLeftRadius = defaultValue;
                }
                if (aTopRightRadius != -1f) {
                    aTopRightRadius = DeviceUtils.dp2px(aTopRightRadius);
                } else {
                    aTopRightRadius = defaultValue;
                }
                if (aBottomLeftRadius != -1f) {
                    aBottomLeftRadius = DeviceUtils.dp2px(aBottomLeftRadius);
                } else {
                    aBottomLeftRadius = defaultValue;
                }
                if (aBottomRightRadius != -1f) {
                    aBottomRightRadius = DeviceUtils.dp2px(aBottomRightRadius);
                } else {
                    aBottomRightRadius = defaultValue;
                }

                // The pixel values are truncated to int when passed.
                roundLayout.setAdMaterialCorner((int) aTopLeftRadius,
                        (int) aTopRightRadius,
                        (int) aBottomLeftRadius,
                        (int) aBottomRightRadius);
            }
        }
    }

    /**
     * 修改特殊布局样式
     * 注意：部分样式需要在基础样式渲染完成后在修改布局
     */
    private static void modifySpecialLayoutStyle(AdInfoModel adInfoModel, View view, NativeCustomStyle nativeCustomStyle) {
        // Adds style-specific padding or radius changes after the base styling, keyed by the
        // adInfoModel.styleId string that pickErrorSituationStyleId stores. Ids are compared
        // exactly, so a styleId with different letter case matches no branch.
        if (adInfoModel == null || view == null || nativeCustomStyle == null) return;
        try {
            String styleId = adInfoModel.styleId; //样式id
            float adBorderCornerUl = nativeCustomStyle.getAdBorderCornerUl();
            float adBorderCornerUr = nativeCustomStyle.getAdBorderCornerUr();
            float adBorderCornerDl = nativeCustomStyle.getAdBorderCornerDl();
            float adBorderCornerDr = nativeCustomStyle.getAdBorderCornerDr();
            if (TextUtils.equals("XXL-12", styleId)
                    || TextUtils.equals("ICON-2", styleId)
            ) {
                // The border corner is compared against 10 and scaled without dp2px, so the
                // padding added below is in raw pixels. For example, Dl = 15 gives pSize = 10, and
                // left, right and bottom padding each grow by 10 px.
                if (adBorderCornerDl > 10) {//左下
                    LinearLayout uikitViewLeagueLogoContainer = view.findViewById(R.id.uikit_view_league_logo_container);
                    if (uikitViewLeagueLogoContainer != null) {
                        int pLeft = uikitViewLeagueLogoContainer.getPaddingLeft();
                        int pRight = uikitViewLeagueLogoContainer.getPaddingRight();
                        int pTop = uikitViewLeagueLogoContainer.getPaddingTop();
                        int pBottom = uikitViewLeagueLogoContainer.getPaddingBottom();
                        int pSize = (int) (adBorderCornerDl * 2 / 3);
                        // The added padding keeps the logo container clear of the larger rounded
                        // bottom-left corner. Like the container stroke, it accumulates if applied
                        // twice.
                        uikitViewLeagueLogoContainer.setPadding(pLeft + pSize, pTop, pRight + pSize, pBottom + pSize);
                    }
                }

                if (adBorderCornerUr > 10) {//右上
                    LinearLayout uikitViewCloseContainer = view.findViewById(R.id.uikit_view_close_container);
                    // The close-container padding applies only to XXL-12, not ICON-2. Ur = 12
                    // gives pSize = 4, added to the top and right padding.
                    if (uikitViewCloseContainer != null && TextUtils.equals("XXL-12", styleId)) {
                        int pLeft = uikitViewCloseContainer.getPaddingLeft();
                        int pRight = uikitViewCloseContainer.getPaddingRight();
                        int pTop = uikitViewCloseContainer.getPaddingTop();
                        int pBottom = uikitViewCloseContainer.getPaddingBottom();
                        int pSize = (int) (adBorderCornerUr / 3);
                        uikitViewCloseContainer.setPadding(pLeft, pTop + pSize, pRight + pSize, pBottom);
                    }
                }

            } else if (TextUtils.equals("XXL-25", styleId)) {
                //左下圆角
                float adBorderCornerDownLeft = nativeCustomStyle.getAdMaterialCornerDl();
                // XXL-25 takes the bottom-left value from the material corners, not the border
                // corners, and pads only left and bottom. Dl = 9 is not above 10, so nothing
                // changes.
                if (adBorderCornerDownLeft > 10) {
                    LinearLayout uikitViewLeagueLogoContainer = view.findViewById(R.id.uikit_view_league_logo_container);
                    if (uikitViewLeagueLogoContainer != null) {
                        int pLeft = uikitViewLeagueLogoContainer.getPaddingLeft();
                        int pRight = uikitViewLeagueLogoContainer.getPaddingRight();
                        int pTop = uikitViewLeagueLogoContainer.getPaddingTop();
                        int pBottom = uikitViewLeagueLogoContainer.getPaddingBottom();
                        int pSize = (int) (adBorderCornerDownLeft * 2 / 3);
                        uikitViewLeagueLogoContainer.setPadding(pLeft + pSize, pTop, pRight, pBottom + pSize);
                    }
                }
                //霓虹灯
                if (adBorderCornerUl != -1f) {
                    NeonLightView neonLightView = view.findViewById(R.id.neon_light);
                    if (neonLightView != null) {
                        // The neon light radius uses the border's top-left corner converted with
                        // dp2px, unlike the raw-pixel padding above.
                        neonLightView.setNeonLightViewRadius(DeviceUtils.dp2px(adBorderCornerUl));
                    }
                }
            } else if (TextUtils.equals("XF-2", styleId)) {
                //左下圆角
                float adBorderCornerDownLeft = nativeCustomStyle.getAdMaterialCornerDl();
                // XF-2 rounds the description background with the material bottom-left radius, or
                // 4 dp when unset.
                if (adBorderCornerDownLeft != -1f) {
                    setShapeCorner(view, DeviceUtils.dp2px(adBorderCornerDownLeft));
                } else {
                    setShapeCorner(view, DeviceUtils.dp2px(4));
                }
            } else if (TextUtils.equals("XF-1", styleId)) {
                //右上角
                float adBorderCornerTopRight = nativeCustomStyle.getAdMaterialCornerUr();
                // XF-1 uses the material top-right corner. Unlike the branches above, any set
                // value, even a small one, adds two thirds of it to the close container's top and
                // right padding.
                if (adBorderCornerTopRight != -1f) {
                    LinearLayout uikitViewCloseContainer = view.findViewById(R.id.uikit_view_close_container);
                    if (uikitViewCloseContainer != null) {
                        int pLeft = uikitViewCloseContainer.getPaddingLeft();
                        int pRight = uikitViewCloseContainer.getPaddingRight();
                        int pTop = uikitViewCloseContainer.getPaddingTop();
                        int pBottom = uikitViewCloseContainer.getPaddingBottom();
                        int pSize = (int) (adBorderCornerTopRight * 2 / 3);
                        uikitViewCloseContainer.setPadding(pLeft, pTop + pSize, pRight + pSize, pBottom);
                    }
                }
            }

        } catch (Exception exception) {

        }
    }

    /**
     * 设置描述背景圆角大小
     *
     * @param corner 圆角像素值
     */
    private static void setShapeCorner(View view, float corner) {
        // Sets one uniform radius on all four corners of the description's background. The
        // background must already be a GradientDrawable; a null background is skipped, and any
        // other drawable type makes the cast throw, which is caught silently.
        try {
            TextView descTextView = view.findViewById(R.id.uikit_tv_ad_desc);
            if (descTextView != null) {
                GradientDrawable background = (GradientDrawable) descTextView.getBackground();
                if (background != null) {
                    background.setCornerRadius(corner);
                    // Re-setting the same drawable as the background follows the radius change on
                    // it.
                    descTextView.setBackground(background);
                }
            }
        } catch (Exception ex) {

        }
    }


}
