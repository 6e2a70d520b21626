/*
 * Describes a database as exchanged with the data-access service, adding backup, version, label
 * and location fields to AResourceInfo. __write emits this class's slice before the base class's,
 * and __read consumes the slices in that same order, so the field order in both must match. The
 * nested factory lets the runtime create empty instances that __read then fills.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class DatabaseInfo extends AResourceInfo
{
	/**
	 * Shared factory handed out by ice_factory; it produces blank instances for __read to fill.
	 */
	private static Ice.ObjectFactory _factory = new __F();

	public static Ice.ObjectFactory
	ice_factory()
	{
		return _factory;
	}
	private static class __F implements Ice.ObjectFactory
	{
		public Ice.Object
		create(String type)
		{
			// This type check runs only when Java assertions are enabled.
			assert(type.equals(ice_staticId()));
			return new DatabaseInfo();
		}

		public void
		destroy()
		{
		}
	}

	/**
	 * Must stay in sorted order because ice_isA uses binary search; index 2 is this class's own
	 * id.
	 */
	public static final String[] __ids =
	{
		"::Ice::Object",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
		"::Welvera::Open::Common::CommunicationLayer::ContractsV2::DatabaseInfo"
	};

	public static String ice_staticId()
	{
		return __ids[2];
	}

	public DatabaseInfo()
	{
	}

	/**
	 * The first five arguments go to AResourceInfo; the rest set this class's fields.
	 */
	public DatabaseInfo(String ResourceId, String ResourceName, int ResourceType, String ResourcePath, String ResourceDescription, String Comment, int CurrentBackupOffset, String DbVersion, String ExportServerVersion, boolean IsReference, String Label, long LastServerChangeDate, int Location, boolean Resources)
	{
		super(ResourceId, ResourceName, ResourceType, ResourcePath, ResourceDescription);
		this.Comment = Comment;
		this.CurrentBackupOffset = CurrentBackupOffset;
		this.DbVersion = DbVersion;
		this.ExportServerVersion = ExportServerVersion;
		this.IsReference = IsReference;
		this.Label = Label;
		this.LastServerChangeDate = LastServerChangeDate;
		this.Location = Location;
		this.Resources = Resources;
	}

	public void
	__read(IceInternal.BasicStream __is, boolean __rid)
	{
		// Reads the leading type id only when __rid is true; the base slice is read with true
		// because its own id precedes it in the stream.
		if(__rid)
		{
			__is.readTypeId();
		}
		__is.startReadSlice();
		Comment = __is.readString();
		CurrentBackupOffset = __is.readInt();
		DbVersion = __is.readString();
		ExportServerVersion = __is.readString();
		IsReference = __is.readBool();
		Label = __is.readString();
		LastServerChangeDate = __is.readLong();
		Location = __is.readInt();
		Resources = __is.readBool();
		__is.endReadSlice();
		super.__read(__is, true);
	}

	public void
	__write(IceInternal.BasicStream __os)
	{
		// The most-derived slice goes first, followed by the base slice written by super.__write;
		// __read expects exactly this layout.
		__os.writeTypeId(ice_staticId());
		__os.startWriteSlice();
		__os.writeString(Comment);
		__os.writeInt(CurrentBackupOffset);
		__os.writeString(DbVersion);
		__os.writeString(ExportServerVersion);
		__os.writeBool(IsReference);
		__os.writeString(Label);
		__os.writeLong(LastServerChangeDate);
		__os.writeInt(Location);
		__os.writeBool(Resources);
		__os.endWriteSlice();
		super.__write(__os);
	}

	public String Comment;
	public int CurrentBackupOffset;
	public String DbVersion;
	public String ExportServerVersion;
	public boolean IsReference;
	public String Label;
	public long LastServerChangeDate;
	public int Location;
	public boolean Resources;

	public String ice_id()
	{
		return __ids[2];
	}

	public String ice_id(Ice.Current __current)
	{
		return __ids[2];
	}

	public String[] ice_ids()
	{
		return __ids;
	}

	public String[] ice_ids(Ice.Current __current)
	{
		return __ids;
	}

	/**
	 * Checks only the ids in __ids, without contacting any remote object.
	 */
	public boolean ice_isA(String s)
	{
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	public boolean ice_isA(String s, Ice.Current __current)
	{
		return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	/**
	 * The Ice.OutputStream and Ice.InputStream forms are not supported and throw a
	 * MarshalException whose reason names the type.
	 */
	public void __write(Ice.OutputStream __outS)
	{
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DatabaseInfo was not generated with stream support";
		throw ex;
	}

	public void __read(Ice.InputStream __inS, boolean __rid)
	{
		Ice.MarshalException ex = new Ice.MarshalException();
		ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DatabaseInfo was not generated with stream support";
		throw ex;
	}
}
