/*
 * Keeps one process-wide stack of activities, so any code can count, look up or finish them, or
 * shut the app down. Activities enter through addActivity and leave through removeActivity or the
 * finish methods, and the last element counts as the current one. The finish methods take an
 * activity off the stack before calling finish on it, so a later removeActivity for the same
 * activity finds nothing to do.
 */
package com.melvabex.common.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils

import java.util.Stack

/**
 * activity管理器
 */
object ActivityUtil {
    private val TAG = "ActivityUtil"
    /**
     * The stack is created once in init, and every !! below depends on it never being reset to
     * null.
     */
    private var mActivityStack: Stack<Activity>? = null

    init {
        mActivityStack = Stack<Activity>()
    }

    /**
     * 添加一个Activity到当前活动Activity窗口
     * @param activity 活动中的Activity
     */
    fun addActivity(activity: Activity) {
        // Duplicates are not checked, so adding the same activity twice leaves two entries.
        mActivityStack!!.add(activity)
    }

    /**
     * 获取当前Activity窗口堆栈数量
     */
    val activityCount: Int
        get() = if (mActivityStack != null) mActivityStack!!.size else 0

    /**
     * 移除一个Activity
     * @param activity 活动中的Activity
     */
     fun removeActivity(activity: Activity?) {
        if (activity != null) {
            if (mActivityStack!!.contains(activity)) {
                mActivityStack!!.remove(activity)
            }
        }
    }

    /**
     * 获取当前的Activity（栈顶，堆栈中最后一个压入的Activity）
     * @return 当前的Activity
     */
    fun getCurrentActivity(): Activity? {
        val activityStack = mActivityStack
        // Returns null for an empty stack instead of letting lastElement throw
        // NoSuchElementException.
        return if (activityStack.isNullOrEmpty()) null else activityStack!!.lastElement()
    }

    /**
     * 遍历查找指定activity
     * @param cls 指定Activity
     * @return 找到的指定Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        // Scans from the bottom, so the oldest instance of the class wins. The class must match
        // exactly; subclasses do not count.
        if (mActivityStack != null) for (activity in mActivityStack!!) {
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    /**
     * 查找堆栈中第一个指定Activity名的Activity
     * @param clsName 指定Activity名
     * @return 找到的指定Activity
     */
    fun getActivity(clsName: String): Activity? {
        var activityCls: Activity? = null
        val activityStack = mActivityStack
        if (!activityStack.isNullOrEmpty()) {
            // The walk runs from top to bottom but overwrites the match each time, so it returns
            // the lowest matching entry. For [A, B, A2] with both A entries named A, it returns A.
            // Names are compared ignoring case.
            var i = activityStack!!.size - 1
            while (i >= 0) {
                val activity = activityStack[i--]
                if (activity.localClassName.equals(clsName, ignoreCase = true)) {
                    activityCls = activity
                }
            }
        }
        return activityCls
    }

    /**
     * 结束当前Activity（栈顶，堆栈中最后一个压入的Activity）
     */
     fun finishCurrentActivity() {
        // Throws NoSuchElementException when the stack is empty.
        finishActivity(mActivityStack!!.lastElement())
    }

    /**
     * 结束某个Activity
     */
     fun finishActivity(activity: Activity?) {
        if (activity != null) {
            if (mActivityStack!!.contains(activity)) {
                mActivityStack!!.remove(activity)
                activity.finish()
            }
        }
    }

    /**
     * finish掉同类activity
     * @param clazz 指定的Activity
     */
    fun finishActivity(clazz: Class<*>) {
        var activity: Activity?
        val it = mActivityStack!!.iterator()
        while (it.hasNext()) {
            activity = it.next()
            if (activity!!.javaClass == clazz) {
                finishActivity(activity)
                // The break stops after the first match, so only the oldest instance is finished.
                // It also keeps the fail-fast iterator from running after finishActivity has
                // changed the stack.
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Walking down by index means each removal only shifts entries above the cursor, which
        // were already visited.
        var i = mActivityStack!!.size - 1
        while (i >= 0) {
            if (null != mActivityStack!![i]) {
                finishActivity(mActivityStack!![i])
            }
            --i
        }
        mActivityStack!!.clear()
    }

    /**
     * 结束所有Activity（最后留给指定的Activity）
     * @param clazz 指定的Activity
     */
     fun finishAllActivityExcept(clazz: Class<*>) {
        // Instances of the exempt class are neither finished nor removed, and the stack is not
        // cleared.
        var i = mActivityStack!!.size - 1
        while (i >= 0) {
            if (null != mActivityStack!![i]) {
                if (mActivityStack!![i].javaClass != clazz) {
                    finishActivity(mActivityStack!![i])
                }
            }
            --i
        }
    }

    /**
     * 退出应用程序
     * @param status 0：退出不杀死进程、非0：退出并杀死进程
     */
    fun exitApp(status: Int? = 0) {

        try {
            finishAllActivity()
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            // Because this sits in finally, it runs even when finishing threw. A status other than
            // zero kills the process before exiting.
            if (status == null || status != 0)
                Process.killProcess(Process.myPid())
            System.exit(status!!)
        }

    }

    /**
     * 判断页面是否处于顶部
     * @param className 包名+类名
     */
    fun isForeground(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the top task is asked for; on newer Android, getRunningTasks reports only the
        // caller's own tasks.
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            // Checks whether the top activity's simple name, such as MainActivity from
            // com.x.MainActivity, appears anywhere in className, ignoring case.
            return className.contains(cpn!!.className.split(".").last(),true)
        }
        return false
    }
}
