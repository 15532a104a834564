/*
 * Checks ListUtils on null, empty and filled lists: null counts as empty with a count of 0.
 * invertList returns a reversed list and leaves its source unchanged. clearList empties a mutable
 * list in place.
 */
package com.cyrovo.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ListUtilsTest {

    @Test
    fun emptinessCountInvertAndClear() {
        assertTrue(ListUtils.isEmpty<String>(null))
        assertTrue(ListUtils.isEmpty(emptyList<String>()))
        assertFalse(ListUtils.isEmpty(listOf("a")))
        assertTrue(ListUtils.isNotEmpty(listOf("a")))
        assertEquals(0, ListUtils.getCount<String>(null))
        assertEquals(2, ListUtils.getCount(listOf("a", "b")))

        val source = listOf("a", "b", "c")
        assertEquals(listOf("c", "b", "a"), ListUtils.invertList(source))
        assertEquals(listOf("a", "b", "c"), source)
        assertEquals(listOf("a"), ListUtils.invertList(listOf("a")))
        val empty = emptyList<String>()
        // assertSame rather than assertEquals: an empty input comes back as the very same object.
        assertSame(empty, ListUtils.invertList(empty))

        val list = mutableListOf("a", "b")
        ListUtils.clearList(list)
        assertTrue(list.isEmpty())
    }
}
