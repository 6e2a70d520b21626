/*
 * Turns generic Ice proxies into typed GetSchedulationDefinitionsRequestPrx proxies and reads and
 * writes them on a BasicStream. A checked cast first tries a plain Java cast. If the proxy is not
 * already typed, it asks the remote object through ice_isA whether it supports this type id, and
 * only on a yes copies the generic proxy into a new helper. An unchecked cast copies without
 * asking. The facet overloads first retarget the proxy to the named facet. The two delegate
 * factories give the base class its local and marshalled invocation paths.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionsRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetSchedulationDefinitionsRequestPrx {
	/**
	 * Index 0 is the interface's own id, which ice_staticId returns and every checked cast tests
	 * for; index 1 is the base object id.
	 */
	public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsRequest",
			"::Ice::Object" };

	/**
	 * A null proxy on the wire gives null; otherwise the generic proxy's state is copied into a
	 * fresh typed helper.
	 */
	public static GetSchedulationDefinitionsRequestPrx __read(final IceInternal.BasicStream __is) {
		final Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			final GetSchedulationDefinitionsRequestPrxHelper result = new GetSchedulationDefinitionsRequestPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static void __write(final IceInternal.BasicStream __os, final GetSchedulationDefinitionsRequestPrx v) {
		__os.writeProxy(v);
	}

	public static GetSchedulationDefinitionsRequestPrx checkedCast(final Ice.ObjectPrx __obj) {
		GetSchedulationDefinitionsRequestPrx __d = null;
		if (__obj != null)
			try {
				__d = (GetSchedulationDefinitionsRequestPrx) __obj;
			} catch (final ClassCastException ex) {
				// This ice_isA is a remote round trip, so it can raise the runtime's communication
				// exceptions; a false answer leaves the result null.
				if (__obj.ice_isA(ice_staticId())) {
					final GetSchedulationDefinitionsRequestPrxHelper __h = new GetSchedulationDefinitionsRequestPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		return __d;
	}

	public static GetSchedulationDefinitionsRequestPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet) {
		GetSchedulationDefinitionsRequestPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				// If the facet does not exist, the exception caught below is swallowed and null is
				// returned, just as for a type mismatch.
				if (__bb.ice_isA(ice_staticId())) {
					final GetSchedulationDefinitionsRequestPrxHelper __h = new GetSchedulationDefinitionsRequestPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (final Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	public static GetSchedulationDefinitionsRequestPrx checkedCast(final Ice.ObjectPrx __obj, final java.util.Map<String, String> __ctx) {
		GetSchedulationDefinitionsRequestPrx __d = null;
		if (__obj != null)
			try {
				__d = (GetSchedulationDefinitionsRequestPrx) __obj;
			} catch (final ClassCastException ex) {
				if (__obj.ice_isA(ice_staticId(), __ctx)) {
					final GetSchedulationDefinitionsRequestPrxHelper __h = new GetSchedulationDefinitionsRequestPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		return __d;
	}

	public static GetSchedulationDefinitionsRequestPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet, final java.util.Map<String, String> __ctx) {
		GetSchedulationDefinitionsRequestPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				// Same as the facet check above, but the context map travels with the ice_isA
				// request.
				if (__bb.ice_isA(ice_staticId(), __ctx)) {
					final GetSchedulationDefinitionsRequestPrxHelper __h = new GetSchedulationDefinitionsRequestPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (final Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	public static String ice_staticId() {
		return __ids[0];
	}

	/**
	 * No remote check is made: a proxy to an object of another type is still wrapped, and the
	 * mismatch shows only when an operation is invoked.
	 */
	public static GetSchedulationDefinitionsRequestPrx uncheckedCast(final Ice.ObjectPrx __obj) {
		GetSchedulationDefinitionsRequestPrx __d = null;
		if (__obj != null)
			try {
				__d = (GetSchedulationDefinitionsRequestPrx) __obj;
			} catch (final ClassCastException ex) {
				final GetSchedulationDefinitionsRequestPrxHelper __h = new GetSchedulationDefinitionsRequestPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		return __d;
	}

	/**
	 * The facet is applied and the result wrapped with no existence or type check, so this never
	 * returns null for a non-null input.
	 */
	public static GetSchedulationDefinitionsRequestPrx uncheckedCast(final Ice.ObjectPrx __obj, final String __facet) {
		GetSchedulationDefinitionsRequestPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			final GetSchedulationDefinitionsRequestPrxHelper __h = new GetSchedulationDefinitionsRequestPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	@Override
	protected Ice._ObjectDelD __createDelegateD() {
		return new _GetSchedulationDefinitionsRequestDelD();
	}

	@Override
	protected Ice._ObjectDelM __createDelegateM() {
		return new _GetSchedulationDefinitionsRequestDelM();
	}

	public GetSchedulationDefinitionsRequestPrxHelper() {
	}
}
