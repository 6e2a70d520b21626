/*
 * A marshallable value holding an integer object type and an array of Criteria. __write emits the
 * type id, a slice with the int followed by the criteria list, and then the base slice. __read
 * reads back in exactly that order, so reordering either side breaks compatibility with peers that
 * use the other order. Both fields are read directly into place, with no deferred patching. The
 * InputStream and OutputStream overloads always throw a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetScheduledObject extends Ice.ObjectImpl {

	private static Ice.ObjectFactory _factory = new __F();
	/**
	 * ice_isA searches it linearly, so it need not be sorted. The own id comes first, which
	 * ice_id relies on.
	 */
	public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetScheduledObject",
			"::Ice::Object" };

	public static Ice.ObjectFactory ice_factory() {
		return _factory;
	}

	private static class __F implements Ice.ObjectFactory {

		@Override
		public Ice.Object create(final String type) {
			// Intended only for this type id; the check is active only with assertions enabled.
			assert type.equals(GetScheduledObject.ice_staticId());
			return new GetScheduledObject();
		}

		@Override
		public void destroy() {
		}
	}

	public static String ice_staticId() {
		return __ids[0];
	}

	@Override
	public void __read(final IceInternal.BasicStream __is, final boolean __rid) {
		if (__rid)
			__is.readTypeId();
		__is.startReadSlice();
		// The int must come before the criteria list, matching the writes in __write.
		this.ObjectType = __is.readInt();
		this.Criterias = CriteriaListHelper.read(__is);
		__is.endReadSlice();
		// The base slice carries its own type id, written by super.__write, so it is always read
		// here.
		super.__read(__is, true);
	}

	@Override
	public void __write(final IceInternal.BasicStream __os) {
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		__os.writeInt(this.ObjectType);
		CriteriaListHelper.write(__os, this.Criterias);
		__os.endWriteSlice();
		super.__write(__os);
	}

	@Override
	public void __read(final Ice.InputStream __is, final boolean __rid) {
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetScheduledObject was not generated with stream support";
		throw ex;
	}

	@Override
	public void __write(final Ice.OutputStream __outS) {
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetScheduledObject was not generated with stream support";
		throw ex;
	}

	public int ObjectType;

	public Criteria[] Criterias;

	public GetScheduledObject() {
	}

	public GetScheduledObject(final int ObjectType, final Criteria[] Criterias) {
		this.ObjectType = ObjectType;
		this.Criterias = Criterias;
	}

	@Override
	public boolean ice_isA(final String s) {
		return java.util.Arrays.asList(__ids).contains(s);
	}

	@Override
	public boolean ice_isA(final String s, final Ice.Current __current) {
		return java.util.Arrays.asList(__ids).contains(s);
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
	public String ice_id() {
		return __ids[0];
	}

	@Override
	public String ice_id(final Ice.Current __current) {
		return __ids[0];
	}
}
