package com.pelsaren.kartochka.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [func] to load more when the list is scrolled down to within [THRESHOLD] items of its
 * end, once for each size the list reaches, and not while a load runs or after one failed. The
 * caller marks those with [setLoad] and [setStatusError]; [clear] forgets the sizes seen, before
 * a full reload.
 */
class InfiniteScrollListener(
    private val func: () -> Unit,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private var load = false
    private var statusError = false
    private var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || load || statusError) return
        val total = layoutManager.itemCount
        if (total > previousTotal && layoutManager.findLastVisibleItemPosition() >= total - 1 - THRESHOLD) {
            previousTotal = total
            func()
        }
    }

    fun setLoad(load: Boolean) {
        this.load = load
    }

    fun isLoad(): Boolean = load

    fun setStatusError(error: Boolean) {
        statusError = error
    }

    fun isStatusError(): Boolean = statusError

    fun clear() {
        previousTotal = 0
    }

    companion object {
        private const val THRESHOLD = 2
    }
}
