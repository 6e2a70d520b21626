/*
 * Encodes an Integer-to-String map as an entry count followed by pairs of an int key and a string
 * value. A null map is written as count 0 and reads back as an empty HashMap, not null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class IntStringDictionaryHelper
{
    public static java.util.Map<Integer, String> read(IceInternal.BasicStream __is)
    {
        java.util.Map<Integer, String> __r = new java.util.HashMap<Integer, String>();
        int __sz = __is.readSize();
        for (int __i = 0; __i < __sz; ++__i)
        {
            int __key = __is.readInt();
            String __value = __is.readString();
            // A repeated key overwrites the earlier value, so a stream holding 7:"a" then 7:"b"
            // reads as {7=b}.
            __r.put(__key, __value);
        }
        return __r;
    }

    public static void write(IceInternal.BasicStream __os, java.util.Map<Integer, String> __v)
    {
        if (__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            // Entries are written in HashMap iteration order, so the order on the wire is not
            // defined.
            for (java.util.Map.Entry<Integer, String> _elem : __v.entrySet())
            {
                __os.writeInt(_elem.getKey());
                __os.writeString(_elem.getValue());
            }
        }
    }
}
