/*
 * Supplies a new BaseLoadMoreModule bound to the given BaseQuickAdapter; @JvmStatic lets Java
 * callers invoke it without the object instance.
 */
package app.adapter.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

object LoadMoreModuleHelper {
    @JvmStatic
    fun createLoadMoreModule(module: LoadMoreModule?, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
