/*
 * Writes a String-to-String map as a count followed by a key string and a value string per entry,
 * and on read rebuilds the entries into a new HashMap.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StringDictionaryHelper
{
    public static java.util.Map<String, String>
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, String> __r;
        __r = new java.util.HashMap<String, String>();
        // Unlike the list helpers, this count is used as read, without a check against the
        // stream's remaining bytes.
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __k1;
            __k1 = __is.readString();
            String __v1;
            __v1 = __is.readString();
            // A repeated key overwrites the earlier value, so the map can end up smaller than the
            // count. For example, pairs (a,1) then (a,2) give {a=2}.
            __r.put(__k1, __v1);
        }
        return __r;
    }

    public static void
    write(IceInternal.BasicStream __os, java.util.Map<String, String> __v)
    {
        if(__v == null)
        {
            // Null is written as count 0 and reads back as an empty map.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            // Entries go out in the source map's iteration order; the HashMap built on read keeps
            // no order.
            for(java.util.Map.Entry<String, String> __e : __v.entrySet())
            {
                __os.writeString(__e.getKey());
                __os.writeString(__e.getValue());
            }
        }
    }
}
