/*
 * Models one notification as plain public fields, plus helpers that turn its type and message code
 * into string resource ids, drawable resource ids and flags. Message strings such as IsFireAlarm
 * act as codes, and most helpers interpret them only for security notifications, returning null
 * otherwise. equals and hashCode cover all nine fields. writeToParcel and CREATOR must list the
 * fields in the same order, because the parcel is read back by position.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Notification implements Parcelable{
	public String title;
	public String message;
	public Date date;
	public Date lapsedDate;
	public String cameraUrn;
	/**
	 * Starts as an empty ArrayList, so new objects never hold null here; createFromParcel replaces
	 * it with whatever list was parceled.
	 */
	public List<NotificationButtonEnum> notificationButtons = new ArrayList<>();
	public String notificationId;
	public NotificationSeverityEnum notificationSeverity;
	public NotificationTypeEnum notificationType;

	/**
	 * Maps the message code of a security notification to its label string resource; for example,
	 * message IsDoorOpened yields notification_security_IsDoorOpened. Returns null for other types
	 * and for unknown codes, and message must be non-null for security notifications.
	 */
	public Integer getSecurityMessageLabelId() {
		Integer code = null;
		if(notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
			if (message.equals("IsFireAlarm")){
				code = R.string.notification_security_IsFireAlarm;
			}else if (message.equals("IsAnomaly")){
				code = R.string.notification_security_IsAnomaly;
			}else if (message.equals("IsTechnicalAlarm")){
				code = R.string.notification_security_IsTechnicalAlarm;
			}else if (message.equals("IsAlert")){
				code = R.string.notification_security_IsAlert;
			}else if (message.equals("IsSilentAlert")){
				code = R.string.notification_security_IsSilentAlert;
			}else if (message.equals("IsIntrusion")){
				code = R.string.notification_security_IsIntrusion;
			}else if (message.equals("IsIntrusionConfirmed")){
				code = R.string.notification_security_IsIntrusionConfirmed;
			}else if (message.equals("IsDiscretePreAlarm")){
				code = R.string.notification_security_IsDiscretePreAlarm;
			}else if (message.equals("IsFullPreAlarm")){
				code = R.string.notification_security_IsFullPreAlarm;
			}else if (message.equals("IsDoorOpened")){
				code = R.string.notification_security_IsDoorOpened;
			} else if (message.equals("IsWindAlarm")) {
				code = R.string.notification_security_IsWindAlarm;
			}else if (message.equals("IsFrostAlarm")) {
				code = R.string.notification_security_IsFrostAlarm;
			}
		}
		return code;
	}

	/**
	 * Frost is checked before wind, so IsFrostAlarm gets the frost badge, IsWindAlarm the wind
	 * badge, and everything else the generic current-alarm drawable; notificationType is not
	 * consulted.
	 */
	public Integer getDrawableResourceIdForBadge() {
		return isFrost() ? R.drawable.b_alarm_frost : isWind() ? R.drawable.b_alarm_wind : R.drawable.b_alarm_current;
	}

	public Integer getDrawableResourceIdForList() {
		return isFrost() ? R.drawable.state_notif_alarm_frost : isWind() ? R.drawable.state_notif_alarm_wind
				: isAnomaly() ? R.drawable.state_notif_alert_centrale : R.drawable.state_notif_alarm_centrale;
	}

	/**
	 * Returns null rather than false when the notification is not a security notification, so
	 * callers face three outcomes.
	 */
	public Boolean isAnomaly(){
		Boolean anomaly = null;
		if(notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
			anomaly = message.equals("IsAnomaly");
		}
		return anomaly;
	}

	/**
	 * These three weather checks ignore notificationType and call equals on message, so message
	 * must be non-null.
	 */
	public Boolean isWeather() {
		return message.equals("IsWindAlarm") || message.equals("IsFrostAlarm");
	}

	public Boolean isWind() {
		return message.equals("IsWindAlarm");
	}

	public Boolean isFrost() {
		return message.equals("IsFrostAlarm");
	}

	/**
	 * Both IsIntrusion and IsIntrusionConfirmed count as an intrusion; the result is null for
	 * non-security types.
	 */
	public Boolean isIntrusion(){
		Boolean intrusion = null;
		if(notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
			if (message.equals("IsIntrusion")){
				intrusion = true;
			}else if (message.equals("IsIntrusionConfirmed")){
				intrusion = true;
			}else{
				intrusion = false;
			}
		}
		return intrusion;
	}

	/**
	 * Follows the same three-valued pattern: true only for IsSilentAlert, false for other security
	 * messages, null for other types.
	 */
	public Boolean isSilence(){
		Boolean isSilence = null;
		if(notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
			if (message.equals("IsSilentAlert")){
				isSilence = true;
			}else{
				isSilence = false;
			}
		}
		return isSilence;
	}

	/**
	 * Compares all nine fields with null-safe checks, and enums by identity. hashCode chains the
	 * same fields with a factor of 31, so equal objects hash alike; NotificationServiceImpl relies
	 * on this equality when it calls list.remove(notification).
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Notification that = (Notification) o;

		if (cameraUrn != null ? !cameraUrn.equals(that.cameraUrn) : that.cameraUrn != null) return false;
		if (date != null ? !date.equals(that.date) : that.date != null) return false;
		if (lapsedDate != null ? !lapsedDate.equals(that.lapsedDate) : that.lapsedDate != null) return false;
		if (message != null ? !message.equals(that.message) : that.message != null) return false;
		if (notificationButtons != null ? !notificationButtons.equals(that.notificationButtons) : that.notificationButtons != null) return false;
		if (notificationId != null ? !notificationId.equals(that.notificationId) : that.notificationId != null)
			return false;
		if (notificationSeverity != that.notificationSeverity) return false;
		if (notificationType != that.notificationType) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (date != null ? date.hashCode() : 0);
		result = 31 * result + (lapsedDate != null ? lapsedDate.hashCode() : 0);
		result = 31 * result + (cameraUrn != null ? cameraUrn.hashCode() : 0);
		result = 31 * result + (notificationButtons != null ? notificationButtons.hashCode() : 0);
		result = 31 * result + (notificationId != null ? notificationId.hashCode() : 0);
		result = 31 * result + (notificationSeverity != null ? notificationSeverity.hashCode() : 0);
		result = 31 * result + (notificationType != null ? notificationType.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Dates, the button list and both enums go through Java serialization. The cast requires
	 * notificationButtons to actually hold an ArrayList at write time.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(message);
		dest.writeSerializable(date);
		dest.writeSerializable(lapsedDate);
		dest.writeString(cameraUrn);
		dest.writeSerializable((ArrayList)notificationButtons);
		dest.writeString(notificationId);
		dest.writeSerializable(notificationSeverity);
		dest.writeSerializable(notificationType);
	}

	public static final Creator<Notification> CREATOR = new Creator<Notification>() {
		@Override
		public Notification[] newArray(int size) {
			return new Notification[size];
		}

		@Override
		public Notification createFromParcel(Parcel source) {
			// Builds the object with the implicit no-arg constructor, then reads the fields in
			// exactly the order writeToParcel wrote them.
			Notification notif = new Notification();
			notif.title = source.readString();
			notif.message = source.readString();
			notif.date = (Date)source.readSerializable();
			notif.lapsedDate = (Date)source.readSerializable();
			notif.cameraUrn = source.readString();
			notif.notificationButtons = (List<NotificationButtonEnum>)source.readSerializable();
			notif.notificationId = source.readString();
			notif.notificationSeverity = (NotificationSeverityEnum)source.readSerializable();
			notif.notificationType = (NotificationTypeEnum)source.readSerializable();
			return notif;
		}
	};

	/**
	 * Returns a weight that is specific to the notification so that different types of notification can be compared
	 * @return integer, the less the higher is the priority
	 */
	public int weight() {
		// Frost gives 0, wind 1 and anything else 2, so a frost alarm outranks a wind alarm, which
		// in turn outranks, for example, an intrusion.
		return isFrost() ? 0 : isWind() ? 1 : 2;
	}
}
