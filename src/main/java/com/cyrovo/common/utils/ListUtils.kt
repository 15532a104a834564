/*
 * Null-tolerant list helpers: a null list counts as empty with a count of 0, and invertList
 * returns a reversed copy.
 */
package com.cyrovo.common.utils

import java.util.ArrayList

object ListUtils {

    fun <T> isEmpty(list: List<T>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun <T> isNotEmpty(list: List<T>?): Boolean {
        return !isEmpty(list)
    }

    /**
     * The list must support clear underneath. An empty list is skipped, so read-only empty lists
     * pass.
     */
    fun clearList(list: List<*>) {
        if (!isEmpty(list)) {
            (list as MutableList<*>).clear()
        }
    }

    fun <T> getCount(list: List<T>?): Int {
        return list?.size ?: 0
    }

    /**
     * An empty input is returned as is, not copied. Otherwise i counts down from size, so [a, b,
     * c] reads indices 2, 1, 0 and gives [c, b, a].
     */
    fun <V> invertList(sourceList: List<V>): List<V> {
        if (isEmpty(sourceList)) {
            return sourceList
        }
        val invertList: MutableList<V> = ArrayList(sourceList.size)
        var i = sourceList.size
        while (--i >= 0) {
            invertList.add(sourceList[i])
        }
        return invertList
    }
}
