/*
 * Builds a list adapter of fixed sample PowerStationItemBean entries whose count follows the
 * "size" argument passed to Instance. initialize reads the type and size arguments and then calls
 * renderRecycle, which fills a new ProductUserListAdapter with one to four items. Size values
 * outside 1 to 4 add nothing.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldatia.common_base.base.PowerStationItemBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.adapter.ProductUserListAdapter
import com.jaldatia.enerview.databinding.FragmentProductUserBinding
import com.jaldatia.enerview.vm.ProductInfoVM

class ProductUserFragment :BaseViewBindFragment<FragmentProductUserBinding, ProductInfoVM>() {
    private var type=""
    /**
     * Overwritten from the arguments in initialize, where a missing "size" reads as 0.
     */
    private var size=1
    companion object{
        /**
         * Stores type and size in the arguments so that initialize can read them back, including
         * after recreation.
         */
        fun Instance(type:String,size:Int): ProductUserFragment {
            val bundle=Bundle()
            bundle.putString("type",type)
            bundle.putInt("size",size)
            val fragment=ProductUserFragment()
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        arguments?.let {
            type= it.getString("type","")
            size= it.getInt("size",0)
        }
        renderRecycle()
    }



    /**
     * Only logs the current size on each resume.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.e(size.toString()+"===onresume")

    }



    private fun renderRecycle(){
        LogUtil.e("size",size.toString())
        val adapter=ProductUserListAdapter(requireContext())
        // Size n yields n items that share the first field "123"; for example, size 3 gives
        // third-field values "1", "2" and "3". Any other size, including 0, leaves the adapter
        // empty.
        when(size){
            1->{
                adapter.addAll(arrayListOf(
                    PowerStationItemBean("123",null,"1"),
                ))
            }
            2->{
                adapter.addAll(arrayListOf(
                    PowerStationItemBean("123",null,"1"),
                    PowerStationItemBean("123",null,"2"),
                ))
            }
            3->{
                adapter.addAll(arrayListOf(
                    PowerStationItemBean("123",null,"1"),
                    PowerStationItemBean("123",null,"2"),
                    PowerStationItemBean("123",null,"3"),
                ))
            }
            4->{
                adapter.addAll(arrayListOf(
                    PowerStationItemBean("123",null,"1"),
                    PowerStationItemBean("123",null,"2"),
                    PowerStationItemBean("123",null,"3"),
                    PowerStationItemBean("123",null,"1"),
                ))
            }
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductUserBinding {
       return FragmentProductUserBinding.inflate(inflater,container,false)
    }

    override fun createViewModel(): ProductInfoVM {
       return ProductInfoVM()
    }

    /**
     * These base-class callbacks do nothing for this screen.
     */
    override fun showEmptyUI(isShow: Boolean?) {}

    override fun showError(isShow: String?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }
}
