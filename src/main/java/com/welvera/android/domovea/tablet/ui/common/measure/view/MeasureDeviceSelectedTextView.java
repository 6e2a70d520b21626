/*
 * Shows a clickable label that names the device chosen for a measure comparison, with a popover
 * for picking another. init loads the candidate devices from ItemsService for a
 * MeasureHistoryType, drops the parent device and sorts the list. setExcludedMeasureDevice
 * rebuilds that list and removes further devices. Tapping the label opens a popover of the
 * candidates with the current one checked; a pick updates the label through setSelectedDevice and
 * reaches the MeasureCompareDeviceListener along with this view. The tap handler dereferences the
 * candidate list, rootLayout and the listener, so init, setRootLayout and
 * setMeasureCompareDeviceListener must run before the first tap.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.measure.listener.MeasureCompareDeviceListener;
import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;
import com.welvera.android.domovea.tablet.ui.common.settings.CheckableAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeasureDeviceSelectedTextView extends FrameLayout {

    private Context ctx;

    /**
     * The devices popover is shown inside this layout and takes its width.
     */
    private RelativeLayout rootLayout;
    /**
     * set from the xml attribute openPopoverBelow of R.styleable.MeasureDeviceSelectedTextView
     * */
    private boolean openPopoverBelow;

    private TextView deviceName;
    private DataObject selectedDevice;
    private List<DataObject> devicesMeasureDataSource;
    // if not null , as parentMeasureDevice exclude device if exist in devicesMeasureDataSource
    private DataObject excludedMeasureDevice;

    /**
     * Removed from the candidate list each time getDeviceDataSource rebuilds it.
     */
    private DataObject parentMeasureDevice;

    private ItemsService itemsService;

    private MeasureHistoryType measureHistoryType;

    private MeasureCompareDeviceListener measureCompareDeviceListener;

    public MeasureDeviceSelectedTextView(Context context) {
        super(context);
        this.initView(context, null);
    }

    public MeasureDeviceSelectedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public MeasureDeviceSelectedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs);
    }

    /**
     * With null attrs, as from the single-argument constructor, openPopoverBelow stays false.
     */
    private void initView(Context context, AttributeSet attrs) {

        // Load field from attributes (index 0: openPopoverBelow)
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.MeasureDeviceSelectedTextView);
        this.openPopoverBelow = a.getBoolean(R.styleable.MeasureDeviceSelectedTextView_openPopoverBelow, false);
        a.recycle();

        // add global view in Frame
        ctx = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View globalView = inflater.inflate(R.layout.tablet_measure_measuredeviceselectedtextview, null);

        this.deviceName = (TextView) globalView.findViewById(R.id.device_text);

        this.deviceName.setOnClickListener(getOnClickListener());

        addView(globalView);
    }

    /**
     * Each tap builds a fresh popover, list and adapter from the current devicesMeasureDataSource
     * and selectedDevice.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                final PopoverView devicesPopover;
                LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View globalView = layoutInflater.inflate(R.layout.tablet_measure_measuresettingscomparepopoverview, null);

                devicesPopover = new PopoverView(ctx, globalView);
                ListView measureDevicesListView = (ListView) globalView.findViewById(R.id.measure_devices_listview);

                final List<CheckableAdapter.CheckableViewModel> checkableViewModelList = new ArrayList<CheckableAdapter.CheckableViewModel>();
                for (DataObject measureDevice : devicesMeasureDataSource) {
                    // Matches on id rather than object identity, so a selected device held from
                    // another list instance is still checked.
                    boolean checked = (selectedDevice != null && selectedDevice.id == measureDevice.id);
                    checkableViewModelList.add(new CheckableAdapter.CheckableViewModel(measureDevice.id, measureDevice.objectName, checked));
                }

                final CheckableAdapter adapter = new CheckableAdapter(MeasureDeviceSelectedTextView.this.ctx, checkableViewModelList, false, false);
                measureDevicesListView.setAdapter(adapter);
                measureDevicesListView.setOnItemClickListener(adapter);
                measureDevicesListView.measure(0, 0);

                int height = measureDevicesListView.getMeasuredHeight();
                // Opening below adds two popover margins to the height; otherwise no padding is
                // added.
                int padding = 0;
                if (openPopoverBelow) {
                    padding = getResources().getDimensionPixelSize(R.dimen.measure_popover_margin);
                    padding *= 2;
                }
                // Width follows the root layout; height shows at most five rows, so eight devices
                // with 60 px rows and a 10 px margin, opening below, give 5 * 60 + 2 * 10 = 320
                // px.
                devicesPopover.setContentSizeForViewInPopover(new Point(rootLayout.getWidth(), Math.min(checkableViewModelList.size(), 5) * height + padding));

                Rect rect = PopoverView.getFrameForView(view);
                // arrow direction: 1 when opening below, 4 otherwise
                devicesPopover.showPopoverFromRectInViewGroup(rootLayout, rect, openPopoverBelow ? 1 : 4, true);

                // The adapter also handles item clicks; this observer treats any change it reports
                // as a pick and reads the checked flags back from the same view model list.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();

                        Device selectedDevice = null;
                        // If several items are checked the last one wins; if none is,
                        // selectedDevice stays null and the label returns to its hint text.
                        for (CheckableAdapter.CheckableViewModel viewModel : checkableViewModelList) {
                            if (viewModel.isChecked) {
                                selectedDevice = getMeasureDeviceWithId(viewModel.id);
                            }
                        }
                        // Clicks stay enabled after a pick so the user can choose again; the
                        // listener receives this view so one listener can serve several labels.
                        MeasureDeviceSelectedTextView.this.setSelectedDevice(selectedDevice, true);
                        measureCompareDeviceListener.selectedMeasureDeviceDidChanged(selectedDevice, MeasureDeviceSelectedTextView.this);
                        devicesPopover.dissmissPopover(true);
                    }
                });

            }
        };
    }

    /**
     * Linear search by id over the current candidates; returns null when no candidate has that id,
     * and a matching candidate that is not a Device fails the cast.
     */
    private Device getMeasureDeviceWithId(int deviceiId) {
        for (DataObject dataObject : devicesMeasureDataSource) {
            if (deviceiId == dataObject.id) {
                return (Device) dataObject;
            }
        }
        return null;
    }

    /**
     * Drops parentMeasureDevice (matched by equals) and sorts with orderDataObjectList; later
     * exclusions are removed from this same list object.
     */
    private List<DataObject> getDeviceDataSource(MeasureHistoryType measureHistoryType) {
        List<DataObject> measureDeviceList = itemsService.getMeasureList(measureHistoryType);
        if (measureDeviceList.contains(parentMeasureDevice)) {
            measureDeviceList.remove(parentMeasureDevice);
        }
        DataObject.orderDataObjectList(measureDeviceList);
        return measureDeviceList;
    }

    /**
     * A null selection shows the grey hint string; a device shows its name in transparentBlack.
     */
    public void setSelectedDevice(DataObject selectedDevice, boolean clickEnabled) {
        this.selectedDevice = selectedDevice;
        if (selectedDevice != null) {
            deviceName.setTextColor(ctx.getResources().getColor(R.color.transparentBlack));
            deviceName.setText(this.selectedDevice.objectName);
        } else {
            deviceName.setTextColor(ctx.getResources().getColor(R.color.hintGrey));
            deviceName.setText(ctx.getResources().getString(R.string.measure_comparison_select));
        }
        // An empty candidate list disables the label whatever clickEnabled says; a null list,
        // before init, falls back to clickEnabled.
        if (devicesMeasureDataSource != null && devicesMeasureDataSource.size() == 0) {
            deviceName.setEnabled(false);
            deviceName.setClickable(false);
        } else {
            deviceName.setClickable(clickEnabled);
            deviceName.setEnabled(clickEnabled);
        }

        // With clickEnabled false the click listener is removed entirely, not only disabled.
        deviceName.setOnClickListener(clickEnabled ? getOnClickListener() : null);
    }

    public DataObject getSelectedDevice() {
        return this.selectedDevice;
    }

    /**
     * parentMeasureDevice is read here, so set it beforehand for the parent to be left out.
     */
    public void init(ItemsService itemsService, MeasureHistoryType measureHistoryType) {
        this.itemsService = itemsService;
        this.measureHistoryType = measureHistoryType;
        this.devicesMeasureDataSource = getDeviceDataSource(measureHistoryType);
    }

    /**
     * set the root layout in which the devices popover is shown
     * */
    public void setRootLayout(RelativeLayout layout) {
        this.rootLayout = layout;
    }

    public void setMeasureCompareDeviceListener(MeasureCompareDeviceListener measureCompareDeviceListener) {
        this.measureCompareDeviceListener = measureCompareDeviceListener;
    }

    /**
     * Rebuilds from ItemsService, so only this exclusion and the parent are left out; an exclusion
     * from an earlier single call is not kept.
     */
    public void setExcludedMeasureDevice(DataObject excludedMeasureDevice) {
        this.excludedMeasureDevice = excludedMeasureDevice;

        this.devicesMeasureDataSource = getDeviceDataSource(measureHistoryType);
        // exclude the device from the datasource
        if (this.excludedMeasureDevice != null && this.devicesMeasureDataSource.contains(this.excludedMeasureDevice)) {
            this.devicesMeasureDataSource.remove(this.excludedMeasureDevice);

            // Disables the label only when this exclusion empties the list and nothing is
            // selected; a list that was already empty skips this block because contains is false.
            if (this.devicesMeasureDataSource != null && this.devicesMeasureDataSource.size() == 0 && this.selectedDevice == null) {
                deviceName.setEnabled(false);
                deviceName.setClickable(false);
            }
        }
    }

    /**
     * A call with exactly one device resolves to the single-argument overload; with no arguments
     * the list is left as it was.
     */
    public void setExcludedMeasureDevice(DataObject... excludedMeasureDevices) {
        List<DataObject> remaining = null;
        for (DataObject excludedMeasureDevice : excludedMeasureDevices) {
            setExcludedMeasureDevice(excludedMeasureDevice);
            // Each call rebuilds the list, so the earlier exclusions are applied again.
            if (remaining != null) {
                // Excluding A then B: the first call leaves all but A, the second rebuilds all but
                // B, and retainAll with the first result leaves all but A and B.
                this.devicesMeasureDataSource.retainAll(remaining);
            }
            remaining = this.devicesMeasureDataSource;
        }
    }

    /**
     * Only read when the list is rebuilt, so set it before init or setExcludedMeasureDevice.
     */
    public void setParentMeasureDevice(DataObject parentMeasureDevice) {
        this.parentMeasureDevice = parentMeasureDevice;
    }
}
