/*
 * Holds the route path strings that screens are reached by; NavigationRoute builds an ARouter
 * navigation from USER_CENTER. ARouter takes the first path segment as the route group, so
 * "/app/web" falls in group "app" and the edible constants share group "eat". A path is matched as
 * an exact string, so renaming one here changes which destination is reached.
 */
package com.renlatra.service

object RoutePath {

    // App
    const val MAIN_ROUTE = "/app/main"
    const val WEB_ROUTE = "/app/web"
    const val L_BROWSER_ROUTE = "/app/browser"
    const val BETA_DATAS_PAGE = "/app/betaDatas"

    // Mini
    const val MINI_PROGRAM = "/app/miniProgram"
    const val WEB_SDK_LIST = "/app/sdklist"

    // Login
    const val LOGIN_MOBILE_LOGIN = "/login/mobileLogin"

    // Record
    const val RECORD_SYMPTOM_ROUTE = "/record/symptom"
    const val RECORD_ANALYSIS_ROUTE = "/record/analysis"
    const val RECORD_LOVE_ANALYSIS_ROUTE = "/record/love_analysis"
    const val RECORD_LOVE_HISTORY_ROUTE = "/record/love_history"
    const val RECORD_PERIOD_ANALYSE = "/record/period_analyse"
    const val RECORD_PERIOD_ANALYSE_HISTORY = "/record/period_analyse_history"
    /** 体测分析 **/
    const val ANALYSIS_ROUTE = "/record/analysis" // 体测分析
    const val PREGNANT_EXAMINATIONS_ROUTE = "/record/examinations" //体检记录
    const val PREGNANT_EXAMINATIONS_DETAIL_ROUTE = "/record/pregnantExaminationsDetail" // 怀孕体检记录详情

    // im
    const val IM_TEACHER_CONVERSATION = "/im/teacherConversation"
    const val IM_CONVERSATION_LIST = "/im/conversation_list"
    const val IM_CHAT_ROOM_ROUTE = "/im/chat_room"

    // Mine
    const val USER_CENTER = "/mine/userCenter"
    const val ORDER = "/mine/order"
    const val ORDER_DETAIL = "/mine/orderDetail"
    const val PERIOD_MODEL_SETTING = "/mine/PeriodModelSetting"
    const val PREHNANT_MODEL_SETTING = "/mine/pregnantModelSetting"
    const val SETTING = "/mine/setting" // 设置
    const val SECRECT_SETTING = "/mine/secrectSetting"
    const val USER_CENTER_EDIT = "/mine/userCenterEdit"
    const val USER_CENTER_EDIT_NAME = "/mine/userCenterEditName"
    const val USER_CENTER_EDIT_AVATAR = "/mine/userCenterEditAvatar"
    const val SUGGESTION_PAGE = "/mine/suggertion"
    const val PUSH_SWITCH_PAGE = "/mine/push_switch"

    // 树洞
    const val TREE_HOLE_EDIT_PAGER = "/tree/hole/edit"


    // 提问版块
    const val KNOW_QUESTION_REPORT = "/question/report"
    const val KNOW_QUESTION_LIST = "/question/list"

    //知识库
    const val KNOW_PAGE = "/know/konwPage"


    /**
     * EAT_MAIN_PAGE below also starts with "/eat", so these pages sit in the same group.
     */
    const val EDIBLE_DETAIL_PAGE = "/eat/edibleDetail"
    const val EDIBLE_SEARCH_PAGE = "/eat/edibleSearch"
    const val EAT_SEARCH_HOT_PAGE = "/eat/edibleSearchHot"
    const val EDIBLE_TYPE_LIST_PAGE = "/eat/edibleTypeList"

    //首页
    const val HOME_CALENDAR_PAGE = "homeCalendarPage"
    const val HOME_CYCLE_PAGE = "homeCyclePage"
    const val HABIT_PAGE = "habitPage"
    const val CONTENT_PAGE = "contentPage"
    const val ANALYSIS_PAGE = "analysisPage"
    const val MINE_PAGE = "minePage"

    ///情绪营养鸡汤
    const val MOOD_ROUTE = "/habit/mood"//总页面
    const val MOOD_CHICKEN_SOUP_PAGE = "moodChickenSoupPage" // 鸡汤


    ///食谱
    const val RECIPE_DETAIL_PAGE = "/recipes/recipeDetail"
    const val RECIPE_SEARCH_PAGE = "/recipes/recipeSearch"
    const val RECIPE_SEARCH_HOT = "/recipes/recipeSearchHot"
    const val RECIPE_TYPE_LIST_PAGE = "/recipes/recipeTypeList"

    // 饮食
    const val EAT_MAIN_PAGE = "/eat/edibleMain"
    const val RECIPE_MAIN = "/recipes/recipeMain"

    // 计划 => 习惯
    const val WEB_HABIT_LIST = "/habit/List"
    const val WEB_HABIT_SETTING = "/habit/setting" // 习惯设置
    const val HABIT_NEW_PAGE = "/habit/newPage"
}
