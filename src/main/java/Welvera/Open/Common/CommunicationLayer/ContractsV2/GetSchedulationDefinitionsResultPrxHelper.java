/*
 * Narrows generic Ice proxies to GetSchedulationDefinitionsResultPrx and moves such proxies
 * through a BasicStream. Each checked cast tries a direct Java cast first. If that fails, it
 * confirms the type id on the remote object with ice_isA before it wraps a copy of the proxy in a
 * new helper. Unchecked casts wrap with no confirmation. Facet variants retarget the proxy to the
 * named facet first. The delegate factories let the base class choose the local or the marshalled
 * call path.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionsResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetSchedulationDefinitionsResultPrx {
	/**
	 * ice_staticId and every checked cast use element 0, this type's own id; element 1 is the root
	 * object id.
	 */
	public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsResult",
			"::Ice::Object" };

	/**
	 * Returns null when the stream holds a null proxy, and otherwise a typed helper that copies
	 * the decoded proxy.
	 */
	public static GetSchedulationDefinitionsResultPrx __read(final IceInternal.BasicStream __is) {
		final Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			final GetSchedulationDefinitionsResultPrxHelper result = new GetSchedulationDefinitionsResultPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static void __write(final IceInternal.BasicStream __os, final GetSchedulationDefinitionsResultPrx v) {
		__os.writeProxy(v);
	}

	public static GetSchedulationDefinitionsResultPrx checkedCast(final Ice.ObjectPrx __obj) {
		GetSchedulationDefinitionsResultPrx __d = null;
		if (__obj != null)
			try {
				__d = (GetSchedulationDefinitionsResultPrx) __obj;
			} catch (final ClassCastException ex) {
				// This is a network call to the target, so it may throw communication exceptions;
				// if it returns false, null is returned.
				if (__obj.ice_isA(ice_staticId())) {
					final GetSchedulationDefinitionsResultPrxHelper __h = new GetSchedulationDefinitionsResultPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		return __d;
	}

	public static GetSchedulationDefinitionsResultPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet) {
		GetSchedulationDefinitionsResultPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				// A FacetNotExistException from this call is caught and ignored, so a missing
				// facet also yields null.
				if (__bb.ice_isA(ice_staticId())) {
					final GetSchedulationDefinitionsResultPrxHelper __h = new GetSchedulationDefinitionsResultPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (final Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	public static GetSchedulationDefinitionsResultPrx checkedCast(final Ice.ObjectPrx __obj, final java.util.Map<String, String> __ctx) {
		GetSchedulationDefinitionsResultPrx __d = null;
		if (__obj != null)
			try {
				__d = (GetSchedulationDefinitionsResultPrx) __obj;
			} catch (final ClassCastException ex) {
				if (__obj.ice_isA(ice_staticId(), __ctx)) {
					final GetSchedulationDefinitionsResultPrxHelper __h = new GetSchedulationDefinitionsResultPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		return __d;
	}

	public static GetSchedulationDefinitionsResultPrx checkedCast(final Ice.ObjectPrx __obj, final String __facet,
			final java.util.Map<String, String> __ctx) {
		GetSchedulationDefinitionsResultPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				// Identical to the facet check above, except that the caller's context is sent
				// with the ice_isA request.
				if (__bb.ice_isA(ice_staticId(), __ctx)) {
					final GetSchedulationDefinitionsResultPrxHelper __h = new GetSchedulationDefinitionsResultPrxHelper();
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
	 * Wraps the proxy without contacting the target, so a wrong type is found only when a later
	 * call fails.
	 */
	public static GetSchedulationDefinitionsResultPrx uncheckedCast(final Ice.ObjectPrx __obj) {
		GetSchedulationDefinitionsResultPrx __d = null;
		if (__obj != null)
			try {
				__d = (GetSchedulationDefinitionsResultPrx) __obj;
			} catch (final ClassCastException ex) {
				final GetSchedulationDefinitionsResultPrxHelper __h = new GetSchedulationDefinitionsResultPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		return __d;
	}

	/**
	 * Applies the facet and wraps it unconditionally; a non-null input always gives a non-null
	 * proxy.
	 */
	public static GetSchedulationDefinitionsResultPrx uncheckedCast(final Ice.ObjectPrx __obj, final String __facet) {
		GetSchedulationDefinitionsResultPrx __d = null;
		if (__obj != null) {
			final Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			final GetSchedulationDefinitionsResultPrxHelper __h = new GetSchedulationDefinitionsResultPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	@Override
	protected Ice._ObjectDelD __createDelegateD() {
		return new _GetSchedulationDefinitionsResultDelD();
	}

	@Override
	protected Ice._ObjectDelM __createDelegateM() {
		return new _GetSchedulationDefinitionsResultDelM();
	}

	public GetSchedulationDefinitionsResultPrxHelper() {
	}
}
