/*
 * Base fragment that builds a subclass-supplied view binding, exposes the lifecycle scope and
 * context through IBaseApp, and offers toast and loading-dialog helpers. onCreateView calls
 * generalViewBinding, so binding can be read only after that point. Each helper does nothing
 * unless isActive holds. One loading dialog per fragment is created on first use, and every
 * instance locks on the same shared object. onDestroy dismisses and drops that dialog, then
 * cancels the coroutine scope.
 */
package com.zalrorix.yunnan.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.mx.peldetra.progress.MXLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

abstract class BaseFragment<T: ViewBinding> : Fragment(),IBaseApp{

    private var _binding:T?=null

    override val scope: CoroutineScope
        get() = lifecycleScope
    override val currentContext: Context
        get() = requireContext()

    abstract fun generalViewBinding(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState:Bundle?):T

    /**
     * Throws if read before onCreateView has stored the binding.
     */
    val binding:T
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = generalViewBinding(inflater,container,savedInstanceState)
        return binding.root
    }

    /**
     * True only when the fragment is visible and bound, so every progress and toast helper below
     * becomes a no-op on a hidden or unbound fragment.
     */
    override val isActive: Boolean
        get() = isVisible&&_binding!=null

    private var progressDialog: MXLoadingDialog?=null
    companion object{
        private val SYNC_OBJ = Any()
    }
    /**
     * 加载提示
     * */
    override fun showProgress(msg: String?){
        if(!isActive) return
       synchronized(SYNC_OBJ){
           if (progressDialog == null) {
               // The dialog needs the host activity; if the fragment is detached, the method
               // returns without showing anything.
               progressDialog = MXLoadingDialog(activity?:return)
           }
           try {
               progressDialog?.setCancelable(true)
               progressDialog?.setMessage(msg?:getString(R.string.loading_str))
               progressDialog?.show()
           } catch (e: Exception) {
           }
       }

    }
    /**
     *
     * 关闭提示
     */
    override fun dismissProgress() {
        if(!isActive) return
        synchronized(SYNC_OBJ){
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
            }
        }

    }

    open fun onBackPressed(): Boolean = false


    override fun showToast(msg: String) {
        if(!isActive) return
        Toast.makeText(requireContext(),msg,Toast.LENGTH_SHORT).show()
    }

    fun showToast(msgRes:Int) {
        if(!isActive) return
        Toast.makeText(requireContext(),msgRes,Toast.LENGTH_SHORT).show()
    }

    open fun clickPage(){}

    fun cancelAllTask(){
        // Cancels running jobs but keeps the scope itself usable, unlike the cancel in onDestroy.
        this.scope.coroutineContext.cancelChildren()
    }
    override fun onDestroy() {
        synchronized(SYNC_OBJ){
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
            }
            progressDialog = null
        }
        // The scope is cancelled after the dialog is released and before the superclass teardown.
        this.scope.cancel()
        super.onDestroy()
    }
}
