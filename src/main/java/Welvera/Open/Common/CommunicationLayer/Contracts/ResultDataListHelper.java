/*
 * Encodes and decodes arrays of ResultData as a size followed by each element's four fields in
 * index order. read always returns a new array, possibly empty, with a freshly read element in
 * every slot; write mirrors that layout.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class ResultDataListHelper {
    public static ResultData[] read(IceInternal.BasicStream __is) {
        ResultData __v[];
        final int __len0 = __is.readAndCheckSeqSize(10);
        __v = new ResultData[__len0];
        for (int __i0 = 0; __i0 < __v.length; __i0++) {
            __v[__i0] = new ResultData();
            __v[__i0].__read(__is);
        }
        return __v;
    }

    public static void write(IceInternal.BasicStream __os, ResultData __v[]) {
        // A null array is written as size 0, so it reads back as an empty array rather than null.
        if (__v == null) {
            __os.writeSize(0);
        }
        else {
            __os.writeSize(__v.length);
            for (int __i0 = 0; __i0 < __v.length; __i0++) {
                // Every element must be non-null, since each element writes itself.
                __v[__i0].__write(__os);
            }
        }
    }
}
