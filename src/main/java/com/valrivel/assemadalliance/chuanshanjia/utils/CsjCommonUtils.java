/*
 * Keeps the action button and the progress view of a feed-ad layout in step with the download
 * state of a download-type ad. updateDownloadStatus looks up both views in root and registers a
 * TTAppDownloadListener. Each of its callbacks calls updateButtonStatus with a label, a visibility
 * pair and a percentage. It then sets the starting state from adInfoModel.buttonText and lets taps
 * on the progress view toggle the download. updateButtonStatus writes every label it shows back
 * into adInfoModel.buttonText, so the model always holds the last label drawn.
 */
package com.valrivel.assemadalliance.chuanshanjia.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.valrivel.assemadalliance.chuanshanjia.R;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.DownLoadProgressView;
import com.valrivel.assemadbase.widget.corners.widget.RadiusTextView;

public class CsjCommonUtils {

    /**
     * 穿山甲下载美化更新
     *
     * @param ttFeedAd
     * @param root
     * @param adInfoModel
     */
    public static void updateDownloadStatus(TTFeedAd ttFeedAd, ViewGroup root, AdInfoModel adInfoModel) {
        // If any argument is null, the method returns before touching a view or registering a
        // listener.
        if (root == null || ttFeedAd == null || adInfoModel == null) {
            return;
        }
        try {
            final View btnAction = root.findViewById(R.id.uikit_tv_ad_operate_action);
            final DownLoadProgressView progressActionView = root.findViewById(R.id.uikit_tv_ad_progress_action);
            // A layout that lacks either view id gets no listener, so the method can be called on
            // any feed layout.
            if (progressActionView == null || btnAction == null) {
                return;
            }
            // Only download-interaction ads are wired up; other interaction types keep whatever
            // the layout already shows.
            if (ttFeedAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                return;
            }
            // The SDK is given an activity only when one is current; otherwise the call is skipped
            // and the download still gets its listener.
            Activity activity = ActionUtils.getCurrentActivity();
            if (activity != null) {
                ttFeedAd.setActivityForDownloadApp(activity);
            }
            // While the download is in progress, the progress view is shown and the button hidden.
            // Once it has finished or installed, the button is shown and the progress view hidden.
            ttFeedAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    updateButtonStatus(adInfoModel, btnAction, progressActionView, View.INVISIBLE, View.VISIBLE, "立即下载", 0);
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // The totalBytes check avoids dividing by zero, and a negative currBytes is
                    // clamped to 0. The product is formed in long before dividing: 3,000,000 of
                    // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                    if (totalBytes > 0) {
                        try {
                            if (currBytes < 0) {
                                currBytes = 0;
                            }
                            int progress = (int) (currBytes * 100 / totalBytes);
                            updateButtonStatus(adInfoModel, btnAction, progressActionView, View.INVISIBLE, View.VISIBLE, "暂停下载", progress);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (totalBytes > 0) {
                        try {
                            if (currBytes < 0) {
                                currBytes = 0;
                            }
                            int progress = (int) (currBytes * 100 / totalBytes);
                            updateButtonStatus(adInfoModel, btnAction, progressActionView, View.INVISIBLE, View.VISIBLE, "继续下载", progress);
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    // A failed download resets the bar to 0 and shows the retry label.
                    updateButtonStatus(adInfoModel, btnAction, progressActionView, View.INVISIBLE, View.VISIBLE, "重新下载", 0);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    updateButtonStatus(adInfoModel, btnAction, progressActionView, View.VISIBLE, View.INVISIBLE, "立即安装", 0);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    updateButtonStatus(adInfoModel, btnAction, progressActionView, View.VISIBLE, View.INVISIBLE, "查看详情", 0);
                }
            });
            // The first paint uses the model's current label, so a rebind shows the last label
            // recorded by an earlier callback.
            updateButtonStatus(adInfoModel, btnAction, progressActionView, View.INVISIBLE, View.VISIBLE, adInfoModel.buttonText, 0);
            final DownloadStatusController downloadStatusController = ttFeedAd.getDownloadStatusController();
            // Taps are taken on the progress view, not the button. The controller is fetched once
            // at bind time, and a null controller makes taps do nothing.
            progressActionView.setOnClickListener(v -> {
                if (downloadStatusController != null) {
                    downloadStatusController.changeDownloadStatus();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * btnStatus and downloadStatus are View visibility constants and progress is a percentage. A
     * negative progress would skip the bar update, but every caller here passes 0 or more.
     */
    private static void updateButtonStatus(AdInfoModel adInfoModel, View btnAction, DownLoadProgressView progressActionView,
                                           int btnStatus, int downloadStatus, String buttonText, int
                                                   progress) {
        try {
            if (adInfoModel != null) {
                adInfoModel.buttonText = buttonText;
            }
            if (btnAction != null) {
                btnAction.setVisibility(btnStatus);
                // RadiusTextView is tested first so that its own setText is used when the view is
                // of that type.
                if (btnAction instanceof RadiusTextView) {
                    ((RadiusTextView) btnAction).setText(buttonText);
                } else if (btnAction instanceof TextView) {
                    ((TextView) btnAction).setText(buttonText);
                }
            }
            if (progressActionView != null) {
                progressActionView.setVisibility(downloadStatus);
                // The content is drawn for the label before the progress is applied, so the bar is
                // repainted with the same label.
                progressActionView.drawContentByType(buttonText);
                if (progress >= 0) {
                    progressActionView.setDownLoadProgress(progress, buttonText);
                }
            }
        } catch (Exception e) {
        }
    }
}
