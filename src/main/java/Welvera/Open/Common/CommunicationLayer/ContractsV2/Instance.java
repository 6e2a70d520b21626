/*
 * Ice class value made of a pattern id, two date strings and an integer state. __write sends a
 * single slice holding them, after its type id, then defers to ObjectImpl. __read takes them back
 * in the same order. Empty objects come from the __F factory behind ice_factory, and the
 * Ice.OutputStream and Ice.InputStream overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class Instance extends ObjectImpl {

	private static ObjectFactory _factory = new __F();

	public static ObjectFactory ice_factory() {
		return _factory;
	}
	/**
	 * Not sorted, so lookups scan the whole array; this type's id is at index 0.
	 */
	public static final String[] __ids = {
	  "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance",
	  "::Ice::Object"
	};

	public static String ice_staticId() {
		return __ids[0];
	}

	public Instance() {
	}

	/**
	 * Values are stored as given; nothing here checks the date strings or the range of State.
	 */
	public Instance(String PatternId, String OriginalDate, String ScheduledDate, int State) {
		this.PatternId = PatternId;
		this.OriginalDate = OriginalDate;
		this.ScheduledDate = ScheduledDate;
		this.State = State;
	}

	public void __write(IceInternal.BasicStream __os) {
		__os.writeTypeId(ice_staticId());
		// Field order inside the slice defines the wire layout. Because both dates are strings,
		// swapping their writes without swapping the reads would silently exchange them on the
		// receiving side.
		__os.startWriteSlice();
		__os.writeString(PatternId);
		__os.writeString(OriginalDate);
		__os.writeString(ScheduledDate);
		__os.writeInt(State);
		__os.endWriteSlice();
		super.__write(__os);
	}

	public void __read(IceInternal.BasicStream __is, boolean __rid) {
		if (__rid) {
			 // __rid is false when the caller has already taken the type id off the stream.
			 __is.readTypeId();
		}
		__is.startReadSlice();
		PatternId = __is.readString();
		OriginalDate = __is.readString();
		ScheduledDate = __is.readString();
		State = __is.readInt();
		__is.endReadSlice();
		super.__read(__is, true);
	}

	public void __write(Ice.OutputStream __outS) {
		// Always fails here; only the BasicStream overloads carry this type.
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance was not generated with stream support";
		throw ex;
	}

	public void __read(Ice.InputStream __inS, boolean __rid) {
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance was not generated with stream support";
		throw ex;
	}

	public String PatternId;
	/**
	 * Dates travel as plain strings and are not parsed or checked anywhere in this class.
	 */
	public String OriginalDate;
	public String ScheduledDate;
	public int State;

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
			// With assertions off, any type string yields an Instance whose strings stay null and
			// whose State is 0 until __read fills them.
			assert(type.equals(ice_staticId()));
			return new Instance();
		}

		public void destroy() {
		}
	}

}
