/*
 * Converts a map of string keys to Ice proxies to and from a BasicStream. The format is a size
 * count followed by that many key-and-proxy pairs, and read and write must keep the same order.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class IServantDictionaryHelper
{
	public static Map<String, Ice.ObjectPrx> read(IceInternal.BasicStream __is)
	{
		final Map<String, Ice.ObjectPrx> __r = new HashMap<String, Ice.ObjectPrx>();
		final int __sz = __is.readSize();
		for(int __i = 0; __i < __sz; ++__i)
		{
			// Java evaluates the arguments left to right, so each key string is read before its
			// proxy, as write lays them out. A repeated key keeps the later proxy.
			__r.put(__is.readString(), __is.readProxy());
		}
		return __r;
	}

	public static void write(IceInternal.BasicStream __os, Map<String, Ice.ObjectPrx> __v)
	{
		if(__v == null)
		{
			// A null map goes out as size 0, so the receiver gets an empty HashMap, not null.
			__os.writeSize(0);
		}
		else
		{
			__os.writeSize(__v.size());
			// Pairs are written in the map's own iteration order, which a HashMap does not fix.
			Iterator<Map.Entry<String, Ice.ObjectPrx>> __p = __v.entrySet().iterator();
			while(__p.hasNext())
			{
				Map.Entry<String, Ice.ObjectPrx> __e = __p.next();
				__os.writeString(__e.getKey());
				__os.writeProxy(__e.getValue());
			}
		}
	}

}
