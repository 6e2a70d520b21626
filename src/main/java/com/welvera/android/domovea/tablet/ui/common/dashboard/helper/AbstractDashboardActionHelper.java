/*
 * Builds the Runnable actions a dashboard fires to open a device list screen: each action orders
 * the list it was given, then hands it to an abstract goto hook that a subclass implements to open
 * the matching activity. The light and shutter actions get the StatusService from the manager when
 * they run and read each device's status then, so the order reflects status at click time, not
 * when the action was built. The light, shutter and energy actions sort the caller's list in
 * place, so the caller sees the new order too.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.app.Activity;
import android.content.Context;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.services.status.shutter.ShutterStateEnum;
import com.welvera.android.domovea.tablet.services.status.shutter.StatusShutter;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDashboardActionHelper {


    /**
     * Holds the activity passed to the constructor, typed as a Context for subclasses.
     */
    protected Context ctx;
    private final Manager manager;
    /**
     * Created once per helper from the activity and the title the activity had at construction.
     */
    protected IntentHelper intentHelper;

    public AbstractDashboardActionHelper(Activity activity, Manager manager) {
        this.ctx = activity;
        this.manager = manager;
        this.intentHelper = new IntentHelper(activity, activity.getTitle());

    }

    public Runnable goToLightsAction(final List<DataObject> lights, final Group group) {
        return new Runnable() {
            @Override
            public void run() {
                // Looked up on each run rather than at construction.
                final StatusService statusService = manager.getBusinessService(StatusService.class);
                // Statuses are read once per light before sorting, so the comparator only does map
                // lookups. A null status, or a light missing from the map, counts as off. Keys
                // rely on DataObject's equals and hashCode, so equal objects share one entry.
                final Map<DataObject, StatusLight> statuses = new HashMap<>();
                for(DataObject obj : lights){
                    statuses.put(obj, (StatusLight)statusService.getSyncDeviceStatus(BaseIdentifier.parse(obj)));
                }
                // Lights that are on come first, then by standard order
                Collections.sort(lights, new Comparator<DataObject>() {
                    @Override
                    public int compare(DataObject lhs, DataObject rhs) {
                        // Example: lhs on and rhs off give ls=true and rs=false;
                        // false.compareTo(true) is negative, so lhs sorts first. Swapping rs and
                        // ls would put lights that are off first.
                        Boolean ls = statuses.containsKey(lhs) && statuses.get(lhs) != null && statuses.get(lhs).powerState;
                        Boolean rs = statuses.containsKey(rhs) && statuses.get(rhs) != null && statuses.get(rhs).powerState;
                        int answer = rs.compareTo(ls);
                        if(answer == 0){
                            // Lights with the same power state fall back to the standard
                            // DataObject order.
                            answer = DataObject.standardComparator.compare(lhs,rhs);
                        }
                        return answer;
                    }
                });
                gotoLightActivity(lights, group);
            }
        };
    }

    public Runnable goToShuttersAction(final List<DataObject> shutters, final Group group) {
        return new Runnable() {
            @Override
            public void run() {
                final StatusService statusService = manager.getBusinessService(StatusService.class);
                // Same snapshot approach as the light action; in the comparator, a missing or null
                // status maps to ShutterStateEnum.UNKNOWN.
                final Map<DataObject, StatusShutter> statuses = new HashMap<>();
                for(DataObject obj : shutters){
                    statuses.put(obj, (StatusShutter)statusService.getSyncDeviceStatus(BaseIdentifier.parse(obj)));
                }
                // Ordered by shutter state id, then by standard order
                Collections.sort(shutters, new Comparator<DataObject>() {
                    @Override
                    public int compare(DataObject lhs, DataObject rhs) {
                        ShutterStateEnum ls = statuses.containsKey(lhs) && statuses.get(lhs) != null ? statuses.get(lhs).currentState : ShutterStateEnum.UNKNOWN;
                        ShutterStateEnum sse = statuses.containsKey(rhs) && statuses.get(rhs) != null ? statuses.get(rhs).currentState : ShutterStateEnum.UNKNOWN;
                        // Sorts ascending by state id: a shutter whose state id is 1 comes before
                        // one whose id is 3. Comparing boxed values avoids the overflow that
                        // subtracting the ids could cause.
                        int answer = Integer.valueOf(ls.id).compareTo(Integer.valueOf(sse.id));
                        if(answer == 0){
                            answer = DataObject.standardComparator.compare(lhs,rhs);
                        }
                        return answer;
                    }
                });
                gotoShutterActivity(shutters, group);
            }
        };
    }

    public Runnable goToThermostatsAction(final List<DataObject> thermostats) {
        return new Runnable() {
            @Override
            public void run() {
                // Ordering is left entirely to DataObject.orderDataObjectList; no status is read
                // for thermostats.
                DataObject.orderDataObjectList(thermostats);
                gotoThermostatsActivity(thermostats);
            }
        };
    }

    public Runnable goToEnergyDevicesAction(final List<DataObject> energyDevices) {
        return new Runnable() {
            @Override
            public void run() {
                // Uses the standard DataObject order alone, with no status lookup, and sorts the
                // caller's list in place.
                Collections.sort(energyDevices, new Comparator<DataObject>() {
                    @Override
                    public int compare(DataObject lhs, DataObject rhs) {
                        return DataObject.standardComparator.compare(lhs, rhs);
                    }
                });
                gotoEnergyDevicesActivity(energyDevices);
            }
        };
    }

    /********************************************************/
    /** Abstract Method **************************************/
    /********************************************************/

    protected abstract void gotoLightActivity(List<DataObject> lights, Group group);
    /**
     * Each hook is called from inside its action's run, after the list has been ordered; the
     * implementation decides how the screen is opened.
     */
    protected abstract void gotoShutterActivity(List<DataObject> shutters, Group group);
    protected abstract void gotoThermostatsActivity(List<DataObject> thermostats);
    protected abstract void gotoEnergyDevicesActivity(List<DataObject> energyDevices);

}
