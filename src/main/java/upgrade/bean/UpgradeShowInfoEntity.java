/*
 * Carries what one upgrade prompt displays: the new version name, upgradeRate, the change
 * description and a dialogType code. The constructor sets all four values, and the setters can
 * replace any of them later.
 */
package upgrade.bean;

public class UpgradeShowInfoEntity {
    //    更新版本号
    private String newVersionName;

    private String upgradeRate;

    //    更新说明
    private String changeDesc;

    //    弹窗类型 见DialogShowType.java
    private int dialogType;

    /**
     * Arguments go in the order name, rate, description, type. The strings are stored as given,
     * with no null or empty check.
     */
    public UpgradeShowInfoEntity(String newVersionName, String upgradeRate, String changeDesc, int dialogType) {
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
