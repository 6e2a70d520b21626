package com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.WrapperListAdapter;

import com.welvera.android.domovea.tablet.R;

/**
 * ListView whose rows can be moved by dragging their handle (the view with id {@code drag}): the
 * row follows the finger, the list scrolls near its edges, and on release the drop listener is told
 * the old and new positions. Positions are adapter positions (header views not counted); header and
 * footer rows can't be dragged nor dropped on.
 */
public class DragSortListView extends ListView {

	/**
	 * Told each time the dragged row moves over another position.
	 */
	public interface DragListener {
		void drag(int from, int to);
	}

	/**
	 * Told when the dragged row is released over a position.
	 */
	public interface DropListener {
		void drop(int from, int to);
	}

	/**
	 * Asked when a touch goes down on a row's handle; returning true uses up the whole gesture (no
	 * drag).
	 */
	public interface TouchInterceptor {
		boolean cancelTouch();
	}

	private static final int NO_POSITION = -1;
	private static final float FLOAT_ALPHA = 0.7f;

	private DragListener dragListener;
	private DropListener dropListener;
	private TouchInterceptor touchInterceptor;

	/** Fraction of the height, at the top and at the bottom, where a drag scrolls the list. */
	private float dragScrollStart = 1f / 3f;
	/** Scroll speed in pixels per move at the very edge. */
	private float maxDragScrollSpeed = 0.5f;
	private int floatBackgroundColor = Color.TRANSPARENT;

	private boolean touchCancelled = false;

	/** List position of the dragged row, or NO_POSITION when there is no drag. */
	private int srcPosition = NO_POSITION;
	/** List position the dragged row is over. */
	private int dragPosition = NO_POSITION;
	private Bitmap floatBitmap;
	private final Paint floatPaint = new Paint();
	private int floatTop;
	/** Distance from the touch to the top of the dragged row. */
	private int touchOffsetInRow;

	public DragSortListView(Context context) {
		super(context);
		init(context, null);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DragSortListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragSortListView);
			dragScrollStart = Math.max(0f, Math.min(0.5f, a.getFloat(R.styleable.DragSortListView_drag_scroll_start, dragScrollStart)));
			maxDragScrollSpeed = a.getFloat(R.styleable.DragSortListView_max_drag_scroll_speed, maxDragScrollSpeed);
			floatBackgroundColor = a.getColor(R.styleable.DragSortListView_float_background_color, floatBackgroundColor);
			a.recycle();
		}
		floatPaint.setAlpha((int) (255 * FLOAT_ALPHA));
	}

	/**
	 * Each row is the adapter's view inside a RelativeLayout of its own: the row's first child is
	 * the adapter's view.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
	}

	public void setDragListener(DragListener dragListener) {
		this.dragListener = dragListener;
	}

	public void setDropListener(DropListener dropListener) {
		this.dropListener = dropListener;
	}

	public void setTouchInterceptor(TouchInterceptor touchInterceptor) {
		this.touchInterceptor = touchInterceptor;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			touchCancelled = false;
			if (dropListener != null || dragListener != null) {
				int x = (int) ev.getX();
				int y = (int) ev.getY();
				int position = pointToPosition(x, y);
				if (isDraggable(position)) {
					View row = getChildAt(position - getFirstVisiblePosition());
					View handle = row.findViewById(R.id.drag);
					if (handle != null && handle.getVisibility() == View.VISIBLE && isInHandle(row, handle, x, y)) {
						touchCancelled = touchInterceptor != null && touchInterceptor.cancelTouch();
						if (!touchCancelled) {
							startDrag(row, position, y);
						}
						return true;
					}
				}
			}
		}
		if (touchCancelled || srcPosition != NO_POSITION) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (touchCancelled) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				touchCancelled = false;
			}
			return true;
		}
		if (srcPosition != NO_POSITION) {
			switch (action) {
				case MotionEvent.ACTION_MOVE:
					dragTo((int) ev.getY());
					break;
				case MotionEvent.ACTION_UP:
					dragTo((int) ev.getY());
					stopDrag(true);
					break;
				case MotionEvent.ACTION_CANCEL:
					stopDrag(false);
					break;
				default:
					break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * True for the positions of adapter rows (not headers nor footers).
	 */
	private boolean isDraggable(int position) {
		return position != INVALID_POSITION && position >= getHeaderViewsCount()
				&& position < getCount() - getFooterViewsCount();
	}

	private boolean isInHandle(View row, View handle, int x, int y) {
		Rect handleRect = new Rect();
		handle.getHitRect(handleRect);
		// Up to the row: the handle may sit in nested layouts.
		View parent = (View) handle.getParent();
		while (parent != null && parent != row) {
			handleRect.offset(parent.getLeft(), parent.getTop());
			parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
		}
		handleRect.offset(row.getLeft(), row.getTop());
		return handleRect.contains(x, y);
	}

	private void startDrag(View row, int position, int y) {
		floatBitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(floatBitmap);
		if (floatBackgroundColor != Color.TRANSPARENT) {
			canvas.drawColor(floatBackgroundColor);
		}
		row.draw(canvas);
		srcPosition = position;
		dragPosition = position;
		touchOffsetInRow = y - row.getTop();
		floatTop = row.getTop();
		row.setVisibility(View.INVISIBLE);
		requestDisallowInterceptTouchEvent(true);
		invalidate();
	}

	private void dragTo(int y) {
		floatTop = y - touchOffsetInRow;
		int rowMiddle = floatTop + (floatBitmap != null ? floatBitmap.getHeight() / 2 : 0);
		int position = pointToPosition(getWidth() / 2, Math.max(0, Math.min(getHeight() - 1, rowMiddle)));
		if (position == INVALID_POSITION) {
			// Past the rows: the last or the first adapter row.
			position = rowMiddle < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
		}
		position = Math.max(getHeaderViewsCount(), Math.min(getCount() - getFooterViewsCount() - 1, position));
		if (position != dragPosition) {
			dragPosition = position;
			if (dragListener != null) {
				dragListener.drag(toAdapterPosition(srcPosition), toAdapterPosition(dragPosition));
			}
		}
		scrollIfNeeded(y);
		invalidate();
	}

	/**
	 * Scrolls the list when the finger is near its top or its bottom, faster closer to the edge.
	 */
	private void scrollIfNeeded(int y) {
		int height = getHeight();
		float zone = height * dragScrollStart;
		if (zone <= 0) {
			return;
		}
		int distance = 0;
		if (y < zone) {
			distance = -(int) ((zone - y) * maxDragScrollSpeed);
		} else if (y > height - zone) {
			distance = (int) ((y - (height - zone)) * maxDragScrollSpeed);
		}
		if (distance != 0) {
			smoothScrollBy(distance, 0);
		}
	}

	private void stopDrag(boolean drop) {
		int from = toAdapterPosition(srcPosition);
		int to = toAdapterPosition(dragPosition);
		srcPosition = NO_POSITION;
		dragPosition = NO_POSITION;
		if (floatBitmap != null) {
			floatBitmap.recycle();
			floatBitmap = null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(View.VISIBLE);
		}
		invalidate();
		if (drop && from != to && dropListener != null) {
			dropListener.drop(from, to);
		}
	}

	private int toAdapterPosition(int listPosition) {
		return listPosition - getHeaderViewsCount();
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		if (srcPosition != NO_POSITION) {
			// Rows are recycled while scrolling: only the dragged one stays hidden.
			int first = getFirstVisiblePosition();
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setVisibility(first + i == srcPosition ? View.INVISIBLE : View.VISIBLE);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (floatBitmap != null) {
			canvas.drawBitmap(floatBitmap, 0, floatTop, floatPaint);
		}
	}

	/**
	 * The container of a row.
	 */
	private static class RowView extends RelativeLayout {
		RowView(Context context) {
			super(context);
		}
	}

	/**
	 * The given adapter, with each of its views inside a RowView.
	 */
	private static class RowAdapter implements WrapperListAdapter {

		private final ListAdapter adapter;

		RowAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RowView row = convertView instanceof RowView ? (RowView) convertView : new RowView(parent.getContext());
			View content = adapter.getView(position, row.getChildCount() > 0 ? row.getChildAt(0) : null, row);
			if (row.getChildCount() == 0 || row.getChildAt(0) != content) {
				row.removeAllViews();
				row.addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
