/*
 * Turns a page number and a page count into a paging state.
 */
package com.renlatra.recipes.helper

object PagingUtil {

    enum class PagingType(var mType:Int){
        LoadError(0),LoadFirst(1),Loading(2),LoadEnd(2);

        fun getmType(): Int {
            return mType
        }

        fun TypeOf(type:Int):PagingType{
            return when(type){
                1->LoadFirst
                2->Loading
                3->LoadEnd
                else->LoadError
            }
        }
    }

    /**
     * Branches are tried in order: pageNum 0 with pages 0 or more gives LoadFirst, pageNum 2 with
     * pages 5 gives Loading, and pageNum 5 with pages 5 gives LoadEnd.
     */
    fun getPagingType(pageNum:Int, pages:Int):PagingType{
        return when{
            pageNum==0&&pageNum<=pages -> PagingType.LoadFirst
            pageNum<pages->PagingType.Loading
            pageNum>=pages->PagingType.LoadEnd
            else-> PagingType.LoadError
        }
    }



}
