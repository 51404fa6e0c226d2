/*
 * Plain holder for what an update dialog displays: new version name, upgrade rate as a string,
 * change description and an int dialog type. VersionUpgradeHelper converts it into the public
 * UpgradeShowInfoEntity with a Gson JSON round trip that matches fields by name, so renaming a
 * field here drops its value from the converted object unless the other class changes too.
 */
package com.common.upgrade.bean;

/**
 * 类说明：显示弹窗的消息类
 */
public class ShowInfoEntity {
    /**
     * 最新的版本名称
     */
    private String newVersionName;
    /**
     * 升级的百分比
     */
    private String upgradeRate;
    /**
     * 版本的升级描述
     */
    private String changeDesc;
    /**
     * 弹窗的的类型
     */
    private int dialogType;

    public ShowInfoEntity(String newVersionName, String upgradeRate, String changeDesc, int dialogType) {
        this.newVersionName = newVersionName;
        this.upgradeRate = upgradeRate;
        this.changeDesc = changeDesc;
        this.dialogType = dialogType;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public String getUpgradeRate() {
        return upgradeRate;
    }

    public void setUpgradeRate(String upgradeRate) {
        this.upgradeRate = upgradeRate;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }
}
