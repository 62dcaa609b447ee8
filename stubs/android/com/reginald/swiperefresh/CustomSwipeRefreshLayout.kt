// Stand-in for com.reginald.swiperefresh.CustomSwipeRefreshLayout (a pull-to-refresh library that
// no registry here serves): a FrameLayout around one scrolling child. Pulling down while the
// child is at its top moves it down below a head view; released past a threshold it calls the
// listener's onRefresh and stays open until refreshComplete(). Written from this project's callers.
package com.reginald.swiperefresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

open class CustomSwipeRefreshLayout : FrameLayout {

    interface OnRefreshListener {
        fun onRefresh()
    }

    /**
     * A head view that implements this is told each time the pull state changes.
     */
    interface CustomSwipeRefreshHeadLayout {
        fun onStateChange(currentState: State, lastState: State)
    }

    enum class State { NORMAL, PULLING, READY, REFRESHING }

    private val threshold = (64 * resources.displayMetrics.density).toInt()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnRefreshListener? = null
    private var headView: View? = null
    private var state = State.NORMAL
    private var offset = 0
    private var startY = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
    }

    /**
     * The head view sits above the content, as tall as the threshold, and shows as it is pulled.
     */
    fun setCustomHeadview(view: View) {
        headView?.let { removeView(it) }
        headView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, threshold))
        moveTo(offset)
    }

    /**
     * Ends a refresh: the content slides back to the top.
     */
    fun refreshComplete() {
        setState(State.NORMAL)
        animateTo(0)
    }

    private fun content(): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== headView }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && state != State.REFRESHING && ev.y - startY > touchSlop &&
                    content()?.canScrollVertically(-1) != true
                ) {
                    dragging = true
                    startY = ev.y
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Also reached when no child took the touch, so the pull is found here too.
        if (!dragging && !onInterceptTouchEvent(ev)) {
            return ev.actionMasked == MotionEvent.ACTION_DOWN
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Half the finger's travel, so the pull feels resisted.
                val pulled = ((ev.y - startY) / 2).toInt().coerceAtLeast(0)
                animator?.cancel()
                moveTo(pulled)
                setState(if (pulled >= threshold) State.READY else State.PULLING)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (state == State.READY) {
                    setState(State.REFRESHING)
                    animateTo(threshold)
                    listener?.onRefresh()
                } else {
                    setState(State.NORMAL)
                    animateTo(0)
                }
            }
        }
        return true
    }

    private fun setState(newState: State) {
        if (newState == state) return
        val lastState = state
        state = newState
        (headView as? CustomSwipeRefreshHeadLayout)?.onStateChange(newState, lastState)
    }

    private fun animateTo(target: Int) {
        animator?.cancel()
        if (offset == target) return
        animator = ValueAnimator.ofInt(offset, target).apply {
            duration = 200
            addUpdateListener { moveTo(it.animatedValue as Int) }
            start()
        }
    }

    private fun moveTo(value: Int) {
        offset = value
        content()?.translationY = value.toFloat()
        headView?.translationY = (value - threshold).toFloat()
    }
}
