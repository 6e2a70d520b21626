/*
 * Pairs an overall error code with an array of ResultData entries and moves both to and from an
 * Ice BasicStream. The array goes through ResultDataListHelper, so its encoding rules apply here.
 * equals compares the code and the array element by element, and hashCode folds in each non-null
 * element.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class Result implements Cloneable, java.io.Serializable
{
    public int ErrorCode;

    public ResultData[] ResultSet;

    public Result()
    {
    }

    public Result(int ErrorCode, ResultData[] ResultSet)
    {
        this.ErrorCode = ErrorCode;
        this.ResultSet = ResultSet;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        ErrorCode = __is.readInt();
        // The helper always returns an array, so ResultSet is never null after __read; an empty
        // sequence gives length 0.
        ResultSet = ResultDataListHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(ErrorCode);
        // A null ResultSet is written as an empty sequence.
        ResultDataListHelper.write(__os, ResultSet);
    }

    /**
     * The clone shares the ResultSet array and its ResultData elements with the original, so
     * changing an element shows through both.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public boolean equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        Result _r = null;
        try
        {
            _r = (Result)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(ErrorCode != _r.ErrorCode)
            {
                return false;
            }
            // Arrays.equals compares element by element with ResultData.equals; a null array
            // matches only another null, so a null ResultSet does not equal the empty array a
            // stream round trip produces.
            if(!java.util.Arrays.equals(ResultSet, _r.ResultSet))
            {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Null elements are skipped. Example: ErrorCode 2 and one element whose hash is 7 give 2, then
     * 5*2+7 = 17.
     */
    public int hashCode()
    {
        int __h = 0;
        __h = 5 * __h + ErrorCode;
        if(ResultSet != null)
        {
            for(int __i0 = 0; __i0 < ResultSet.length; __i0++)
            {
                if(ResultSet[__i0] != null)
                {
                    __h = 5 * __h + ResultSet[__i0].hashCode();
                }
            }
        }
        return __h;
    }
}
