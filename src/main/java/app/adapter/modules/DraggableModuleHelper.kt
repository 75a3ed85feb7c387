/*
 * Supplies a new BaseDraggableModule bound to the given BaseQuickAdapter; @JvmStatic lets Java
 * callers invoke it without naming the object instance.
 */
package app.adapter.modules

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

object DraggableModuleHelper {
    @JvmStatic
    fun createDraggableModule(
        module: DraggableModule?, baseQuickAdapter: BaseQuickAdapter<*, *>
    ): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
