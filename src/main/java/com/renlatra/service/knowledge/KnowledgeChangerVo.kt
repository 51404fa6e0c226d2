/*
 * Value object describing one knowledge change: an optional question id, a type code matched
 * against the companion constants, and an optional tag payload read as Boolean or raw.
 */
package com.renlatra.service.knowledge

/**
 * type and tag are internal, so code outside this module reads them only through the methods
 * below.
 */
class KnowledgeChangerVo(val questionId:String? = null, internal val type:Int, internal val tag:Any?= null) {

    /**
     * 是否是删除的Change
     */
    fun isDeleteChange():Boolean{
        return type == TYPE_DELETE
    }

    /**
     * 是否是关注
     */
    fun isFollowChange():Boolean{
        return type == TYPE_FOLLOW
    }

    /**
     * 是否是触发重新加载
     */
    fun isReloadChange():Boolean{
        return type == TYPE_RELOAD
    }

    /*
    * 是否空状态
    * */
    fun isEmptyState():Boolean{
        return type == TYPE_DATA_EMPTY
    }

    /**
     * 获取Boolean类型的tag
     */
    fun getBooleanTag():Boolean{
        // Only "true", ignoring case, yields true: tag true gives "true" and so true, a null tag
        // gives "null" and so false, and 1 gives false.
        var result = false
        try {
            result = tag.toString().toBoolean()
        } catch (e:Exception){
        }
        return result
    }

    fun getTag(): Any? {
        return tag
    }

    companion object {
        const val TYPE_DELETE = -11
        const val TYPE_FOLLOW = -10
        const val TYPE_RELOAD = -12
        const val TYPE_DATA_EMPTY = -13
    }
}
