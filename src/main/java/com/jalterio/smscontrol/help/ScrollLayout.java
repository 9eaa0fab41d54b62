/*
 * Horizontal pager. Every child is measured to this view's exact size and laid side by side, so
 * page i starts at x = i × width, and the current page shows when the view scrolls to mCurScreen ×
 * width. Moves scroll by the finger's delta, and release calls snapToScreen with the page nearest
 * the scroll position. snapToScreen animates through mScroller, whose steps computeScroll applies
 * on each draw, and it tells the listener only when the page actually changes.
 */
package com.jalterio.smscontrol.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages laid side by side, each as wide as this view: a horizontal drag moves them, and on
 * release they settle on the nearest page.
 */
public class ScrollLayout extends ViewGroup {
	private Scroller mScroller;
	private int mCurScreen = 0;
	private float mLastMotionX;
	private float mDownX;
	private boolean mDragging = false;
	private int mTouchSlop;
	private OnViewChangeListener mOnViewChangeListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(
					MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
		// Reapplied on every measure, so a size change keeps the current page aligned.
		scrollTo(mCurScreen * getMeasuredWidth(), 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	public void snapToScreen(int whichScreen) {
		// Clamps to an existing page: with 4 children, 5 becomes 3 and -1 becomes 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration in milliseconds equals the distance in pixels, so a 300 px move lasts 300
		// ms.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
		if (whichScreen != mCurScreen) {
			mCurScreen = whichScreen;
			if (mOnViewChangeListener != null) {
				mOnViewChangeListener.OnViewChange(mCurScreen);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastMotionX = ev.getX();
			// A down during a running animation is intercepted at once, so the user can catch a
			// page while it settles.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
			}
			break;
		// Up, cancel and any other action end the drag state.
		default:
			mDragging = false;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (mLastMotionX - x), 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int width = getWidth();
			// Rounds to the nearest page: with width 300 and scrollX 420, (420 + 150) / 300 = 1;
			// with scrollX 460 the result is 2.
			snapToScreen((getScrollX() + width / 2) / width);
			break;
		}
		return true;
	}
}
