/*
 * Carries an EphemerideInfoData and a ResultContainer as one Ice class value, both sent as object
 * references. __write emits the type id, a slice holding the two references, then the base slice.
 * __read consumes the same order and hands each reference to a Patcher, which assigns the member
 * once the stream resolves it. The factory lets the runtime create empty instances to read into.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.Ex;

/**
 * Ephemeride info together with the result of the request.
 **/
public class EphemerideInfoResult extends Ice.ObjectImpl {
	public EphemerideInfoData EphemerideInfo;

	public ResultContainer RequestResult;

	public EphemerideInfoResult() {
	}

	public EphemerideInfoResult(final EphemerideInfoData EphemerideInfo, final ResultContainer RequestResult) {
		this.EphemerideInfo = EphemerideInfo;
		this.RequestResult = RequestResult;
	}

	/**
	 * ice_isA uses binarySearch, so these ids must stay in ascending order. "::Ice::Object" sorts
	 * before "::Welvera...".
	 */
	public static final String[] __ids = {
			"::Ice::Object", "::Welvera::Open::Common::CommunicationLayer::ContractsV2::EphemerideInfoResult" };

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
		// Example: "::Ice::Object" is found at index 0, so the result is true; an unrelated id
		// gives a negative index and false.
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
		__os.writeObject(EphemerideInfo);
		__os.writeObject(RequestResult);
		__os.endWriteSlice();
		super.__write(__os);
	}

	@Override
	public void __read(final IceInternal.BasicStream __is, final boolean __rid) {
		// When __rid is true the type id is still on the stream and must be consumed before the
		// slice.
		if (__rid) {
			__is.readTypeId();
		}
		__is.startReadSlice();
		// Indexes 0 and 1 must match the switch in Patcher, and the members may stay null until
		// the stream resolves their references.
		__is.readObject(new Patcher(0));
		__is.readObject(new Patcher(1));
		__is.endReadSlice();
		super.__read(__is, true);
	}

	@Override
	public void __write(@SuppressWarnings("deprecation") final Ice.OutputStream __outS) {
		// Only the BasicStream overloads carry data, and this stream-API overload always fails.
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::EphemerideInfoResult was not generated with stream support";
		throw ex;
	}

	@Override
	public void __read(@SuppressWarnings("deprecation") final Ice.InputStream __inS, final boolean __rid) {
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::EphemerideInfoResult was not generated with stream support";
		throw ex;
	}

	private class Patcher implements IceInternal.Patcher {
		Patcher(final int member) {
			__member = member;
		}

		@Override
		public void patch(final Ice.Object v) {
			try {
				switch (__member) {
				case 0:
					// The expected id is set before the cast so that a failed cast can report it
					// through type().
					__typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::EphemerideInfoData";
					EphemerideInfo = (EphemerideInfoData) v;
					break;
				case 1:
					__typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
					RequestResult = (ResultContainer) v;
					break;
				}
			} catch (final ClassCastException ex) {
				// Reports the expected type id next to the id of the object actually received.
				Ex.throwUOE(type(), v.ice_id());
			}
		}

		@Override
		public String type() {
			return __typeId;
		}

		private int __member;

		private String __typeId;
	}

	private static class __F implements Ice.ObjectFactory {
		@Override
		public Ice.Object create(final String type) {
			assert type.equals(ice_staticId());
			return new EphemerideInfoResult();
		}

		@Override
		public void destroy() {
		}
	}

	/**
	 * One shared factory instance; destroy does nothing, so there is no state to release.
	 */
	private static Ice.ObjectFactory _factory = new __F();

	public static Ice.ObjectFactory ice_factory() {
		return _factory;
	}
}
