/*
 * Pairs an object identifier string with an item type so the pair can serve as a key. Instances
 * come from the constructors, from a DataObject through parse, or in bulk from a list of data
 * objects. equals and hashCode both use exactly these two fields, so equal pairs hash alike in
 * maps and sets.
 */
package com.welvera.android.domovea.tablet.connector.data;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies an object by its identifier and its item type
 */
public class BaseIdentifier {
    public String objectIdentifier;
    public ItemTypeEnum teItemType;

    /**
     * Shared instance built once in the static block below, with identifier "SecurityStatus" and
     * type OTHER.
     */
    public final static BaseIdentifier SECURITY_STATUS_IDENTIFIER;
    static
    {
        SECURITY_STATUS_IDENTIFIER = new BaseIdentifier();
        SECURITY_STATUS_IDENTIFIER.objectIdentifier = "SecurityStatus";
        SECURITY_STATUS_IDENTIFIER.teItemType = ItemTypeEnum.OTHER;
    }

    public BaseIdentifier()
    {
    }

    public BaseIdentifier(String objectIdentifier, ItemTypeEnum teItemType)
    {
        this.objectIdentifier = objectIdentifier;
        this.teItemType = teItemType;
    }

    /**
     * Converts a numeric type id through ItemTypeEnum.getById instead of taking the enum directly.
     */
    public void setTeItemType(int teItemType)
    {
        this.teItemType = ItemTypeEnum.getById(teItemType);
    }

    public static BaseIdentifier parse(DataObject obj)
    {
        BaseIdentifier ident = new BaseIdentifier();
        ident.objectIdentifier = obj.objectId;
        ident.teItemType = ItemTypeEnum.getById(obj.objectType);
        return ident;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((objectIdentifier == null) ? 0 : objectIdentifier.hashCode());
        // Reads teItemType.id, so the type must be set before hashing; with a null identifier and
        // type id 2 the result is 31*31 + 2 = 963.
        result = prime * result + teItemType.id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BaseIdentifier other = (BaseIdentifier) obj;
        if (objectIdentifier == null) {
            if (other.objectIdentifier != null)
                return false;
        } else if (!objectIdentifier.equals(other.objectIdentifier))
            return false;
        // Enum constants are compared by reference.
        if (teItemType != other.teItemType)
            return false;
        return true;
    }

    /**
     * Extract a list of BaseIdentifier from a list of data objects
     */
    public static List<BaseIdentifier> extractBaseIdentiferList(List<DataObject> dataObjectList)
    {
        List<BaseIdentifier> baseIdentifierList = new ArrayList<BaseIdentifier>();
        // Yields one identifier per data object, in list order; an empty list yields an empty
        // list.
        for (DataObject dataObject : dataObjectList) {
            baseIdentifierList.add(BaseIdentifier.parse(dataObject));
        }
        return baseIdentifierList;
    }
}
