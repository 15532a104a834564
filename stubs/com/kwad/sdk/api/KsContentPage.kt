// Stand-in for the Kuaishou content SDK's content page (com.kwad.sdk.api.KsContentPage). No video
// service is rebuilt here: the page's fragment plays numbered items one after another, each for a fixed
// time on the main looper, and reports entering, pausing, leaving and each item's start, pause, resume
// and completion to the page and video listeners. Playback pauses while the fragment is paused or hidden.
package com.kwad.sdk.api

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class KsContentPage(private val posId: String) {

    /** One item of the feed; its id is the page's position id and the item's number. */
    class ContentItem(val id: String, val position: Int)

    interface PageListener {
        fun onPageEnter(item: ContentItem)
        fun onPageResume(item: ContentItem)
        fun onPagePause(item: ContentItem)
        fun onPageLeave(item: ContentItem)
    }

    interface VideoListener {
        fun onVideoPlayStart(item: ContentItem)
        fun onVideoPlayPaused(item: ContentItem)
        fun onVideoPlayResume(item: ContentItem)
        fun onVideoPlayCompleted(item: ContentItem)
    }

    var pageListener: PageListener? = null
    var videoListener: VideoListener? = null
    private val fragment = ContentFragment().also { it.page = this }

    fun getFragment(): Fragment = fragment

    internal fun item(position: Int) = ContentItem("${posId}_$position", position)

    /** Shows the current item and moves to the next one when its time is up. */
    class ContentFragment : Fragment() {

        internal var page: KsContentPage? = null
        private val handler = Handler(Looper.getMainLooper())
        private var textView: TextView? = null
        private var current: ContentItem? = null
        private var remaining = ITEM_MS
        private var playingSince = -1L
        private val finishItem = Runnable { completeItem() }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                textSize = 24f
                textView = this
            }

        override fun onResume() {
            super.onResume()
            if (!isHidden) play()
        }

        override fun onPause() {
            super.onPause()
            pause()
        }

        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            if (hidden) pause() else if (isResumed) play()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            handler.removeCallbacks(finishItem)
            textView = null
        }

        private fun play() {
            val page = page ?: return
            if (playingSince >= 0) return
            val item = current
            if (item == null) {
                startItem(page, page.item(1))
                return
            }
            playingSince = SystemClock.uptimeMillis()
            handler.postDelayed(finishItem, remaining)
            page.pageListener?.onPageResume(item)
            page.videoListener?.onVideoPlayResume(item)
        }

        private fun pause() {
            val page = page ?: return
            val item = current ?: return
            if (playingSince < 0) return
            handler.removeCallbacks(finishItem)
            remaining -= SystemClock.uptimeMillis() - playingSince
            playingSince = -1
            page.videoListener?.onVideoPlayPaused(item)
            page.pageListener?.onPagePause(item)
        }

        private fun startItem(page: KsContentPage, item: ContentItem) {
            current = item
            remaining = ITEM_MS
            playingSince = SystemClock.uptimeMillis()
            textView?.apply {
                text = "▶ ${item.id}"
                setBackgroundColor(COLORS[item.position % COLORS.size])
            }
            handler.postDelayed(finishItem, remaining)
            page.pageListener?.onPageEnter(item)
            page.videoListener?.onVideoPlayStart(item)
        }

        private fun completeItem() {
            val page = page ?: return
            val item = current ?: return
            playingSince = -1
            page.videoListener?.onVideoPlayCompleted(item)
            page.pageListener?.onPageLeave(item)
            startItem(page, page.item(item.position + 1))
        }

        companion object {
            private const val ITEM_MS = 5000L
            private val COLORS = intArrayOf(0xFF37474F.toInt(), 0xFF4E342E.toInt(), 0xFF1B5E20.toInt(), 0xFF1A237E.toInt())
        }
    }
}
