/*
 * Sends tracking events through Trace.Builder for the ovulation paper page. Each call commits one
 * event with its own id and display name and the shared page id. Five methods record type click,
 * and onPaperShow records type custom.
 */
package com.renlatra.record.paper.ui

import com.xn.trace.Trace

object PaperPointUtils {
    private const val pageId = "排卵试纸"

    // 试纸帮助点击
    fun onClickHelp() {
        Trace.Builder("paper_help_click").name("试纸帮助点击").page(pageId).type("click").commit()
    }

    // 添加试纸点击
    fun onClickPaperAdd() {
        Trace.Builder("add_paper_click").name("添加试纸").page(pageId).type("click").commit()
    }

    // 添加试纸保存按钮点击
    fun onClickPaperSave() {
        Trace.Builder("paper_preservation_click").name("添加试纸保存按钮点击").page(pageId).type("click").commit()
    }

    // 试纸列表点击
    fun onLongClickPaperList() {
        Trace.Builder("paper_list_click").name("试纸列表点击").page(pageId).type("click").commit()
    }

    // 试纸记录删除按钮点击
    fun onClickDelPaper() {
        Trace.Builder("paper_delete_click").name("试纸记录删除按钮点击").page(pageId).type("click").commit()
    }

    // 排卵试纸列表页面曝光
    fun onPaperShow() {
        Trace.Builder("ovulation_test_custom").name("排卵试纸列表页面曝光").page(pageId).type("custom").commit()
    }

}
