/*
 * Shows a list of push-notification toggles. On load it asks PushSwitchActVM for the items, copies
 * them into the list the inner adapter reads, and moves LoadingView through the loading, empty,
 * done or error states. Each row's SwitchCompat writes its new state into its bean and sends that
 * bean back through the view model's setPush. The retry button runs the same fetch, which uses
 * mPushVM, so it relies on initData having created the view model.
 */
package com.renlatra.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ICallback
import com.renlatra.base.ktx.init
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityPushSwitchBinding
import com.renlatra.mine.repository.resp.PushSwitchBean
import com.renlatra.mine.vm.PushSwitchActVM
import com.xn.framework.ui.BaseActivity

@Route(path = "/mine/push_switch")
class PushSwitchActivity: BaseActivity() {

    private lateinit var mPushVM: PushSwitchActVM
    private lateinit var binding: MineActivityPushSwitchBinding

    /**
     * Shared by the fetch callback and PushAdapter. It is cleared and refilled only on a
     * successful fetch, so a failed retry leaves the earlier rows in place.
     */
    private val mRecycleViewDatas = ArrayList<PushSwitchBean>()

    override fun setContentView() {
        binding = MineActivityPushSwitchBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init()
        title = getString(R.string.mine_list_remind)
        binding.rcvContent.layoutManager = LinearLayoutManager(this)
        binding.rcvContent.adapter = PushAdapter(this)
        binding.mLoadingView.init()
        binding.mLoadingView.setOnRetryListener{ getPushs() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPushVM = ViewModelProvider(this)[PushSwitchActVM::class.java]

        getPushs()
    }

    private fun getPushs() {
        // Set before the request, so the view stays in the loading state until one of the two
        // callbacks switches it to done, empty or error.
        binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
        mPushVM.getPushs(object : ICallback<ArrayList<PushSwitchBean>> {
            override fun onSuccess(it: ArrayList<PushSwitchBean>) {
                mRecycleViewDatas.clear()
                mRecycleViewDatas.addAll(it)
                binding.rcvContent.adapter?.notifyDataSetChanged()
                // An empty result shows the empty state instead of a blank RecyclerView; any
                // non-empty result shows done.
                if (it.isEmpty()){binding.mLoadingView.notifyDataChanged(LoadingView.State.empty)}else{binding.mLoadingView.notifyDataChanged(LoadingView.State.done)}
            }

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
            }
        })
    }

    override fun titleCenter(): Boolean {
        return true
    }

    inner class PushAdapter(var context: Context):RecyclerView.Adapter<PushAdapter.VH>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

            return VH(LayoutInflater.from(context).inflate(R.layout.mine_item_push_switch,null,false))

        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Position indexes the shared list directly. Positions are zero-based, so the divider
            // rule below shows lines at positions 2, 5, 8 and so on.
            val bean = mRecycleViewDatas[position]

            // every third row shows a divider line
            holder.vLine.visibility = if((position+1)%3 == 0) View.VISIBLE else View.GONE
            holder.scItem.text = bean.title ?: ""
            holder.scItem.setOnCheckedChangeListener(null)
            // A pushState of 0 means on, while 1 or null shows the switch off. For example, a bean
            // with a null pushState starts unchecked.
            holder.scItem.isChecked = bean.pushState != null && bean.pushState == 0
            // The previous row's listener is cleared before isChecked and the new one is set after,
            // so binding a recycled row does not fire a request for the old state.
            holder.scItem.setOnCheckedChangeListener { buttonView, isChecked ->
                bean.pushState = if(isChecked){ 0 } else { 1}
                // The bean is changed before the request, so checking sets pushState to 0 and
                // unchecking sets it to 1. A failed request only toasts the message, and the bean
                // and switch keep the new value.
                mPushVM.setPush(bean,object : ICallback<String>{
                    override fun onFailure(code: Int, msg: String) {
                        super.onFailure(code, msg)
                        ToastUtils.show(msg)
                    }

                    override fun onSuccess(result: String) {
                    }
                })
            }
        }

        override fun getItemCount(): Int {
            // The row count follows the shared list, which the notifyDataSetChanged call in the
            // fetch callback relies on.
            return mRecycleViewDatas.size
        }

        /**
         * Holds the switch and divider views, looked up once per inflated row and reused when the
         * row is recycled.
         */
        inner class VH(view:View):RecyclerView.ViewHolder(view){
            val scItem: SwitchCompat = view.findViewById(R.id.sc_item)
            val vLine: View = view.findViewById<View>(R.id.v_line)
        }
    }
}
