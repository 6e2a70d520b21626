/*
 * Encodes an Integer-to-Boolean map as an entry count followed by key/value pairs, an int and then
 * a bool. A null map is written as count 0 and reads back as an empty HashMap, not null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class IntBoolDictionaryHelper
{
    public static java.util.Map<Integer, Boolean> read(IceInternal.BasicStream __is)
    {
        java.util.Map<Integer, Boolean> __r = new java.util.HashMap<Integer, Boolean>();
        int __sz = __is.readSize();
        for (int __i = 0; __i < __sz; ++__i)
        {
            int __key = __is.readInt();
            boolean __value = __is.readBool();
            // A repeated key overwrites the earlier value, so a stream holding 3:true then 3:false
            // reads as {3=false}.
            __r.put(__key, __value);
        }
        return __r;
    }

    public static void write(IceInternal.BasicStream __os, java.util.Map<Integer, Boolean> __v)
    {
        if (__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            // Pairs go out in HashMap iteration order, so the order on the wire is not defined.
            for (java.util.Map.Entry<Integer, Boolean> _elem : __v.entrySet())
            {
                __os.writeInt(_elem.getKey());
                __os.writeBool(_elem.getValue());
            }
        }
    }
}
