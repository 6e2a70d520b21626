// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Name and category of an Ice object; equal when both parts are equal.
 */
public final class Identity
{
    public String name;

    public String category;

    public Identity(String name, String category)
    {
        this.name = name;
        this.category = category;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        if(!(rhs instanceof Identity))
        {
            return false;
        }
        Identity other = (Identity)rhs;
        return (name == null ? other.name == null : name.equals(other.name))
            && (category == null ? other.category == null : category.equals(other.category));
    }

    public int hashCode()
    {
        int h = 0;
        h = 5 * h + (name == null ? 0 : name.hashCode());
        h = 5 * h + (category == null ? 0 : category.hashCode());
        return h;
    }

    com.zeroc.Ice.Identity __toZeroc()
    {
        return new com.zeroc.Ice.Identity(name == null ? "" : name, category == null ? "" : category);
    }

    static Identity __fromZeroc(com.zeroc.Ice.Identity id)
    {
        return id == null ? null : new Identity(id.name, id.category);
    }
}
