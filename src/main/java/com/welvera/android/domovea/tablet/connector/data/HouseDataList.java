package com.welvera.android.domovea.tablet.connector.data;

import com.welvera.android.domovea.tablet.connector.common.Result;

import java.util.List;

/**
 * Business object holding all the house data retrieved for an user
 */
public class HouseDataList  extends Result {
    /**
     * Not initialised here; null until assigned.
     */
    public List<HouseData> datas;
}
