/*
 * Ice class value that adds a ProgramsByState array on top of HouseStatusPrograms. It marshals its
 * own slice first and then hands off to the parent, whose __write shown earlier adds the
 * ProgramIdsByState slice before its own base. Unlike its parent, its type checks use a binary
 * search over the sorted id array rather than a linear scan. Empty objects come from the __F
 * factory behind ice_factory and are filled by __read. The Ice.OutputStream and Ice.InputStream
 * overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class HouseStatusProgramsWithData extends HouseStatusPrograms {

	private static ObjectFactory _factory = new __F();

	public static ObjectFactory ice_factory() {
		return _factory;
	}
	/**
	 * Sorted for binarySearch, so this type's id lands at index 2, after ::Ice::Object and the
	 * shorter HouseStatusPrograms id; ice_staticId and ice_id read index 2.
	 */
	public static final String[] __ids = {
	  "::Ice::Object",
	  "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusPrograms",
	  "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusProgramsWithData",
	  "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem"
	};

	public static String ice_staticId() {
		return __ids[2];
	}

	public HouseStatusProgramsWithData() {
	}

	/**
	 * Both arrays are stored by reference and not copied. The state and ProgramIdsByState pass
	 * through HouseStatusPrograms on their way to TimeProgramItem.
	 */
	public HouseStatusProgramsWithData(int timeProgramItemState, ProgramIdsByState[] ProgramIdsByState, ProgramsByState[] ProgramsByState) {
		super(timeProgramItemState, ProgramIdsByState);
		this.ProgramsByState = ProgramsByState;
	}

	public void __write(IceInternal.BasicStream __os) {
		// The resulting stream order is this type id and the ProgramsByState slice, then the
		// HouseStatusPrograms type id and the ProgramIdsByState slice, then whatever
		// TimeProgramItem writes.
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		ProgramsByStateListHelper.write(__os, ProgramsByState);
		__os.endWriteSlice();
		super.__write(__os);
	}

	public void __read(IceInternal.BasicStream __is, boolean __rid) {
		if (__rid) {
			 __is.readTypeId();
		}
		__is.startReadSlice();
		ProgramsByState = ProgramsByStateListHelper.read(__is);
		__is.endReadSlice();
		// The base slice is read last and with true, matching the order __write produced.
		super.__read(__is, true);
	}

	public void __write(Ice.OutputStream __outS) {
		// Always fails here; only the BasicStream overloads marshal this type.
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusProgramsWithData was not generated with stream support";
		throw ex;
	}

	public void __read(Ice.InputStream __inS, boolean __rid) {
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseStatusProgramsWithData was not generated with stream support";
		throw ex;
	}

	public ProgramsByState[] ProgramsByState;

	/**
	* {@inheritDoc}
	*/
	public String ice_id() {
		return __ids[2];
	}

	/**
	* {@inheritDoc}
	*/
	public String ice_id(Ice.Current current) {
		return __ids[2];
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
		// binarySearch returns a non-negative index only on a match. For example, "::Ice::Object"
		// is found at 0, while an unknown id gives a negative insertion point. An id added out of
		// sorted order could be missed.
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	/**
	* {@inheritDoc}
	*/
	public boolean ice_isA(String s, Ice.Current current) {
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	private static class __F implements ObjectFactory {
		public Ice.Object create(String type) {
			// With assertions disabled, any type string produces an empty object whose
			// ProgramsByState stays null until __read runs.
			assert(type.equals(ice_staticId()));
			return new HouseStatusProgramsWithData();
		}

		public void destroy() {
		}
	}

}
