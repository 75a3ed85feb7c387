/*
 * Supplies a new BaseUpFetchModule bound to the given BaseQuickAdapter; @JvmStatic lets Java
 * callers invoke it without the object instance.
 */
package app.adapter.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

object UpFetchModuleHelper {
    @JvmStatic
    fun createUpFetchModule(module: UpFetchModule?, baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule {
        return BaseUpFetchModule(baseQuickAdapter)
    }
}
