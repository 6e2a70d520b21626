/*
 * Chooses the display unit for a measure history type, and reads the device metadata only for
 * temperature and wind speed.
 */
package com.welvera.android.domovea.tablet.services.history;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class MeasureHistoryUtils {


	public static UnitEnum getUnitEnum(Device dataObject, MeasureHistoryType measureHistoryType) {
		UnitEnum ue = null;
		switch (measureHistoryType) {
		case CO2 :
			ue = UnitEnum.PART_PER_MILLION;
		break;			
		case HUMIDITY :
			ue = UnitEnum.PERCENTAGE;
			break;
		case LUMINOSITY : 
			ue = UnitEnum.LUX;
			break;
		case TEMPERATURE :
			// Temperature falls back to Celsius when the device has no unit entry; wind speed
			// below has no such fallback.
			if (dataObject.metadata.containsKey(MetadataEnum.TEMPERATURE_UNIT.id))
				ue = UnitEnum.getByKey(dataObject.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id));
			else
				ue = UnitEnum.CELSIUS;
			break;
		case WIND_SPEED : // FIXME manage unity wind speed
			ue = UnitEnum.getByKey(dataObject.metadata.get(MetadataEnum.SPEED_UNIT.id));
			break;
			
		case ELECTRICAL_CONSUMPTION :
		case ELECTRICAL_PRODUCTION :
			ue = UnitEnum.WATT_HOUR;
			break;
		case WATER :
			ue = UnitEnum.LITER;
			break;
		case GAS :
			ue = UnitEnum.GAS_CUBIC_METER;
			break;
		// Of the declared constants, only NONE reaches here; a null type fails earlier, when the
		// switch dereferences it.
		default :
			throw new IllegalStateException("Not handled measureHistoryType : " + measureHistoryType.name());

		}
		
		return ue;
	}

}
