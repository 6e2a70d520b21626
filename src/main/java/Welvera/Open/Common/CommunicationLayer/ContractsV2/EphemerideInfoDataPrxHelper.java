package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

/**
 * Contract for ephemerides info.
 **/
public final class EphemerideInfoDataPrxHelper extends Ice.ObjectPrxHelperBase implements EphemerideInfoDataPrx {
	/**
	 * A null proxy on the stream yields null. Anything else is copied into a proxy typed as this
	 * interface.
	 */
	static public EphemerideInfoDataPrx __read(final BasicStream __is) {
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			EphemerideInfoDataPrxHelper result = new EphemerideInfoDataPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	static public void __write(final BasicStream __os, final EphemerideInfoDataPrx v) {
		__os.writeProxy(v);
	}

	/**
	 * Contacts the remote server to verify that the object implements this type. Raises a
	 * ConnectionRefusedException if the remote server cannot be reached.
	 **/
	static public EphemerideInfoDataPrx checkedCast(final Ice.ObjectPrx __obj) {
		EphemerideInfoDataPrx __d = null;
		if (__obj != null) {
			try {
				// A proxy that already has this type is returned unchanged, without a remote call.
				__d = (EphemerideInfoDataPrx) __obj;
			} catch (final ClassCastException ex) {
				// The server is asked only here. A negative answer leaves the result null.
				if (__obj.ice_isA(ice_staticId())) {
					final EphemerideInfoDataPrxHelper __h = new EphemerideInfoDataPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Contacts the remote server to verify that a facet of the object implements this type. Raises
	 * a ConnectionRefusedException if the remote server cannot be reached.
	 **/
	static public EphemerideInfoDataPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet) {
		EphemerideInfoDataPrx __d = null;
		if (__obj != null) {
			// The facet variants always ask the server. A missing facet gives null instead of an
			// exception.
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId())) {
					final EphemerideInfoDataPrxHelper __h = new EphemerideInfoDataPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (final Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * Contacts the remote server to verify that the object implements this type. Raises a
	 * ConnectionRefusedException if the remote server cannot be reached.
	 **/
	static public EphemerideInfoDataPrx checkedCast(final Ice.ObjectPrx __obj,
			final java.util.Map<String, String> __ctx) {
		EphemerideInfoDataPrx __d = null;
		if (__obj != null) {
			try {
				__d = (EphemerideInfoDataPrx) __obj;
			} catch (final ClassCastException ex) {
				// Same as the plain cast, except the context map goes with the ice_isA request.
				if (__obj.ice_isA(ice_staticId(), __ctx)) {
					final EphemerideInfoDataPrxHelper __h = new EphemerideInfoDataPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Contacts the remote server to verify that a facet of the object implements this type. Raises
	 * a ConnectionRefusedException if the remote server cannot be reached.
	 **/
	static public EphemerideInfoDataPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet,
			final java.util.Map<String, String> __ctx) {
		EphemerideInfoDataPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId(), __ctx)) {
					final EphemerideInfoDataPrxHelper __h = new EphemerideInfoDataPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (final Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * Downcasts the given proxy to this type without contacting the remote server.
	 **/
	static public EphemerideInfoDataPrx uncheckedCast(final Ice.ObjectPrx __obj) {
		EphemerideInfoDataPrx __d = null;
		if (__obj != null) {
			try {
				__d = (EphemerideInfoDataPrx) __obj;
			} catch (final ClassCastException ex) {
				// Nothing is checked, so the result may refer to an object of another type.
				final EphemerideInfoDataPrxHelper __h = new EphemerideInfoDataPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Downcasts the given proxy to this type without contacting the remote server.
	 **/
	static public EphemerideInfoDataPrx uncheckedCast(final Ice.ObjectPrx __obj, final String __facet) {
		EphemerideInfoDataPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			// The facet is applied without asking the server whether it exists.
			final EphemerideInfoDataPrxHelper __h = new EphemerideInfoDataPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * ice_staticId returns entry 0, so this type's own id must stay first.
	 */
	public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::EphemerideInfoData",
			"::Ice::Object" };

	public static String ice_staticId() {
		return __ids[0];
	}

	@Override
	protected _ObjectDelD __createDelegateD() {
		return new _EphemerideInfoDataDelD();
	}

	@Override
	protected _ObjectDelM __createDelegateM() {
		return new _EphemerideInfoDataDelM();
	}
}
