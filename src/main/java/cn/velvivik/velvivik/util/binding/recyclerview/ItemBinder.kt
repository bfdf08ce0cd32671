package cn.velvivik.velvivik.util.binding.recyclerview

/**
 * Maps each position to a view type, layout and binding variable, so one list can mix layouts.
 */
interface ItemBinder {
    // 根据位置获取item的view类型
    fun getItemViewType(position: Int): Int

    // 根据view类型返回对应的layout id
    fun getItemLayoutId(viewType: Int): Int

    // 根据位置返回对应的数据的binding variable id
    fun getBindingVariable(position: Int): Int
}
