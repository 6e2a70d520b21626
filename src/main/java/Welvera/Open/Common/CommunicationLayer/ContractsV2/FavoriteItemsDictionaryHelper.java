/*
 * Marshals the integer-to-string-list map as a size followed by key and list pairs, and reads it
 * back into a HashMap.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class FavoriteItemsDictionaryHelper
{
    public static void write(IceInternal.BasicStream __os, java.util.Map<Integer, String[]> __v)
    {
	// A null map is written as size 0, so it reads back as an empty map rather than null. For
	// example, a map with two entries writes size 2, then a key and a list twice.
	if(__v == null)
	{
	    __os.writeSize(0);
	}
	else
	{
	    __os.writeSize(__v.size());
	    java.util.Iterator<java.util.Map.Entry<Integer, String[]> > __i = __v.entrySet().iterator();
	    while(__i.hasNext())
	    {
		java.util.Map.Entry<Integer, String[]> __e = __i.next();
		__os.writeInt(__e.getKey());
		StringListHelper.write(__os, __e.getValue());
	    }
	}
    }

    public static java.util.Map<Integer, String[]> read(IceInternal.BasicStream __is)
    {
	java.util.Map<Integer, String[]> __v = new java.util.HashMap<Integer, String[]>();
	int __sz = __is.readSize();
	for(int __i = 0; __i < __sz; __i++)
	{
	    int __key;
	    __key = __is.readInt();
	    String[] __value;
	    __value = StringListHelper.read(__is);
	    __v.put(__key, __value);
	}
	return __v;
    }
}
