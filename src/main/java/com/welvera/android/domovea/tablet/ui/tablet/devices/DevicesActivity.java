/*
 * Shows a device list beside a group hierarchy. The list comes either from a Group extra or from a
 * "DataObjectList" extra, with an optional title and "CommandGroup". Once the manager is ready,
 * the activity loads the root group and the authorized group list, installs a master-detail button
 * that jumps to the root, and shows the initial content. Navigation goes through show(Group,
 * boolean), which may ask for a protection code. The two private show overloads replace the
 * "deviceList" fragment and update the title, the selection and the action bar buttons. Three
 * controllers share categoriesFilter, currentGroup and the cached button rects with the popup and
 * list fragments.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.settings.ProtectionCodeFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.RectHelper;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.ArrayList;
import java.util.List;

public class DevicesActivity extends MenuActivity implements DevicesMasterDetailHandler,
        DataObjectAction.DataObjectActionInterceptor {

    private static final String TAG = DevicesActivity.class.getSimpleName();

    /**
     * Taken from the layout in onCreate; every show method dereferences it.
     */
    private GroupHierarchyFragment groupListFragment;
    private Group rootGroup;
    private Group initGroup;
    private Group currentGroup;
    /**
     * The group whose commands apply while a dashboard list is shown. Both action bar popups
     * prefer it over currentGroup, and show(Group) clears it.
     */
    private Group commandGroup;
    private List<DataObject> initDataObjectList;
    // Title of the list passed in the intent, null for a group
    private String initTitle;
    /**
     * Null means no protection check. It is reloaded from settings when the manager becomes ready
     * and set to null after a correct code.
     */
    private List<String> authorizedGroupList;
    /**
     * Null means no category filter. It is saved and restored as enum ordinals.
     */
    private List<CategoryEnum> categoriesFilter;

    // Used for restore button rect
    private Rect leftButtonRect;
    private Rect rightButtonRect;

    /**
     * Changing categories re-shows currentGroup without protection. In list mode currentGroup is
     * null, so show(null, true) falls back to the root group.
     */
    private DevicesCategoriesFragmentController categorieController = new DevicesCategoriesFragmentController() {

        @Override
        public void onSelectedCategoriesChanged(List<CategoryEnum> selectedCategories) {
            categoriesFilter = selectedCategories;
            show(currentGroup, true);
        }

        @Override
        public List<CategoryEnum> getCategories() {
            return categoriesFilter;
        }

        @Override
        public Rect getSource() {
            // The rect is computed once from the button and then cached; it survives recreation
            // through onSaveInstanceState.
            if (leftButtonRect == null) {
                leftButtonRect = RectHelper.fromView(findViewById(R.id.left_button));
            }
            return leftButtonRect;

        }
    };

    private DevicesCommandController commandController = new DevicesCommandController() {
        @Override
        public Rect getSource() {
            if (rightButtonRect == null) {
                rightButtonRect = RectHelper.fromView(findViewById(R.id.right_text_button));
            }
            return rightButtonRect;
        }

    };

    /**
     * Each loaded list decides whether the category button is usable; an empty list disables it.
     */
    private DevicesListFragmentController deviceListController = new DevicesListFragmentController() {

        @Override
        public void onDevicesListLoaded(List<DataObject> deviceList) {
            blockCategoriesButtonIfNeeded(deviceList);
        }
    };

    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();

        // handle Bundle elements.
        if (b == null || (!b.containsKey("Group") && !b.containsKey("DataObjectList"))) {
            throw new IllegalStateException("DevicesActivity need an Intent with a Group or DataObjectList");
        }

        initGroup = (Group) b.getParcelable("Group");
        initDataObjectList = b.getParcelableArrayList("DataObjectList");
        initTitle = b.getString("title");

        if (initGroup != null || initDataObjectList != null) {
            // The hierarchy fragment gets this activity as its handler, so its selections come
            // back through show(Group, boolean).
            groupListFragment = (GroupHierarchyFragment) getSupportFragmentManager().findFragmentById(R.id.groups_list);
            groupListFragment.setDevicesMasterDetailHandler(this);
            commandGroup = (Group) b.getParcelable("CommandGroup");
        }

        if (savedInstanceState != null) {
            leftButtonRect = savedInstanceState.getParcelable("leftButtonRect");
            rightButtonRect = savedInstanceState.getParcelable("rightButtonRect");
            // The restored current group is used by onRestartAndManagerReady and the button
            // listeners.
            currentGroup = savedInstanceState.getParcelable("group");
            categoriesFilter = CategoryEnum.fromOrdinalList(savedInstanceState.getIntegerArrayList("Categories"));

        }
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        authorizedGroupList = settingsService.getAuthorizeGroupList();

        try {

            rootGroup = itemsService.getRootGroup();
            if (rootGroup != null) {
                ButtonData masterDetailButtonData = new ButtonData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show(rootGroup, false);
                    }
                }, rootGroup.objectName, false);

                enableMasterDetailPart(masterDetailButtonData);

                // On a first launch a Group extra wins over a list. The list is shown only when no
                // group was passed.
                if (savedInstanceState == null) {
                    if (initGroup != null) {
                        show(initGroup, true);
                    } else {
                        if (initDataObjectList != null) {
                            show(initDataObjectList);
                        } else {
                            // should not occur because onCreate check it before.
                            throw new IllegalStateException("unhandled case no initGroup and no initDataObjectList");
                        }
                    }
                }
                // After recreation with protection active, initGroup is shown without a prompt and
                // becomes currentGroup. In list mode initGroup is null, so show(null, true) shows
                // the root group instead of the list.
                if (savedInstanceState != null && authorizedGroupList != null) {
                    currentGroup = initGroup;
                    show(initGroup, true);
                }

            }
        } catch (NotConnectedException e) {
            // When not connected the error is only logged; if getRootGroup threw, rootGroup stays
            // null and the block below disables both buttons.
            Log.w(TAG, "NotConnected exception ignored", e);
        }
        if (rootGroup == null) {
            // No root group: disable buttons
            setEnableActionBarRightButton(false);
            setEnableActionBarLeftButton(false);
        }
    }

    
    @Override
    public void onRestartAndManagerReady() {
        super.onRestartAndManagerReady();
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        authorizedGroupList = settingsService.getAuthorizeGroupList();

        try {

            rootGroup = itemsService.getRootGroup();
            if (rootGroup != null) {

                ButtonData masterDetailButtonData = new ButtonData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show(rootGroup, false);
                    }
                }, rootGroup.objectName, false);

                enableMasterDetailPart(masterDetailButtonData);

                // On a restart the group the user navigated to wins over the initial content. In
                // list mode currentGroup is null, so the list is shown again.
                if (savedInstanceState == null) {
                    // The group the user navigated to is shown again, the initial one otherwise.
                    if (currentGroup != null) {
                        show(currentGroup, true);
                    } else if (initGroup != null) {
                        show(initGroup, true);
                    } else {
                        if (initDataObjectList != null) {
                            show(initDataObjectList);
                        } else {
                            // should not occur because onCreate check it before.
                            throw new IllegalStateException("unhandled case no initGroup and no initDataObjectList");
                        }
                    }
                } else if (authorizedGroupList != null) {
                    currentGroup = initGroup;
                    show(initGroup, true);
                }
            }

        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("leftButtonRect", leftButtonRect);
        outState.putParcelable("rightButtonRect", rightButtonRect);
        outState.putParcelable("group", currentGroup);
        // The cast assumes toOrdinalList returns an ArrayList, as putIntegerArrayList requires.
        outState.putIntegerArrayList("Categories", (ArrayList<Integer>) CategoryEnum.toOrdinalList(categoriesFilter));
    }

    @Override
    protected void selectMenuItem() {
        menuBar.setDevicesSelected();
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_devices_devicesactivity;
    }

   

    @Override
    public ButtonData getActionBarLeftButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In list mode the popup filters the command group; otherwise it filters the
                // current group.
                DevicesCategoriesFragment fragment = DevicesCategoriesFragment
                        .newInstance(commandGroup != null ? commandGroup : currentGroup);
                fragment.show(getSupportFragmentManager(), "popupFragment");
            }
        };
        return new ButtonData(clickListener, getString(R.string.filter_by_category_key), false);
    }

    @Override
    public ButtonData getActionBarRightButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each command kind is hidden when it is absent. For a dashboard list this is
                // judged by the list's devices, otherwise by the active filter. With no filter
                // nothing is forced hidden. Example: filter [LIGHTNINGS] hides the shutter and
                // energy commands.
                boolean forceHideLightCommand = false, forceHideShutterCommand = false, forceHideEnergyCommand = false;
                // Case in group from dashboard
                if (commandGroup != null) {
                    forceHideLightCommand = !DataObject.containsLights(initDataObjectList);
                    forceHideShutterCommand = !DataObject.containsShutter(initDataObjectList);
                    forceHideEnergyCommand = !DataObject.containsEnergyDevices(initDataObjectList);
                }
                // Case in normal categories context
                else if (categoriesFilter != null) {
                    forceHideLightCommand = !categoriesFilter.contains(CategoryEnum.LIGHTNINGS);
                    forceHideShutterCommand = !categoriesFilter.contains(CategoryEnum.SHUTTER);
                    forceHideEnergyCommand = !categoriesFilter.contains(CategoryEnum.ENERGY_MANAGEMENT);
                }

                DevicesCommandFragment fragment = DevicesCommandFragment.newInstance(commandGroup != null ? commandGroup : currentGroup,
                        forceHideLightCommand, forceHideShutterCommand, forceHideEnergyCommand);
                fragment.show(getSupportFragmentManager(), "commandFragment");
            }
        };
        return new ButtonData(clickListener, getString(R.string.commands_key), false);
    }
    

    @Override
    public void show(Group group, boolean bypassProtection) {
        // If no group is specified, we show the root group.
        if (group == null) {
            group = rootGroup;
        }
        // A prompt is needed only when protection is active and the group is either unauthorized
        // or the root. Example: with a non-null list, choosing the root group always asks for the
        // code, even if its id is in the list.
        if (!bypassProtection && authorizedGroupList != null
                && (!authorizedGroupList.contains(group.objectId) || group.objectId.equals(rootGroup.objectId))) {
        	final Group protectedGroup = group;
        	final ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();
            // Protected group
            protectionFragment.setController(new ProtectionCodeFragment.Controller() {
                
                @Override
                public void onPopupClosed() {
                    //do nothing

                }
                
                @Override
                public void onPopupShown() {
                    // The master-detail button is unchecked while the prompt is shown, since the
                    // requested group is not displayed yet.
                    setMasterDetailButtonCheckState(false);

                }
                
                @Override
                public void onCorrectCodeTyped() {
                    // Clearing the list turns protection off until the manager is ready again and
                    // the list is reloaded.
                    authorizedGroupList = null;
                    protectionFragment.dismiss();
                    // The hierarchy selection and the content are updated directly through
                    // show(Group), which skips the check.
                    groupListFragment.setSelectedGroup(protectedGroup);
                    show(protectedGroup);
                 
                }
            });
            protectionFragment.show(getSupportFragmentManager(), "CodeFragment");
        } else {
            // default case
            show(group);
        }
    }

    private void show(Group group) {
        // The filter is kept when the same group is shown again, which is how the categories
        // controller applies a new filter. Moving to another group resets it.
        if (currentGroup != null && !group.equals(currentGroup)) {
            categoriesFilter = null;
        }
        currentGroup = group;
        // Clearing commandGroup leaves a dashboard list's command context, so both popups then use
        // currentGroup.
        commandGroup = null;
        blockCommandButtonIfNeeded(group);
        // The master-detail button is checked only while the root group is shown.
        setMasterDetailButtonCheckState(group.equals(rootGroup));
        setTitle(group.objectName);
        groupListFragment.setSelectedGroup(group);

        DeviceListFragment fragment = DeviceListFragment.newInstance(group,
                (ArrayList<Integer>) CategoryEnum.toOrdinalList(categoriesFilter), false, DeviceOrderType.DEVICE);
        // Replacing under the same tag keeps exactly one device list in the frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment, "deviceList").commit();
    }

    // in this case devices are directly passed in the intent so we do case as normal Group case but without group.
    private void show(List<DataObject> dataObjectList) {
        // List mode has no current group. The list's title, else the root group, is shown as the
        // title, the root group as the selection, and the list keeps commandGroup for its commands.
        categoriesFilter = null;
        currentGroup = null;
        // The command button follows commandGroup; a list opened without one, such as thermostats,
        // gets it disabled.
        blockCommandButtonIfNeeded(commandGroup);
        setMasterDetailButtonCheckState(true);
        // rootGroup is dereferenced here; callers reach this only after rootGroup was found
        // non-null.
        setTitle(initTitle != null ? initTitle : rootGroup.objectName);
        groupListFragment.setSelectedGroup(rootGroup);

        DeviceListFragment fragment = DeviceListFragment.newInstance(dataObjectList, false, commandGroup);

        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment, "deviceList").commit();
    }

    private void blockCommandButtonIfNeeded(Group group) {
        if (categoriesFilter == null) {
            // Without a filter the button needs lights, shutters or energy devices in the group.
            // With a filter the matching category must also be selected. Example: a group with
            // only shutters and filter [LIGHTNINGS] disables it.
            setEnableActionBarRightButton(group == null ? false : group.hasLight() || group.hasShutter() || group.hasEnergy());
        } else {
            setEnableActionBarRightButton(group == null ? false : (group.hasLight() && categoriesFilter.contains(CategoryEnum.LIGHTNINGS))
                    || (group.hasShutter() && categoriesFilter.contains(CategoryEnum.SHUTTER))
                    || (group.hasEnergy() && categoriesFilter.contains(CategoryEnum.ENERGY_MANAGEMENT)));
        }
    }

    private void blockCategoriesButtonIfNeeded(List<DataObject> deviceList) {
        // A null or empty list disables the category button.
        setEnableActionBarLeftButton(deviceList == null ? false : !deviceList.isEmpty());
    }
    
    /**
     * This method is called for the implementors of {@link DataObjectAction}.
     * We take care here of the Groups in the group list.
     * {@inheritDoc}
     */
    @Override
    public boolean interceptAction(DataObject dataObject) {
        // if the action occurs on a Group we show it here.
        if (dataObject instanceof Group) {
            // Groups picked inside the device list go through the protection check in
            // show(Group, boolean).
            show((Group) dataObject, false);
            // Returns true only for groups, which are displayed here; any other DataObject gives
            // false.
            return true;
        }
        return false;
    }

    /**
     * The controllers returned by these getters read and write this activity's fields, so their
     * calls change what the activity shows.
     */
    public DevicesCategoriesFragmentController getCategorieController() {
        return categorieController;
    }

    public DevicesCommandController getCommandController() {
        return commandController;
    }

    public DevicesListFragmentController getDeviceListController() {
        return deviceListController;
    }

	
}
