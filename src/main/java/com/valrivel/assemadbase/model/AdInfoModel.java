/*
 * Holds everything known about one loaded ad: where the request came from, display material,
 * pricing, and the adapter object that produced it. The model is also the caller's handle on that
 * ad. addInContainer places the ready view into a host ViewGroup. It sizes the view with
 * DeviceUtils.scaleView when a template size is known, or with addInView for certain union and
 * ad-type pairs. bindAdToView, showSplashAd, bindingSuccessAd, biDingFail, onResume and onDestroy
 * all forward to the adapter, and only when it is an AbsBaseAd, so setAdapter must run first for
 * them to have any effect. compareTo sorts ads in ascending order by ecpm, then by weight.
 */
package com.valrivel.assemadbase.model;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valrivel.assemadbase.R;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.config.NativeCustomStyle;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.DeviceUtils;
import com.valrivel.assemadbase.utils.ViewUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告基础对象封装类
 */
public class AdInfoModel implements Comparable<AdInfoModel> {

    //---------请求广告来源信息---------

    public String requestOrder = "";//填充顺序
    public int adRequestType;//请求模式
    public String strategyId = "";//策略Id
    public long cacheBeginTime;//缓存开始时间
    public long RequestAdBeginTime;//开始请求广告时期
    public int adTimeout;//广告超时时间
    public int sourceTimeout;//单个资源位超时时间
    public int strategyType;//策略类型

    public int loadFillIndex;//第几次填充

    //------------共有信息-----------
    public String sessionId;             //本次会话的session ID
    public AdNativeWrapModel adNativeWrapModel;
    public NativeCustomStyleModel nativeCustomStyleModel;
    public boolean isCacheNext;      //是否缓存下一次的广告
    public String innerStyleId;      //策略模版的ID
    public String styleId;           //样式ID
    public Object cacheObject;        //缓存对应的广告源的缓存
    public Object extraCacheObject;        //缓存对应的广告源的缓存
    public Object extraCacheObject2;        //缓存对应的广告源的缓存
    public ParallelStrategy parallelStrategy;
    public List<ParallelStrategy> parallelList;
    /**
     * bindingSuccessAd and biDingFail forward to the adapter only when this map is non-null and
     * empty; a null map or any entry suppresses both.
     */
    public HashMap<String, Float> ladderEcpms;//分层ecpm信息

    public BaseAdEvent adEvent; //对外曝光点击回调Event

    /**
     * addInContainer and showSplashAd do nothing with a null view; addInView and
     * onlyCloseExistAdContainer measure, scale or search inside this view.
     */
    public View view;                   //标准显示控件
    public int materialWidth;           //广告物料宽度
    public int materialHeight;          //广告物料高度
    /**
     * When set, bindAdToView may splice this group between the caller's container and its parent,
     * and then bind to it instead.
     */
    public ViewGroup unionViewGroup;    //联盟上层的布局

    public String adPositionId;            //广告位ID对应云控的资源位id
    public String placementId;           //联盟广告位ID
    public String adType;                //广告资源位的AdType
    public AdPatternType adPatternType;  //广告素材类型
    public String title = "";            //广告标题
    public String description = "";      //广告描述
    public String iconUrl = "";          //广告的icon图文地址
    public String imageUrl = "";         //广告的大图文地址
    public List<String> imageUrlList;     //广告的多图地址
    public String source = "";           //广告来源
    public String buttonText = "";        //广告按钮文本
    public boolean isDownloadType = false;    //是否是下载类资源位
    public boolean isSelfAdaption = false;    //是否自适应适配
    public boolean isMidasRender = true;      //是否Midas渲染
    public String renderType;            // 渲染类型
    public String adMaterialType = "";  //视频还是图片

    /**
     * Compared as a plain string in addInContainer to pick layout handling, and in biDingFail to
     * pick the report code.
     */
    public String adUnion = "";   //广告联盟名称
    public String adChildUnion = "";  //广告联盟子类名称（便于测试客户端展示）

    public int openType = 5;            //点击后跳转方式
    public String positionType = "0";   //位置类型
    private boolean isTimeOut = false;    //全局是否超时
    /**
     * Kept as Object, so each forwarding method checks instanceof AbsBaseAd; any other type turns
     * those methods into no-ops.
     */
    protected Object adapter;      //广告适配类


    public View videoView;              //视频类资源控件
    public Bitmap leagueLogo;           //品牌logo

    public int pvLevel = 2; //pv 上报等级

    public int skipPosition = 2;  //跳过按钮位置
    public int countDown = 5;  //第几次关闭广告是下个广告出现请求策略及缓存
    public boolean fetchSplashAdOnly = false; //加载开屏时是否只获取广告

    public int buttonStyle; //开屏按钮样式
    public String deepLink;//拉起链接
    public int guideStyle;          //引导类型
    public String guideText;        //引导文字
    public String optGuideType;//运营控制引导样式
    public Integer isShowClose;//是否显示关闭按钮
    public String optCloseAnimation;//运营关闭按钮动画
    public String optCloseJump;

    //--------视频---------
    public int contentType;             //内容类型
    public String contentUrl;           //内容链接
    public String subject;              //卖点

    public boolean isOperationPosition = false;    //是否是运营位
    public boolean isFloorOperation = false;    //是否触发运营挽底

    //-------- 重点广告下载信息

    public String downAppname;          //应用名称
    public String downAuthorname;       //开发者
    public String downversionName;      //版本号
    public Long downackageSize;          //包大小
    public String downpermissionUrl;    //权限管理
    public String downprivacyAgreement; //隐私协议

    public String developCompany = "";  //开发者公司
    public String packageName = "";     //应用包名
    public String appName = "";         //应用名称


    //---------ecpm-----------
    public int ecpm = 0;    //金额
    public String chargePrice = "";    //计费价格
    /**
     * Tie-breaker in compareTo; the default -1 sorts before any non-negative weight when ecpm is
     * equal.
     */
    public int weight = -1;  //兜底广告权重
    /**
     * When true, biDingFail reports nothing.
     */
    public boolean isDouDiAd = false;
    public boolean isBxmSquare = false;//是否是方形广告

    //模版样式
    public int template;   //模版
    public int templateUseScenario;  // 模版 使用场景
    /**
     * Only when both this and unionTemplateHeight are above zero does addInContainer hand sizing
     * to DeviceUtils.scaleView.
     */
    public float unionTemplateWidth; //模版渲染时候容器的宽
    public float unionTemplateHeight; //模版渲染时候容器的高度
    public boolean isSplashFullScreen = true;  //是否是全屏开机

    public int requestSourceTimeOut = 10000;  //每个广告请求默认超时时间10S

    //视频相关
    public boolean needLoop = false;    //是否循环

    public void setBxmSquare(boolean isBxmSquare) {
        this.isBxmSquare = isBxmSquare;
    }

    /**
     * Exceptions anywhere in the placement are caught and printed, so a failure leaves the
     * container in whatever state it reached.
     */
    public void addInContainer(ViewGroup viewGroup) {
        try {

            if (viewGroup == null || view == null) {
                return;
            }
            viewGroup.setVisibility(View.VISIBLE);//重新显示广告位
            // The one union excluded here keeps the container's existing height; all others get
            // WRAP_CONTENT so the container follows the ad's size.
            if (viewGroup.getLayoutParams() != null && !TextUtils.equals("bianxianmao", adUnion)) {
                viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // A View can have only one parent, so it is detached from any earlier container;
            // otherwise addView would throw.
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup viewParent = (ViewGroup) view.getParent();
                viewParent.removeView(view);
            }
            // Clearing first ensures the container holds only this ad, even when addInContainer is
            // called again for the same container.
            viewGroup.removeAllViews();
            if (unionTemplateWidth > 0 && unionTemplateHeight > 0) {
                DeviceUtils.scaleView(viewGroup, view, unionTemplateWidth, unionTemplateHeight);
            } else {
                TraceAdLogger.log("### 来源:" + adUnion + "广告位ID ： " + adPositionId + "   走到else  联盟宽高分别为 : " + unionTemplateWidth + "， 高：" + unionTemplateHeight);
                // For the four listed unions, native template and banner views are scaled to the
                // container width through addInView instead of being added as-is.
                if ((TextUtils.equals("chuanshanjia", adUnion) || TextUtils.equals("kuaishou", adUnion)
                        || TextUtils.equals("mplan", adUnion) || TextUtils.equals("jingdong", adUnion))
                        && (TextUtils.equals(AdType.NATIVE_TEMPLATE.adType, adType) || TextUtils.equals(AdType.BANNER.adType, adType))) {
                    try {
                        float width = 0;
                        // The usable width is the laid-out width minus horizontal padding, e.g.
                        // 1080 wide with 24 padding on each side gives 1032; before layout it
                        // falls back to a fixed layout-params width.
                        if (viewGroup.getWidth() > 0) {
                            width = (viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight());
                        } else if (viewGroup.getLayoutParams() != null && viewGroup.getLayoutParams().width > 0) {
                            width = (viewGroup.getLayoutParams().width - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight());
                        }
                        if (width > 0) {
                            addInView(viewGroup, width);
                        } else {
                            //获取宽度为0时增加延迟
                            viewGroup.post(() -> {
                                try {
                                    addInView(viewGroup, viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // All other cases add the view unscaled: with WRAP_CONTENT params, except for
                    // the excluded union, which uses addView's default params.
                    if (!TextUtils.equals("bianxianmao", adUnion)) {
                        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        viewGroup.addView(view, vlp);
                    } else {
                        viewGroup.addView(view);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 平台流广告自适应兼容适配
     *
     * @param viewGroup
     * @param width
     */
    public void addInView(ViewGroup viewGroup, float width) {
        try {
            float sw = DeviceUtils.getScreenWidth();
            // For example, a 1032-pixel container on a 1080-pixel screen gives a scale of about
            // 0.9556; a width of zero or less would give 0 or a negative value.
            float scale = width / sw;
            if (scale <= 0) {
                //无初始化宽度时使用默认缩放比例
                scale = 0.9215F;
            }
            int containerWidth = (int) sw;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(containerWidth, View.MeasureSpec.EXACTLY);
            // (1 << 30) - 1 is the largest size a MeasureSpec can carry, so AT_MOST with it lets
            // the view take whatever height it needs.
            int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
            view.measure(widthSpec, heightSpec);
            int h = view.getMeasuredHeight();

            // Scale and pivot are applied only while scaleX is still 1, so a view that was already
            // scaled keeps its earlier factor instead of having a new one applied.
            if (view.getScaleX() == 1) {
                view.setPivotX(0);
                view.setPivotY(0);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
            TraceAdLogger.log(">>>>>>>   flag1 scale : " + scale);
            // The container is shrunk to the scaled height, e.g. a measured height of 400 at
            // 0.9556 gives 382, so no blank band is left under the shrunk view.
            if (viewGroup.getLayoutParams() != null && (int) (h * scale) > 0) {
                viewGroup.getLayoutParams().height = (int) (view.getMeasuredHeight() * scale);
                viewGroup.setLayoutParams(viewGroup.getLayoutParams());
            }

            // The child keeps full screen width and its unscaled height in its own params; the
            // visible shrink comes only from the scale set above.
            ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(containerWidth, h == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
            viewGroup.addView(view, vlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTimeOut() {
        return isTimeOut;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    @Override
    public int compareTo(AdInfoModel o) {
        //根据ecpm排序(从小到大)
        int f = Integer.compare(Math.round(ecpm), o.ecpm);
        if (f == 0) {
            //根据权重
            return Integer.compare(weight, o.weight);
        }
        return f;
    }

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }

    //---------万能绑定自定义广告-----------

    /**
     * 绑定广告到指定布局和控件上
     *
     * @param nativeAdContainer
     * @param clickViews
     * @param viewBinder
     */
    public void bindAdToView(ViewGroup nativeAdContainer, List<View> clickViews, ViewBinder viewBinder) {
        if (nativeAdContainer != null && adapter != null && adapter instanceof AbsBaseAd) {
            AbsBaseAd absBaseAd = (AbsBaseAd) adapter;
            try {
                // The container's index and layout params are read before removal, so the union
                // group takes the same slot and size in the parent and the original container
                // becomes its full-size child.
                if (unionViewGroup != null && nativeAdContainer.getClass() != unionViewGroup.getClass()) {//避免出现多广告容器覆盖
                    if (nativeAdContainer.getParent() != null && nativeAdContainer.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) nativeAdContainer.getParent();
                        int index = parent.indexOfChild(nativeAdContainer);
                        ViewGroup.LayoutParams containerParams = nativeAdContainer.getLayoutParams();
                        parent.removeView(nativeAdContainer);//将原始广告容器移除
                        unionViewGroup.addView(nativeAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//将原始容器加入联盟容器当子布局
                        parent.addView(unionViewGroup, index, containerParams);//将联盟容器加入原始广告容器当父布局
                    } else {
                        // The container is unattached here, so no splicing happens, yet the next
                        // line still switches binding to the union group.
                        TraceAdLogger.log("#################请加入容器后再调用bindAdToView(viewGroup,list)方法##############");
                    }
                    nativeAdContainer = unionViewGroup;
                }
            } catch (Exception e) {
                TraceAdLogger.log("#######" + e.getMessage());
            }
            // With no click views given, the first child of the container becomes clickable, or
            // the container itself if it is empty; after splicing, that first child is the
            // original container.
            if (clickViews == null || clickViews.size() == 0) {
                clickViews = new ArrayList<>();
                TraceAdLogger.log("是否是NativeAdContainer容器：" + (nativeAdContainer != null ? nativeAdContainer.getClass() : null));
                if (nativeAdContainer != null) {
                    try {
                        if (nativeAdContainer.getChildCount() > 0) {
                            clickViews.add(nativeAdContainer.getChildAt(0));
                        } else {
                            clickViews.add(nativeAdContainer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            absBaseAd.bindAdToView(AdInfoModel.this, nativeAdContainer, clickViews, viewBinder);
        }
    }


    //---------开屏广告-----------


    public void showSplashAd(ViewGroup containerView) {
        ActionUtils.switchMain(() -> {
            try {
                // The view is detached from an earlier parent before being added, because addView
                // throws for a view that already has one.
                if (view != null && view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (view != null && view.getParent() == null) {//避免出现多次添加view问题
                    containerView.addView(view);
                }
                // In fetch-only mode, loading did not show the ad, so the adapter's
                // innerSplashShow is called here after the view is attached.
                if (fetchSplashAdOnly && adapter != null && adapter instanceof AbsBaseAd) {
                    AbsBaseAd absBaseAd = (AbsBaseAd) adapter;
                    absBaseAd.innerSplashShow();
                }
            } catch (Exception e) {

            }

        });
    }


    /**
     * 竞价排序后绑定成功的统一处理方法
     */
    public void bindingSuccessAd() {
        if (TextUtils.equals("rtb", requestOrder)) {
            if (ladderEcpms != null && ladderEcpms.size() == 0) {
                if (adapter != null && adapter instanceof AbsBaseAd) {
                    AbsBaseAd absBaseAd = (AbsBaseAd) adapter;
                    absBaseAd.bindingSuccessAd();
                }
            }
        }
    }


    /**
     * 竞价失败时按联盟换算失败码并上报
     *
     * @param code
     */
    public void biDingFail(int code) {
        if (TextUtils.equals("rtb", requestOrder) && !isDouDiAd) {
            int reportCode = 0;
            switch (code) {
                case 2001:
                    switch (adUnion) {
                        case "youlianghui":
                            reportCode = 2;
                            break;
                        case "baiqingteng":
                            reportCode = 100;
                            break;
                    }
                    break;
                case 2002:
                    switch (adUnion) {
                        case "youlianghui":
                            reportCode = 1;
                            break;
                        case "baiqingteng":
                            reportCode = 203;
                            break;
                    }
                    break;
                case 2004:
                    switch (adUnion) {
                        case "youlianghui":
                            reportCode = 3;
                            break;
                        case "baiqingteng":
                            reportCode = 900;
                            break;
                    }
                    break;
                case 2005:
                    switch (adUnion) {
                        case "youlianghui":
                            reportCode = 4;
                            break;
                        case "baiqingteng":
                            reportCode = 900;
                            break;
                    }
                    break;
                case 2006:
                    switch (adUnion) {
                        case "youlianghui":
                            reportCode = 10001;
                            break;
                        case "baiqingteng":
                            reportCode = 900;
                            break;
                    }
                    break;
                default:
                    break;
            }
            if (adapter != null && adapter instanceof AbsBaseAd) {
                AbsBaseAd absBaseAd = (AbsBaseAd) adapter;
                // The report also needs a non-null, empty ladderEcpms, the same condition
                // bindingSuccessAd uses.
                if (ladderEcpms != null && ladderEcpms.size() == 0) {
                    absBaseAd.bindingFailAd(reportCode);
                }
            }
        }
    }

    /**
     * Callback that onlyCloseExistAdContainer runs when hiding the containers fails with any
     * exception or error.
     */
    public interface ExistCloseException {
        void exc();
    }

    /**
     * 只关闭信息流广告容器
     *
     * @param e
     */
    public void onlyCloseExistAdContainer(ExistCloseException e) {
        try {
            if (view != null) {
                //仅适配聚合容器
                int viewH = view.getMeasuredHeight();
                TraceAdLogger.log("##### preHeight : + " + viewH);
                int targetH = 0;
                View existAdContainer = view.findViewById(R.id.midas_uikit_exist_ad_container);
                if (existAdContainer != null && existAdContainer.getParent() != null && existAdContainer.getParent() instanceof ViewGroup) {
                    //关闭普通聚合的广告容器
                    targetH = targetH + existAdContainer.getMeasuredHeight();
                    existAdContainer.setVisibility(View.GONE);
                }
                View existLine2 = view.findViewById(R.id.uikit_view_exist_line_two);
                if (existLine2 != null) {
                    targetH = targetH + existLine2.getMeasuredHeight();
                    existLine2.setVisibility(View.GONE);
                }

                View leftLine = view.findViewById(R.id.uikit_view_xxl_16_left_line);
                if (leftLine != null) {
                    leftLine.setVisibility(View.GONE);//隐藏分隔线
                }
                View rightLine = view.findViewById(R.id.uikit_view_xxl_16_right_line);
                if (rightLine != null) {
                    rightLine.setVisibility(View.GONE);//隐藏分隔线
                }

                ViewGroup viewParent = (ViewGroup) view.getParent();
                if (viewParent != null && viewParent.getLayoutParams() != null) {
                    int currentW = viewParent.getLayoutParams().width;
                    int currentH = viewParent.getLayoutParams().height;
                    // Resizing happens only when the parent has a fixed positive width and height
                    // and something was actually hidden; WRAP_CONTENT or MATCH_PARENT parents are
                    // left alone.
                    if (currentW > 0 && currentH > 0 && targetH > 0) {
                        /**
                         * 按容器宽度与屏幕宽度的比例调整聚合容器高度
                         */
                        float scale = (float) currentW / DeviceUtils.getScreenWidth();
                        if (scale > 0) {
                            viewParent.getLayoutParams().height = (int) ((viewH - targetH) * scale);
                            viewParent.setLayoutParams(viewParent.getLayoutParams());
                        }
                    }
                }
            }
        } catch (Exception exception) {
            if (e != null) {
                e.exc();
            }
        } catch (Throwable throwable) {
            if (e != null) {
                e.exc();
            }
        }
    }


    /**
     * Passes this model to the adapter so it knows which ad to resume; without an AbsBaseAd
     * adapter nothing happens.
     */
    public void onResume() {
        if (adapter != null && adapter instanceof AbsBaseAd) {
            AbsBaseAd absBaseAd = (AbsBaseAd) adapter;
            absBaseAd.onResume(AdInfoModel.this);
        }
    }

    public void onDestroy() {
        if (adapter != null && adapter instanceof AbsBaseAd) {
            AbsBaseAd absBaseAd = (AbsBaseAd) adapter;
            absBaseAd.onDestroy(AdInfoModel.this);
        }
    }


    /**
     * 自定义模版样式调整
     *
     * @param nativeCustomStyle
     */
    public void setNativeStyle(NativeCustomStyle nativeCustomStyle) {
        ViewUtils.setNativeCustomStyle(AdInfoModel.this, view, nativeCustomStyle);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getAdType() {
        return adType;
    }

    public ParallelStrategy getParallelStrategy() {
        return parallelStrategy;
    }

    public View getView() {
        return view;
    }

    public float getUnionTemplateWidth() {
        return unionTemplateWidth;
    }

    public float getUnionTemplateHeight() {
        return unionTemplateHeight;
    }

    public int getMaterialWidth() {
        return materialWidth;
    }

    public int getMaterialHeight() {
        return materialHeight;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getLeagueLogo() {
        return leagueLogo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getSource() {
        return source;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isDownloadType() {
        return isDownloadType;
    }

    public AdPatternType getAdPatternType() {
        return adPatternType;
    }

    public String getAdUnion() {
        return adUnion;
    }

    public String getAdChildUnion() {
        return adChildUnion;
    }

    public View getVideoView() {
        return videoView;
    }

    public int getOpenType() {
        return openType;
    }

    public boolean isOperationPosition() {
        return isOperationPosition;
    }

    public boolean isSplashFullScreen() {
        return isSplashFullScreen;
    }

    public int getPvLevel() {
        return pvLevel;
    }

    public int getGuideStyle() {
        return guideStyle;
    }

    public String getGuideText() {
        return guideText;
    }

    public boolean isNeedLoop() {
        return needLoop;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getSubject() {
        return subject;
    }

    public int getTemplate() {
        return template;
    }

    public int getTemplateUseScenario() {
        return templateUseScenario;
    }

    public boolean isSelfAdaption() {
        return isSelfAdaption;
    }

    public boolean isMidasRender() {
        return isMidasRender;
    }

    public ViewGroup getUnionViewGroup() {
        return unionViewGroup;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getChargePrice() {
        return chargePrice;
    }

    public HashMap<String, Float> getLadderEcpms() {
        return ladderEcpms;
    }

    public int getWeight() {
        return weight;
    }

    public int getButtonStyle() {
        return buttonStyle;
    }
}
