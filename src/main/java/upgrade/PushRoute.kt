package upgrade

/**
 * 升级组件路由
 */
object PushRoute {

    /**
     * 升级模块服务的路由
     */
    const val UPGRADE_SERVER_PATH = "/upgradeServer/upgrade"

}
