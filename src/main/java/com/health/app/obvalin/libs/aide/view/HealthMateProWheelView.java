/*
 * Draws a vertical picker wheel of text entries, with a highlighted band in the middle that shows
 * the selected entry in its own paint and plain rows above and below it. The constructor turns
 * styled attributes into sizes and paints, onMeasure sizes the view and splits it into three clip
 * bands, and onDraw paints the rows around the position held by a WheelScroller. Touch events
 * drive that scroller's drag offset, velocity tracker and fling, and computeScroll advances the
 * fling until it snaps to an item. Replacing the entries or the cyclic flag resets the scroller's
 * state and tells its listener the new index.
 */
package com.health.app.obvalin.libs.aide.view;

import kotlin.collections.ArraysKt;

import wheel.WheelScroller;
import wheel.ScrollListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import util.ChartUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import com.health.app.obvalin.R;

public class HealthMateProWheelView extends View {

	/** Entries */
	public final ArrayList<CharSequence> entries = new ArrayList<CharSequence>();

	/** Scroller */
	public WheelScroller scroller;

	/** Visible item count */
	public int itemCount;

	/** item width */
	public int itemWidth;

	/** item height */
	public int itemHeight;

	/** Cyclic */
	public boolean cyclic;

	/** Paint for text */
	public TextPaint textPaint;

	/** Paint for selected text */
	public TextPaint selectedTextPaint;

	/** Paint for items divider */
	public Paint dividerPaint;

	/**
	 * Fills the middle selection band behind the text; its color comes from the backgroundColor
	 * attribute.
	 */
	public Paint highlightPaint;

	/**
	 * Constructor
	 */
	public HealthMateProWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attributes are read by index within this styleable; each default applies when the layout
		// leaves that attribute unset.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HealthMateProWheelView);

		boolean cyclic = typedArray.getBoolean(0, false);
		int items = typedArray.getInt(4, 9);
		int itemWidth = typedArray.getDimensionPixelOffset(6, (int) ChartUtils.dpToPx(context, 160));
		int itemHeight = typedArray.getDimensionPixelOffset(5, (int) ChartUtils.dpToPx(context, 40));
		int textSize = typedArray.getDimensionPixelSize(11, (int) ChartUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_SP, 20.0f));
		int selectedTextSize = typedArray.getDimensionPixelSize(8, (int) ChartUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_SP, 20.0f));
		int textColor = typedArray.getColor(10, ContextCompat.getColor(context, R.color.wheel_text));
		int selectedTextColor = typedArray.getColor(7, ContextCompat.getColor(context, R.color.wheel_selected_text));
		int dividerColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.wheel_divider));
		int backgroundColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.wheel_highlight));
		// Only the values 0, 1 and 3 are handled in the switch below; any other value leaves the
		// selected paint's default typeface, and the plain text paint never gets a typeface here.
		int textStyle = typedArray.getInt(9, 1);
		CharSequence[] entries = typedArray.getTextArray(2);
		typedArray.recycle();

		this.cyclic = cyclic;
		itemCount = items;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;

		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
		textPaint.setColor(textColor);

		selectedTextPaint = new TextPaint();
		selectedTextPaint.setAntiAlias(true);
		selectedTextPaint.setTextAlign(Paint.Align.CENTER);
		selectedTextPaint.setTextSize(selectedTextSize);
		selectedTextPaint.setColor(selectedTextColor);

		switch (textStyle) {
		case 0:
			selectedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
			break;
		case 1:
			selectedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			break;
		case 3:
			selectedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
			break;
		}

		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(ChartUtils.dpToPx(context, 1.0f));
		dividerPaint.setColor(dividerColor);

		highlightPaint = new Paint();
		highlightPaint.setAntiAlias(true);
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setColor(backgroundColor);

		// A null or empty entries attribute leaves the list empty, so every row reads as null and
		// nothing is drawn until setEntries is called.
		if (entries != null && !(entries.length == 0)) {
			this.entries.addAll(ArraysKt.toList(Arrays.copyOf(entries, entries.length)));
		}

		// The scroller is created last and is handed this view.
		scroller = new WheelScroller(context, this);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// An exact dimension is used as given; any other mode falls back to the item width plus
		// horizontal padding, or to getPrefHeight.
		if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(width, height);
		} else if (widthMode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(width, getPrefHeight());
		} else if (heightMode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(getPaddingLeft() + getPaddingRight() + itemWidth, height);
		} else {
			setMeasuredDimension(getPaddingLeft() + getPaddingRight() + itemWidth, getPrefHeight());
		}

		int paddingLeft = getPaddingLeft();
		int paddingRight = getMeasuredWidth() - getPaddingRight();

		int paddingTop = getPaddingTop();
		int paddingBottom = getMeasuredHeight() - getPaddingBottom();
		// Vertical middle of the area inside the padding; the selection band is centered on it.
		int half = (paddingTop + paddingBottom) / 2;

		// Example: measured height 360, no padding, itemHeight 40 gives half 180, a middle band
		// from 160 to 200, a top band from 0 to 160 and a bottom band from 200 to 360. With an odd
		// itemHeight the integer halving makes the band one pixel short.
		mClipRectMiddle = new Rect();
		mClipRectMiddle.left = paddingLeft;
		mClipRectMiddle.right = paddingRight;
		mClipRectMiddle.top = half - (itemHeight / 2);
		mClipRectMiddle.bottom = half + (itemHeight / 2);

		mClipRectTop = new Rect();
		mClipRectTop.left = paddingLeft;
		mClipRectTop.right = paddingRight;
		mClipRectTop.top = paddingTop;
		mClipRectTop.bottom = half - (itemHeight / 2);

		clipRectBottom = new Rect();
		clipRectBottom.left = paddingLeft;
		clipRectBottom.right = paddingRight;
		clipRectBottom.top = half + (itemHeight / 2);
		clipRectBottom.bottom = paddingBottom;
	}

	/**
	 * The three clip bands are only set by onMeasure and stay null until the first measure pass,
	 * which onDraw and drawItem rely on.
	 */
	public Rect mClipRectTop;
	public Rect mClipRectMiddle;
	public Rect clipRectBottom;

	/** 获得Wheel组件的推荐高度 */
	public int getPrefHeight() {
		int prefHeight = 0;

		final int pt = this.getPaddingTop();
		final int pb = this.getPaddingBottom();

		// Example: 9 rows of 40px with no padding gives a preferred height of 360.
		prefHeight = pt + pb + itemCount * itemHeight;

		return prefHeight;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// The highlight goes down first so the text and divider lines are painted over it.
		canvas.drawRect(mClipRectMiddle, highlightPaint);

		int position = 0, scrollingOffset = 0;
		position = scroller.getItemPosition();
		// The remainder is taken against the item height of the view the scroller holds, and a
		// zero height is guarded to avoid dividing by zero.
		if (scroller.wheelView.getMItemHeight() == 0) {
			scrollingOffset = 0;
		} else {
			// Java's remainder keeps the sign of scrollOffset, so a drag in either direction gives
			// a partial-row offset of the matching sign.
			scrollingOffset = scroller.scrollOffset % scroller.wheelView.getMItemHeight();
		}

		// Example: itemCount 9 gives (9+1)/2 = 5, so rows position-5 to position+4 are drawn, and
		// one more row is added on the side the partial offset exposes.
		int start = position - (itemCount + 1) / 2;
		int count = position + (itemCount + 1) / 2;
		if (scrollingOffset < 0) {
			start--;
		} else if (scrollingOffset > 0) {
			count++;
		}

		for (int i = start; i < count; i++) {
			drawItem(canvas, i, scrollingOffset);
		}

		// The divider lines at the band's top and bottom edges are drawn last so no row text
		// covers them.
		canvas.drawLine(mClipRectMiddle.left, mClipRectMiddle.top, mClipRectMiddle.right, mClipRectMiddle.top, dividerPaint);
		canvas.drawLine(mClipRectMiddle.left, mClipRectMiddle.bottom, mClipRectMiddle.right, mClipRectMiddle.bottom, dividerPaint);

	}

	public void drawItem(Canvas canvas, int index, int scrollingOffset) {
		// Rows past either end of a non-cyclic list come back null and are skipped.
		CharSequence itemText = getItem(index);
		if (itemText == null) {
			return;
		}
		int x = mClipRectMiddle.centerX();
		int y = mClipRectMiddle.centerY();
		// Pixel distance of this row's center from the band's center. Example: one row below the
		// current one with itemHeight 40 and scrollingOffset 10 gives 40 - 10 = 30.
		int offset = (index - scroller.getItemPosition()) * itemHeight - scrollingOffset;
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// Half the font's top and bottom extent; subtracting it from the row center puts the
		// text's vertical middle on that center. The plain paint's metrics are also used for the
		// selected paint.
		int centerY = (int) ((metrics.top + metrics.bottom) / 2);

		// A row that is partly inside the band is drawn twice, once in the selected paint clipped
		// to the band and once in the plain paint clipped to the outer band, so its color changes
		// exactly at the band edge.
		if (1 <= offset && offset < itemHeight) {
			// Item crosses the lower edge of the selection band
			canvas.save();
			canvas.clipRect(mClipRectMiddle);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, selectedTextPaint);
			canvas.restore();

			canvas.save();
			canvas.clipRect(clipRectBottom);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, textPaint);
			canvas.restore();
		} else if (offset >= itemHeight) {
			canvas.save();
			canvas.clipRect(clipRectBottom);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, textPaint);
			canvas.restore();
		} else if (offset < 0 && offset > -itemHeight) {
			// Item crosses the upper edge of the selection band
			canvas.save();
			canvas.clipRect(mClipRectMiddle);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, selectedTextPaint);
			canvas.restore();

			canvas.save();
			canvas.clipRect(mClipRectTop);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, textPaint);
			canvas.restore();
		} else if (offset <= -itemHeight) {
			canvas.save();
			canvas.clipRect(mClipRectTop);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, textPaint);
			canvas.restore();
		} else {
			canvas.save();
			canvas.clipRect(mClipRectMiddle);
			canvas.drawText(itemText, 0, itemText.length(), x, (y + offset) - centerY, selectedTextPaint);
			canvas.restore();
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public final boolean onTouchEvent(MotionEvent event) {
		// The tracker is created on demand and recycled on cancel and on release, so each gesture
		// collects its own samples.
		if (scroller.velocityTracker == null) {
			scroller.velocityTracker = VelocityTracker.obtain();
		}
		scroller.velocityTracker.addMovement(event);

		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_CANCEL:
			if (scroller.velocityTracker != null) {
				scroller.velocityTracker.recycle();
				scroller.velocityTracker = null;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			scroller.touchOffset = event.getY();
			// A touch stops any running fling, and the parent is told not to steal the gesture.
			scroller.forceFinished(true);
			scroller.wheelView.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			// The delta is measured from the last event's y, because touchOffset is updated after
			// every move.
			int offset = (int) (y - scroller.touchOffset);
			if (offset != 0) {
				// Dragging the finger down makes the offset positive, which scrolls the wheel by a
				// negative amount. When scrollBy returns false the parent may take over the
				// gesture again.
				if (scroller.scrollBy(-offset)) {
					scroller.wheelView.invalidate();
				} else {
					scroller.wheelView.getParent().requestDisallowInterceptTouchEvent(false);
				}
			}
			scroller.touchOffset = y;
			break;
		case MotionEvent.ACTION_UP:
			// The 1000 unit makes the velocity pixels per second.
			scroller.velocityTracker.computeCurrentVelocity(1000);
			float yVelocity = scroller.velocityTracker.getYVelocity();
			if (Math.abs(yVelocity) > 0) {
				scroller.snapping = true;
				// The fling starts at the current scrollOffset with the negated finger velocity
				// and has no vertical bound; the snapping flag hands the animation over to
				// computeScroll.
				scroller.fling(0, scroller.scrollOffset, 0, -(int) yVelocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
				scroller.wheelView.invalidate();
			} else {
				scroller.snapToItem();
			}
			if (scroller.velocityTracker != null) {
				scroller.velocityTracker.recycle();
				scroller.velocityTracker = null;
			}
			break;
		}
		// Every event is consumed, including ones the switch ignores.
		return true;
	}

	@Override
	public final void computeScroll() {
		if (scroller.snapping) {
			// The flag holds whether the animation is still running, so the loop stops on the
			// first frame that reports it finished.
			scroller.snapping = scroller.computeScrollOffset();
			// Scrolls by the gap between the animation's current y and scrollOffset.
			scroller.scrollBy(scroller.getCurrY() - scroller.scrollOffset);
			if ((scroller.snapping)) {
				scroller.wheelView.postInvalidate();
			} else {
				// When the fling ends, control passes to snapToItem instead of posting another
				// frame.
				scroller.snapToItem();
			}
		}
	}
	
	public final CharSequence getCurrentItem() {
		int currentIndex = this.getCurrentIndex();
		// Returns null for -1 or any index outside the list, such as when the list is empty.
		if (currentIndex >= 0 && currentIndex < this.entries.size())
			return this.entries.get(currentIndex);
		else
			return null;
	};

	public final CharSequence getItem(int index) {
		int size = entries.size();

		if (size == 0) {
			return null;
		}

		if (cyclic) {
			// Wraps in both directions. Example: size 5 and index -1 gives -1 % 5 = -1, plus 5
			// gives 4, the last entry.
			int itemIndex = index % size;
			if (itemIndex < 0) {
				itemIndex += size;
			}
			return entries.get(itemIndex);
		} else if ((index < 0) || (index >= size)) {
			return null;
		} else {
			return entries.get(index);
		}
	}

	public final void scrollToIndex(int index) {
		// Distance from the current offset to the target row's offset. Example: index 3, item
		// height 40, scrollOffset 50 gives 70. The jump is applied at once with no animation, and
		// the view redraws only if scrollBy returns true.
		int offset = scroller.wheelView.getMItemHeight()*index-scroller.scrollOffset;
		if (offset != 0 && scroller.scrollBy(offset)) {
			scroller.wheelView.invalidate();
		}
	}

	/*********** Selection settings ***********/

	public final void setCurrentIndex(int index) {
		scrollToIndex(index);
	};

	public final int getCurrentIndex() {
		return this.scroller.getCurrentIndex();
	}

	public final void setSelectValue(int value) {
		// Matches entries against the value's decimal text. The first match wins, an entry that is
		// already current causes no scroll, and no match leaves the wheel unchanged.
		String keyValue = String.valueOf(value);

		int size = entries.size();
		for (int i = 0; i < size; i++) {
			if (!Objects.equals(entries.get(i), keyValue))
				continue;

			if (getCurrentIndex() != i) {
				scrollToIndex(i);
			}
			break;
		}

	}

	public final void setAlarmSelectValue(int value) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			// The loop only matches i == value, so the value acts as an index. Values below 0 or
			// at least the list size do nothing.
			if (i != value)
				continue;

			if (getCurrentIndex() != i) {
				scrollToIndex(i);
			}
			break;
		}

	}

	/*********** Dataset settings ***********/
	/** Returns list of resources item */
	public final List<CharSequence> getMEntries() {
		// Returns the backing list itself, so changes made through it skip the state reset that
		// setEntries performs.
		return this.entries;
	}

	public final void setEntries(Collection<? extends CharSequence> collection) {
		this.entries.clear();
		if (collection != null && !collection.isEmpty()) {
			this.entries.addAll(collection);
		}

		// Scroll state is cleared before the new index is computed, so the wheel restarts at
		// offset 0 and the listener fires only when that index is not -1.
		scroller.snapping = false;
		scroller.scrollOffset = 0;
		scroller.selectedIndex = -1;

		int newIndex = scroller.getCurrentIndex();
		if (-1 != newIndex) {
			scroller.selectedIndex = newIndex;
			ScrollListener listener = scroller.listener;
			if (listener != null) {
				listener.onIndexChanged(newIndex);
			}
		}

		// Stops any running fling so computeScroll does not keep moving the reset offset.
		scroller.forceFinished(true);
		this.invalidate();
	}

	public final boolean getMCyclic() {
		return cyclic;
	}

	public final void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;

		// Changing wrap mode uses the same reset and listener notification as setEntries.
		scroller.snapping = false;
		scroller.scrollOffset = 0;
		scroller.selectedIndex = -1;

		int newIndex = scroller.getCurrentIndex();
		if (-1 != newIndex) {
			scroller.selectedIndex = newIndex;
			ScrollListener listener = scroller.listener;
			if (listener != null) {
				listener.onIndexChanged(newIndex);
			}
		}

		scroller.forceFinished(true);
		this.invalidate();
	}

	public final int getItemSize() {
		return entries.size();
	}

	public final ScrollListener getOnWheelChangedListener() {
		return scroller.listener;
	}

	public final void setOnWheelChangedListener(ScrollListener listener) {
		scroller.listener = listener;
	}

	/*********** View appearance settings ***********/

	public final void setTextColor(int color) {
		textPaint.setColor(color);
		invalidate();
	}

	public final void setSelectedTextColor(int color) {
		selectedTextPaint.setColor(color);
		invalidate();
	}

	public final int getTextColor() {
		return textPaint.getColor();
	}

	public final int getSelectedTextColor() {
		return selectedTextPaint.getColor();
	}

	public final float getTextSize() {
		return textPaint.getTextSize();
	}

	public final void setTextSize(int size) {
		textPaint.setTextSize(size);
		// Both paints get the same size, replacing any separate selected size set by the
		// attributes.
		selectedTextPaint.setTextSize(size);
		invalidate();
	}

	public final int getMItemCount() {
		return itemCount;
	}

	public final void setMItemCount(int itemCount) {
		// This only stores the value; the preferred height and the clip bands pick it up on the
		// next onMeasure, and nothing here triggers a layout or a redraw.
		this.itemCount = itemCount;
	}

	public final int getMItemWidth() {
		return itemWidth;
	}

	public final void setMItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	public final int getMItemHeight() {
		return itemHeight;
	}

	public final void setMItemHeight(int itemHeight) {
		// drawItem reads the new height on the next draw, but the clip bands keep the old height
		// until the view is measured again.
		this.itemHeight = itemHeight;
	}

	public final TextPaint getMTextPaint() {
		return textPaint;
	}

	public final void setMTextPaint(TextPaint textPaint) {
		this.textPaint = textPaint;
	}

	public final TextPaint getMSelectedTextPaint() {
		return selectedTextPaint;
	}

	public final void setMSelectedTextPaint(TextPaint selectedTextPaint) {
		this.selectedTextPaint = selectedTextPaint;
	}

	public final Paint getMDividerPaint() {
		return dividerPaint;
	}

	public final void setMDividerPaint(Paint dividerPaint) {
		this.dividerPaint = dividerPaint;
	}

	public final Paint getMHighlightPaint() {
		return highlightPaint;
	}

	public final void setMHighlightPaint(Paint highlightPaint) {
		this.highlightPaint = highlightPaint;
	}

	public final WheelScroller getMScroller() {
		return scroller;
	}

	public final void setMScroller(WheelScroller scroller) {
		// Replacing the scroller discards its offset, tracker and listener; the view reads and
		// writes all of them on this field.
		this.scroller = scroller;
	}

	public final Rect getMClipRectMiddle() {
		return mClipRectMiddle;
	}

	public final void setMClipRectMiddle(Rect mClipRectMiddle) {
		this.mClipRectMiddle = mClipRectMiddle;
	}

	public final Rect getMClipRectTop() {
		return mClipRectTop;
	}

	public final void setMClipRectTop(Rect mClipRectTop) {
		this.mClipRectTop = mClipRectTop;
	}

	public final Rect getMClipRectBottom() {
		return clipRectBottom;
	}

	public final void setMClipRectBottom(Rect mClipRectBottom) {
		this.clipRectBottom = mClipRectBottom;
	}

	public final void setMCyclic(boolean mCycle) {
		// Unlike setCyclic, this leaves the scroll offset, selected index and listener untouched
		// and does not redraw.
		this.cyclic = mCycle;
	}

}
