/*
 * Horizontally scrolling timeline of 24 hour labels that converts between a scroll offset and an
 * hour and minute. The labels are built once in the constructor. On measure, padding views are
 * added at both ends and sized from half the view's width, so that at offset 0 the first label
 * sits in the middle. Offsets map linearly to time at hourItemWidth pixels per hour:
 * onScrollChanged turns the offset into an hour and minute, moves the highlight and notifies the
 * listener on user scrolls, while scrollToTime and onDraw turn the stored target time back into an
 * offset.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.automation.listener.ScrollViewListener;
import com.welvera.android.domovea.tablet.ui.common.automation.listener.TimeLineHourListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class HorizontalHourListView extends FrameLayout implements
        ScrollViewListener {

	private Context ctx;

	/**
	 * onMeasure runs many times, so this flag ensures the two padding views are added only once.
	 */
	private boolean paddingViewAdded = false;

	private HorizontalTimeLineScrollView scrollView;

	private LinearLayout hourList;

	private TimeLineHourListener timeLineHourListener;

	/**
	 * Keys 0 to 23 map each hour to its label view; lookups for any other key return null.
	 */
	private SparseArray<TimeLineItemView> timeItemlist = new SparseArray<TimeLineItemView>();

	/**
	 * Starts at 0, matching the highlight that initView puts on the first label.
	 */
	private int currentSelectedItem = 0;

	private static final int MAX_HOUR = 24;

	private int hourItemWidth = 0;

	/**
	 * The target time is kept so that onDraw can reapply the scroll position on every draw.
	 */
	private int target_hour = 0;

	private int target_minute = 0;

	public HorizontalHourListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs);

	}

	public HorizontalHourListView(Context context, AttributeSet attrs,
	        int defStyle) {
		super(context, attrs, defStyle);

		initView(context, attrs);

	}

	public HorizontalHourListView(Context context) {
		super(context);
		initView(context, null);
	}

	public void setTimeLineHourListener(
	        TimeLineHourListener timeLineHourListener) {
		this.timeLineHourListener = timeLineHourListener;
	}

	private void initView(Context context, AttributeSet attrs) {

		ctx = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.common_automation_view_horizontalhourlistview, this);

		hourList = (LinearLayout) findViewById(R.id.hourList);
		scrollView = (HorizontalTimeLineScrollView) findViewById(R.id.scrollView);

		String[] source = getHoursSource();

		for (int i = 0; i < source.length; i++) {

			TimeLineItemView item = prepareHourItemTextView(source[i]);

			hourList.addView(item);

			// The item at key i shows hour i, matching the order the labels were added.
			timeItemlist.append(i, item);

		}

		timeItemlist.get(currentSelectedItem).setSelected(true);

		scrollView.setScrollViewListener(this);
		hourItemWidth = getResources().getDimensionPixelSize(R.dimen.automation_timeline_hourwidth);

	}

	private TimeLineItemView prepareHourItemTextView(String value) {
		TimeLineItemView itemView = new TimeLineItemView(ctx, value);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(params);
		itemView.setSelected(false);

		return itemView;
	}

	private void addPaddingView() {
		// add padding view at the beginning
		hourList.addView(new View(ctx), 0);
		// add padding view at the end
		hourList.addView(new View(ctx));
	}

	private void adjustPaddingView(int width) {

		// Index 1 is the first hour label because the left padding view sits at index 0; this
		// relies on addPaddingView having run, which onMeasure ensures.
		TimeLineItemView standardItem = (TimeLineItemView) hourList.getChildAt(1);
		int itemWidth = standardItem.getMeasuredWidth();

		View paddingLeft = hourList.getChildAt(0);
		View paddingRight = hourList.getChildAt(hourList.getChildCount() - 1);

		// Here width is half the view's width. Example: a view 800 wide with 100-wide items gives
		// a left padding of 350 and a right padding of 450, so the first label's centre sits at
		// 400 when the offset is 0.
		paddingLeft.setLayoutParams(new LinearLayout.LayoutParams(width - itemWidth / 2, LayoutParams.MATCH_PARENT));
		paddingRight.setLayoutParams(new LinearLayout.LayoutParams(itemWidth / 2 + width, LayoutParams.MATCH_PARENT));

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int originalWidth = getMeasuredWidth();

		// A measured width of 0 is skipped, so the padding is never sized from an empty width.
		if (originalWidth > 0) {
			if (!paddingViewAdded) {
				addPaddingView();
				paddingViewAdded = true;
			}

			adjustPaddingView(originalWidth / 2);
		}

	}

	private String[] getHoursSource() {

		String[] hoursSource = new String[MAX_HOUR];

		// get the first hour to display
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// UTC has no daylight-saving shifts, so each added hour yields the next label, and the
		// formatter uses the same zone so that midnight prints as hour 0.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		for (int i = 0; i < MAX_HOUR; i++) {

			String dateString;

			// The first pass adds nothing, so label 0 is midnight; each later pass advances by one
			// hour.
			calendar.add(Calendar.HOUR_OF_DAY, (i > 0) ? 1 : 0);

			Date date = calendar.getTime();

			// Follows the device's 12/24-hour setting: H gives 0 to 23, while haa lowercased gives
			// labels such as 12am or 1pm in an English locale.
			if (DateFormat.is24HourFormat(ctx)) {
				SimpleDateFormat df = new SimpleDateFormat("H");
				df.setTimeZone(calendar.getTimeZone());
				dateString = df.format(date);
			} else {
				SimpleDateFormat df = new SimpleDateFormat("haa");
				df.setTimeZone(calendar.getTimeZone());
				dateString = df.format(date).toLowerCase();
			}

			hoursSource[i] = dateString;
		}

		return hoursSource;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt,
	        boolean userAction) {

		// Example: with hourItemWidth 120 and an offset of 390, the hour is 3 and the 30-pixel
		// remainder at 2 pixels per minute gives minute 15; min(59) caps a remainder of 119, which
		// would otherwise round to 60.
		int current_hour = l / (hourItemWidth);
		int current_minute = Math.min(59, Math.round((l - current_hour * (hourItemWidth)) / (hourItemWidth / 60f)));

		if (current_hour != currentSelectedItem) {

			// Offsets past the last hour give null, so the highlight stays on the last valid hour.
			TimeLineItemView newSelectedItem = timeItemlist.get(current_hour);

			if (newSelectedItem != null) {

				TimeLineItemView oldSelectedItem = timeItemlist.get(currentSelectedItem);

				oldSelectedItem.setSelected(false);
				currentSelectedItem = current_hour;

				newSelectedItem.setSelected(true);

			}

		}

		// Only user-driven scrolls update the target and call the listener, so a listener must be
		// set before the user can scroll.
		if (userAction) {
			target_hour = current_hour;
			target_minute = current_minute;
			// The third argument is true when the offset grew, meaning the scroll moved later in
			// the day.
			timeLineHourListener.onHourChanged(target_hour, target_minute, l > oldl);
		}

	}

	public void scrollToTime(int hour, int minute) {

		target_hour = hour;
		target_minute = minute;

		// The target is stored before scrolling so that onDraw keeps the view at this time.
		scrollView.smoothScrollTo(getXFromHourMinute(target_hour, target_minute), 0);
	}

	private int getXFromHourMinute(int hour, int minute) {
		// Multiplying before dividing keeps minute precision: with a width of 120, 3:15 gives 360
		// + 1800 / 60 = 390.
		return hourItemWidth * hour + hourItemWidth * minute / 60;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Each draw snaps the scroll view to the target time, which user scrolls and scrollToTime
		// keep up to date.
		scrollView.scrollTo(getXFromHourMinute(target_hour, target_minute), 0);
	}

}
