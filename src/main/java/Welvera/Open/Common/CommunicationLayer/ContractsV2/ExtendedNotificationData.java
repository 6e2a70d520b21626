/*
 * Carries a notification as an Ice class value: title, message, date and camera id strings, a list
 * of button codes, an id, integer severity and type, and a destination. __write emits the type id,
 * then one slice with the fields in a fixed order, then the base slice. __read consumes them in
 * exactly that order, so adding or moving a field means changing both methods together. The
 * factory creates empty instances for the runtime to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Notification message.
 **/
public class ExtendedNotificationData extends Ice.ObjectImpl {
	public String Title;

	public String Message;

	/**
	 * Kept as a plain string; nothing here parses or checks its format.
	 */
	public String Date;

	public String CameraID;

	/**
	 * Encoded as a single list through IntListHelper.
	 */
	public int[] NotificationButtons;

	public String NotificationId;

	/**
	 * Sent as plain ints; nothing here checks their range.
	 */
	public int NotificationSeverity;

	public int NotificationType;

	public String Destination;

	public ExtendedNotificationData() {
	}

	public ExtendedNotificationData(final String Title, final String Message, final String Date,
			final String CameraID, final int[] NotificationButtons, final String NotificationId,
			final int NotificationSeverity, final int NotificationType, final String Destination) {
		this.Title = Title;
		this.Message = Message;
		this.Date = Date;
		this.CameraID = CameraID;
		this.NotificationButtons = NotificationButtons;
		this.NotificationId = NotificationId;
		this.NotificationSeverity = NotificationSeverity;
		this.NotificationType = NotificationType;
		this.Destination = Destination;
	}

	/**
	 * The order must stay ascending for the binarySearch in ice_isA. "::Ice::Object" sorts before
	 * "::Welvera...".
	 */
	public static final String[] __ids = { "::Ice::Object",
			"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationData" };

	public static String ice_staticId() {
		return __ids[1];
	}

	@Override
	public String ice_id() {
		return __ids[1];
	}

	@Override
	public String ice_id(final Ice.Current __current) {
		return __ids[1];
	}

	@Override
	public String[] ice_ids() {
		return __ids;
	}

	@Override
	public String[] ice_ids(final Ice.Current __current) {
		return __ids;
	}

	@Override
	public boolean ice_isA(final String s) {
		// An id not in __ids gives a negative search result and therefore false.
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	@Override
	public boolean ice_isA(final String s, final Ice.Current __current) {
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	@Override
	public void __write(final IceInternal.BasicStream __os) {
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		__os.writeString(Title);
		__os.writeString(Message);
		__os.writeString(Date);
		__os.writeString(CameraID);
		IntListHelper.write(__os, NotificationButtons);
		__os.writeString(NotificationId);
		__os.writeInt(NotificationSeverity);
		__os.writeInt(NotificationType);
		__os.writeString(Destination);
		__os.endWriteSlice();
		super.__write(__os);
	}

	@Override
	public void __read(final IceInternal.BasicStream __is, final boolean __rid) {
		// Skipped when the caller has already consumed the type id; the base slice is then read
		// together with its id.
		if (__rid) {
			__is.readTypeId();
		}
		__is.startReadSlice();
		Title = __is.readString();
		Message = __is.readString();
		Date = __is.readString();
		CameraID = __is.readString();
		// Reading out of step, for example reading an int before the list, would misread every
		// field that follows.
		NotificationButtons = IntListHelper.read(__is);
		NotificationId = __is.readString();
		NotificationSeverity = __is.readInt();
		NotificationType = __is.readInt();
		Destination = __is.readString();
		__is.endReadSlice();
		super.__read(__is, true);
	}

	@Override
	public void __write(@SuppressWarnings("deprecation") final Ice.OutputStream __outS) {
		// Stream-API marshaling always fails; only BasicStream is supported.
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationData was not generated with stream support";
		throw ex;
	}

	@Override
	public void __read(@SuppressWarnings("deprecation") final Ice.InputStream __inS, final boolean __rid) {
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationData was not generated with stream support";
		throw ex;
	}

	private static class __F implements Ice.ObjectFactory {
		@Override
		public Ice.Object create(final String type) {
			// With assertions enabled, a request for any other type id fails here.
			assert type.equals(ice_staticId());
			return new ExtendedNotificationData();
		}

		@Override
		public void destroy() {
		}
	}

	/**
	 * Single shared factory with no state; destroy has nothing to release.
	 */
	private static Ice.ObjectFactory _factory = new __F();

	public static Ice.ObjectFactory ice_factory() {
		return _factory;
	}
}
