/*
 * A marshallable value that carries an array of schedulation definitions and a ResultContainer.
 * __write emits the type id, then one slice with the list followed by the container reference,
 * then the base slice, and __read consumes them in that same order. The container is not set while
 * the slice is read: a Patcher assigns it once the stream resolves the reference, so it can still
 * be null just after __read returns. The factory makes empty instances for the runtime to fill,
 * and the InputStream and OutputStream overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.Ex;

public class GetSchedulationDefinitionsResult extends Ice.ObjectImpl {

	private static Ice.ObjectFactory _factory = new __F();
	/**
	 * Not sorted ("::Ice::Object" sorts before "::Welvera..."), so ice_isA searches it linearly. The
	 * own id stays at index 0.
	 */
	public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsResult",
			"::Ice::Object" };

	public static Ice.ObjectFactory ice_factory() {
		return _factory;
	}

	private static class __F implements Ice.ObjectFactory {

		@Override
		public Ice.Object create(final String type) {
			// The factory is meant only for this type id; the assertion runs only when assertions
			// are enabled.
			assert type.equals(GetSchedulationDefinitionsResult.ice_staticId());
			return new GetSchedulationDefinitionsResult();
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
		this.SchedulationDefinitions = SchedulationDefinitionListHelper.read(__is);
		// Only a reference is read here, and the Patcher sets RequestResult later; the read order
		// must match __write, with the list first and the object second.
		__is.readObject(new Patcher());
		__is.endReadSlice();
		// super.__write wrote the base slice with its own type id, so true is passed to read that
		// id back.
		super.__read(__is, true);
	}

	@Override
	public void __write(final IceInternal.BasicStream __os) {
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		SchedulationDefinitionListHelper.write(__os, this.SchedulationDefinitions);
		__os.writeObject(this.RequestResult);
		__os.endWriteSlice();
		super.__write(__os);
	}

	private class Patcher implements IceInternal.Patcher {

		@Override
		public void patch(final Ice.Object v) {
			try {
				// Runs when the stream resolves the reference written in __write, possibly after
				// this object's own __read has finished.
				GetSchedulationDefinitionsResult.this.RequestResult = (ResultContainer) v;
			} catch (final ClassCastException ex) {
				// A resolved object that is not a ResultContainer raises an unexpected-object
				// error.
				Ex.throwUOE(this.type(), v.ice_id());
			}
		}

		@Override
		public String type() {
			return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
		}

	}

	@Override
	public void __read(final Ice.InputStream __is, final boolean __rid) {
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsResult was not generated with stream support";
		throw ex;
	}

	@Override
	public void __write(final Ice.OutputStream __outS) {
		final Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsResult was not generated with stream support";
		throw ex;
	}

	public SchedulationDefinition[] SchedulationDefinitions;

	public ResultContainer RequestResult;

	public GetSchedulationDefinitionsResult() {
	}

	public GetSchedulationDefinitionsResult(final SchedulationDefinition[] SchedulationDefinitions, final ResultContainer RequestResult) {
		this.SchedulationDefinitions = SchedulationDefinitions;
		this.RequestResult = RequestResult;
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
