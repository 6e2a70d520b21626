package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

/**
 * Ephemeride info together with the result of the request.
 **/
public final class EphemerideInfoResultPrxHelper extends Ice.ObjectPrxHelperBase implements EphemerideInfoResultPrx {
	static public EphemerideInfoResultPrx __read(final BasicStream __is) {
		// A null proxy read from the stream gives null, not an empty proxy.
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			EphemerideInfoResultPrxHelper result = new EphemerideInfoResultPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	static public void __write(final BasicStream __os, final EphemerideInfoResultPrx v) {
		__os.writeProxy(v);
	}

	/**
	 * Contacts the remote server to verify that the object implements this type. Raises a
	 * ConnectionRefusedException if the remote server cannot be reached.
	 **/
	static public EphemerideInfoResultPrx checkedCast(final Ice.ObjectPrx __obj) {
		EphemerideInfoResultPrx __d = null;
		if (__obj != null) {
			try {
				// If the proxy already has this type, no request is sent.
				__d = (EphemerideInfoResultPrx) __obj;
			} catch (final ClassCastException ex) {
				// A remote ice_isA decides here. A false answer returns null, not an exception.
				if (__obj.ice_isA(ice_staticId())) {
					final EphemerideInfoResultPrxHelper __h = new EphemerideInfoResultPrxHelper();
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
	static public EphemerideInfoResultPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet) {
		EphemerideInfoResultPrx __d = null;
		if (__obj != null) {
			// The facet overloads always send ice_isA. FacetNotExistException is absorbed and
			// gives null.
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId())) {
					final EphemerideInfoResultPrxHelper __h = new EphemerideInfoResultPrxHelper();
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
	static public EphemerideInfoResultPrx checkedCast(final Ice.ObjectPrx __obj,
			final java.util.Map<String, String> __ctx) {
		EphemerideInfoResultPrx __d = null;
		if (__obj != null) {
			try {
				__d = (EphemerideInfoResultPrx) __obj;
			} catch (final ClassCastException ex) {
				// Like the one-argument cast, but the context map is sent with the check.
				if (__obj.ice_isA(ice_staticId(), __ctx)) {
					final EphemerideInfoResultPrxHelper __h = new EphemerideInfoResultPrxHelper();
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
	static public EphemerideInfoResultPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet,
			final java.util.Map<String, String> __ctx) {
		EphemerideInfoResultPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId(), __ctx)) {
					final EphemerideInfoResultPrxHelper __h = new EphemerideInfoResultPrxHelper();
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
	static public EphemerideInfoResultPrx uncheckedCast(final Ice.ObjectPrx __obj) {
		EphemerideInfoResultPrx __d = null;
		if (__obj != null) {
			try {
				__d = (EphemerideInfoResultPrx) __obj;
			} catch (final ClassCastException ex) {
				// The cast is unverified, so the target may not implement this type.
				final EphemerideInfoResultPrxHelper __h = new EphemerideInfoResultPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Downcasts the given proxy to this type without contacting the remote server.
	 **/
	static public EphemerideInfoResultPrx uncheckedCast(final Ice.ObjectPrx __obj, final String __facet) {
		EphemerideInfoResultPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			// The facet is attached without checking that it exists on the server.
			final EphemerideInfoResultPrxHelper __h = new EphemerideInfoResultPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Entry 0 is what ice_staticId returns. Keep this type's id first.
	 */
	public static final String[] __ids = {
			"::Welvera::Open::Common::CommunicationLayer::ContractsV2::EphemerideInfoResult", "::Ice::Object" };

	public static String ice_staticId() {
		return __ids[0];
	}

	@Override
	protected _ObjectDelD __createDelegateD() {
		return new _EphemerideInfoResultDelD();
	}

	@Override
	protected _ObjectDelM __createDelegateM() {
		return new _EphemerideInfoResultDelM();
	}
}
