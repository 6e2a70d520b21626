/*
 * Contract for reading and changing user settings: profiles and the current profile, protection
 * flags and password, the saved search filter, default group, temperature sensor and weather
 * station ids, shortcut and menu visibility flags, notification handling, camera and group lists,
 * and automatic connection. Methods that declare NotConnectedException, such as init,
 * isProfileEnabled, chooseCurrentProfile, getAbout and the default id getters and setters, can
 * fail with that checked exception, and callers must handle it. It also extends ProfileListener,
 * so an implementation receives the callbacks that listener declares.
 */
package com.welvera.android.domovea.tablet.services.settings;

import com.welvera.android.domovea.tablet.bo.Profile;
import com.welvera.android.domovea.tablet.connector.ProfileListener;
import com.welvera.android.domovea.tablet.services.NotConnectedException;

import java.util.List;

public interface SettingsService extends ProfileListener
{
	public void init() throws NotConnectedException;

	public boolean isProfileEnabled() throws NotConnectedException;

	public boolean isProfileChangeEnabled();

	public boolean isConfirmationEnabled();

	public List<Profile> getAllProfile();

	public Profile getCurrentProfile();

	public Profile getProfile(int profileId);

	public void chooseCurrentProfile(int profileId) throws NotConnectedException;

	public boolean isProtectSettingsEnabled();

	public boolean isProtectGroupEnabled();

	public String getProtectionPassword();
	
	public SearchFilter getCurrentSearchFilter();

	public void saveSearchFilter(SearchFilter newSearchFilter);

	public void setDefaultGroupId(Integer id) throws NotConnectedException;

	/**
	 * Boxed Integer return type. StatusServiceImpl.getPriorityIdentifiers passes this value, like
	 * the temperature sensor and weather station ids, straight to ItemsService.getDataObjectById.
	 * It adds the object only when that lookup returns non-null.
	 */
	public Integer getDefaultGroupId() throws NotConnectedException;

	public void setDefaultTemperatureSensorId(Integer valueOf) throws NotConnectedException;

	public Integer getDefaultTemperatureSensorId() throws NotConnectedException;

	public AboutInfos getAbout() throws NotConnectedException;

	public boolean isDeviceConfigAllowed();

	public boolean showSecurityShortcut();

	public boolean showDashboardShortcut();

	public boolean showCamerasShortcut();

	public boolean showAutomationsShortcut();

	public boolean showFavoritesShortcut();

	public boolean showEnergyMenu();

	public boolean showDevicesShortcut();
	
	public int getDashboardCameraWidgetSwitchDelayInSeconds();

	public boolean preventScreenLock();

	public boolean handleSecurityNotification();

	public boolean showMultienergyOnDashboard();

	public boolean showEnergyDeviceWithGauge();

	public List<String> getDashboardCameraList();

	public List<String> getAuthorizeGroupList();

	public boolean handleSequenceNotification();

	public Integer getDefaultWeatherStationId() throws NotConnectedException;

	public boolean handleDoorphoneNotification();

	public boolean showSettingsShortcut();

	public boolean isAutomaticConnectionEnabled();

	public void setAutomaticConnectionEnable(boolean activate);

	public void bypassAutomaticConnectionOneTime();

	public void cancelAutoconnectBypass();

	public void clear();
	
}
