/*
 * Acts as a spinner: the adapter draws the closed view, and tapping it opens an undecorated dialog
 * laid over this view that lists the adapter's rows at this view's width. Choosing a row other
 * than position 0 makes it the adapter's selected item, redraws the closed view and notifies the
 * Listener. With one row or fewer the closed view gets no click listener, so the list never opens.
 * setDropdownAdapter comes first, because the other methods use the adapter it stores.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;

/**
 * Custom spinner with a styleable hierarchy
 * Use DomoveaDropdownAdapter to change intern spinner appearance and list appearance.
 * @param <ItemType> type of the listed items
 */
public class DropDownList<ItemType> extends FrameLayout implements  View.OnClickListener,
        AdapterView.OnItemClickListener {

    public interface Listener<ItemType> {
        public void onSelectionChange(ItemType selectedItem);
    }

    private Dialog dialog;

    private DomoveaDropdownAdapter adapter;
    private Listener listener;
    private int systemBarHeight;

    public DropDownList(Context context) {
        super(context);
        // The frame itself takes no clicks; the click listener goes on the adapter's main view.
        this.setClickable(false);
    }
    
    public DropDownList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(false);
    }
    
    public DropDownList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        this.setClickable(false);
    }

    public void setDropdownAdapter(DomoveaDropdownAdapter adapter) {
        this.adapter = adapter;
        this.measure(0, 0);
        if(this.getChildCount()>0) {
            // Old children are removed, so redrawMainView passes the adapter no view to reuse.
            this.removeAllViews();
        }
        View mainView = redrawMainView();
        this.addView(mainView);
        int result = 0;
        // Keeps the platform's status bar height, or 0 when that resource is not found, for
        // positioning the dialog.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        systemBarHeight = result;


    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(ItemType item) {
        adapter.setSelectedItem(item);
        // The returned view is not added again, so the change shows only through the child passed
        // to the adapter.
        redrawMainView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // Position 0 only closes the dialog, without changing the selection.
        if (position != 0) {
            ItemType mode = (ItemType) adapter.getItem(position);
            adapter.setSelectedItem(mode);
            redrawMainView();
            if (listener != null) {
                listener.onSelectionChange(mode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(adapter.getCount()>1) {
            showList();
        }
    }

    private View redrawMainView() {
        View mainView = adapter.getMainView(getChildAt(0), this);
        if(adapter.getCount()>1) {
            mainView.setOnClickListener(this);
        }
        return mainView;
    }

    private void showList() {
        dialog = new Dialog(getContext());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        int[] screenLocation = new int[2];
        this.getLocationOnScreen(screenLocation);

        dialog.getWindow().getAttributes().x = screenLocation[0];
        // Screen coordinates include the status bar, so its height is taken off to line the dialog
        // up with this view; for example, a view at y 300 with a 50 pixel bar gives y 250.
        dialog.getWindow().getAttributes().y = screenLocation[1] - systemBarHeight;

        dialog.getWindow().setWindowAnimations(R.anim.slide_in_top);
        dialog.setContentView(R.layout.common_dropdown_list);
        ListView spinnerList = (ListView) dialog.findViewById(R.id.spinner_list);

        spinnerList.getLayoutParams().width=this.getWidth();

        spinnerList.setAdapter(adapter);
        spinnerList.setOnItemClickListener(this);
        dialog.show();
    }

}
