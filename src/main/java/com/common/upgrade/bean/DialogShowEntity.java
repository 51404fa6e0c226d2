/*
 * Pairs the message an update dialog shows with one int state for its yes button and one for its
 * no button, all set in the constructor and replaceable through setters.
 */
package com.common.upgrade.bean;

/**
 * 类说明：弹窗的实体类
 */
public class DialogShowEntity {
    /**
     * 显示的弹窗消息
     */
    private ShowInfoEntity showInfoEntity;
    /**
     * 是否按钮的点击状态
     */
    private int yesState;
    /**
     * 否按钮的点击状态
     */
    private int noState;

    public DialogShowEntity(ShowInfoEntity showInfoEntity, int yesState, int noState) {
        this.showInfoEntity = showInfoEntity;
        this.yesState = yesState;
        this.noState = noState;
    }

    public ShowInfoEntity getShowInfoEntity() {
        return showInfoEntity;
    }

    public void setShowInfoEntity(ShowInfoEntity showInfoEntity) {
        this.showInfoEntity = showInfoEntity;
    }

    public int getYesState() {
        return yesState;
    }

    public void setYesState(int yesState) {
        this.yesState = yesState;
    }

    public int getNoState() {
        return noState;
    }

    public void setNoState(int noState) {
        this.noState = noState;
    }
}
