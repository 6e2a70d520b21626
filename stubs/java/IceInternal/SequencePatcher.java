// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Stores an unmarshalled class instance into one element of a sequence.
 */
public class SequencePatcher implements Patcher
{
    public SequencePatcher(java.lang.Object[] seq, Class<?> cls, String type, int index)
    {
        _seq = seq;
        _cls = cls;
        _type = type;
        _index = index;
    }

    public void patch(Ice.Object v)
    {
        if(v != null && !_cls.isInstance(v))
        {
            Ex.throwUOE(_type, v.ice_id());
        }
        _seq[_index] = v;
    }

    public String type()
    {
        return _type;
    }

    private final java.lang.Object[] _seq;
    private final Class<?> _cls;
    private final String _type;
    private final int _index;
}
