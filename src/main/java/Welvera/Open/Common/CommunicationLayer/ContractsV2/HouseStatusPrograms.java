/*
 * Ice class value that adds a ProgramIdsByState array to the state held by TimeProgramItem, and
 * marshals it through IceInternal.BasicStream slices. __write puts out this class's type id and
 * slice, then calls the base class for its part. __read consumes the same pieces in the same
 * order, so the two methods must change together. Objects are created empty by the __F factory
 * behind ice_factory, and __read fills them in. The Ice.OutputStream and Ice.InputStream overloads
 * always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class HouseStatusPrograms extends TimeProgramItem {

	/**
	 * One factory instance, shared by every ice_factory call.
	 */
	private static ObjectFactory _factory = new __F();

	public static ObjectFactory ice_factory() {
		return _factory;
	}
	/**
	 * Searched linearly by ice_isA; this type's own id comes first, at index
	 * 0.
	 */
	public static final String[] __ids = {
	  "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusPrograms",
	  "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
	  "::Ice::Object"
	};

	public static String ice_staticId() {
		return __ids[0];
	}

	public HouseStatusPrograms() {
	}

	/**
	 * The state goes up to TimeProgramItem. The array is stored as the same reference the caller
	 * passed, so later changes to it show through.
	 */
	public HouseStatusPrograms(int timeProgramItemState, ProgramIdsByState[] ProgramIdsByState) {
		super(timeProgramItemState);
		this.ProgramIdsByState = ProgramIdsByState;
	}

	public void __write(IceInternal.BasicStream __os) {
		__os.writeTypeId(ice_staticId());
		// This class's slice is written before super.__write runs, so a reader meets the most
		// derived data first.
		__os.startWriteSlice();
		ProgramIdsByStateListHelper.write(__os, ProgramIdsByState);
		__os.endWriteSlice();
		super.__write(__os);
	}

	public void __read(IceInternal.BasicStream __is, boolean __rid) {
		// __rid is false when the caller has already consumed this type id. The call to
		// super.__read always passes true.
		if (__rid) {
			 __is.readTypeId();
		}
		__is.startReadSlice();
		ProgramIdsByState = ProgramIdsByStateListHelper.read(__is);
		__is.endReadSlice();
		super.__read(__is, true);
	}

	public void __write(Ice.OutputStream __outS) {
		// Always fails here; this type supports only the BasicStream overloads above.
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusPrograms was not generated with stream support";
		throw ex;
	}

	public void __read(Ice.InputStream __inS, boolean __rid) {
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusPrograms was not generated with stream support";
		throw ex;
	}

	public ProgramIdsByState[] ProgramIdsByState;

	/**
	* {@inheritDoc}
	*/
	public String ice_id() {
		return __ids[0];
	}

	/**
	* {@inheritDoc}
	*/
	public String ice_id(Ice.Current current) {
		return __ids[0];
	}

	/**
	* {@inheritDoc}
	*/
	public String[] ice_ids() {
		return __ids;
	}

	/**
	* {@inheritDoc}
	*/
	public String[] ice_ids(Ice.Current current) {
		return __ids;
	}

	/**
	* {@inheritDoc}
	*/
	public boolean ice_isA(String s) {
		return java.util.Arrays.asList(__ids).contains(s);
	}

	/**
	* {@inheritDoc}
	*/
	public boolean ice_isA(String s, Ice.Current current) {
		return java.util.Arrays.asList(__ids).contains(s);
	}

	private static class __F implements ObjectFactory {
		public Ice.Object create(String type) {
			// The assert runs only when assertions are enabled. Without them, any type string
			// yields an empty object whose ProgramIdsByState stays null until __read sets it.
			assert(type.equals(ice_staticId()));
			return new HouseStatusPrograms();
		}

		public void destroy() {
		}
	}

}
