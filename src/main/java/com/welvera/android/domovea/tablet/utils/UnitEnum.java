package com.welvera.android.domovea.tablet.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Units of the measures, with the way each one is displayed (symbol, digits, rounding) and the
 * larger unit that a value switches to once it passes a boundary (1500 Wh shows as 1.5 kWh).
 */
public enum UnitEnum {
	// Temperature: ids are the server's temperature unit codes (0 Celsius, 1 Fahrenheit).
	CELSIUS(0, "Celsius", "\u00b0C", false, 1, RoundType.ROUND, null, null, false),
	FAHRENHEIT(1, "Fahrenheit", "\u00b0F", false, 1, RoundType.ROUND, null, null, false),

	// Sensors
	KILOMETER_PER_HOUR(10, "Kmh", "km/h", true, 1, RoundType.ROUND, 0d, null, true),
	METER_PER_SECOND(11, "MS", "m/s", true, 1, RoundType.ROUND, 0d, null, true),
	PERCENTAGE(12, "Percentage", "%", true, 0, RoundType.ROUND, 0d, 100d, true),
	LUX(13, "Lux", "lx", true, 0, RoundType.ROUND, 0d, 200000d, true),
	PART_PER_MILLION(14, "Ppm", "ppm", true, 0, RoundType.ROUND, 0d, null, true),

	// Electricity
	WATT(20, "Watt", "W", true, 0, RoundType.ROUND, null, null, false),
	WATT_HOUR(22, "WattHour", "Wh", true, 0, RoundType.ROUND, BoundaryType.EXCLUDED, 1000d, 1000d, 23),
	KILO_WATT_HOUR(23, "KiloWattHour", "kWh", true, 2, RoundType.ROUND, null, null, false),

	// Water and gas
	LITER(30, "Liter", "L", true, 0, RoundType.ROUND, BoundaryType.EXCLUDED, 1000d, 1000d, 31),
	CUBIC_METER(31, "CubicMeter", "m\u00b3", true, 2, RoundType.ROUND, null, null, false),
	GAS_CUBIC_METER(32, "GasCubicMeter", "m\u00b3", true, 2, RoundType.ROUND, null, null, false),
	GAS_CUBIC_METER_PER_HOUR(33, "GasCubicMeterPerHour", "m\u00b3/h", true, 2, RoundType.ROUND, null, null, false),
	LITER_PER_SECOND(34, "LiterPerSecond", "L/s", true, 2, RoundType.ROUND, null, null, false),

	// Money: the symbol is the house's currency, which callers append themselves.
	CURRENCY(40, "Currency", "", true, 2, RoundType.ROUND, null, null, false);

	/**
	 * How a value is brought to {@link UnitEnum#digitsAfterDecimalPoint} digits.
	 */
	public enum RoundType {
		/** Half down: 2.25 gives 2.2, 2.26 gives 2.3. */
		ROUND,
		/** Toward zero. */
		TRUNCATE,
		/** To the nearest half. */
		ROUND_TO_SEMI
	}

	/**
	 * Whether a value equal to {@link UnitEnum#maxBoundary} stays in the unit (INCLUDED) or
	 * switches to the larger one (EXCLUDED). NONE never switches.
	 */
	public enum BoundaryType {
		INCLUDED,
		EXCLUDED,
		NONE
	}

	private static final Map<Integer, UnitEnum> byId = new HashMap<Integer, UnitEnum>();

	static {
		for (UnitEnum unit : values()) {
			byId.put(unit.id, unit);
		}
	}

	private final int id;

	/**
	 * Name of the unit in the device metadata (TemperatureUnit, SpeedUnit).
	 */
	private final String key;

	/**
	 * Displayed symbol.
	 */
	public final String unit;

	public final boolean needSpaceBetweenMeasureAndUnit;

	public final int digitsAfterDecimalPoint;

	public final RoundType roundType;

	public final BoundaryType boundaryType;

	/**
	 * Absolute value from which the larger unit is used; 0 never converts.
	 */
	public final double maxBoundary;

	/**
	 * Divisor from this unit to the larger one.
	 */
	public final Double factorConvert;

	/**
	 * Id of the larger unit.
	 */
	public final Integer keyOfMoreUnitLinked;

	/**
	 * Bounds that a chart scale of this unit never passes; null when unbounded.
	 */
	public final Double absoluteMinValue;
	public final Double absoluteMaxValue;

	/**
	 * true when each hour of the day chart carries its own minimum and maximum (bars), false when
	 * it carries one value (line).
	 */
	public final boolean isHourMinMaxData;

	/**
	 * A unit that never switches to another one.
	 */
	private UnitEnum(int id, String key, String unit, boolean needSpaceBetweenMeasureAndUnit, int digitsAfterDecimalPoint,
			RoundType roundType, Double absoluteMinValue, Double absoluteMaxValue, boolean isHourMinMaxData) {
		this(id, key, unit, needSpaceBetweenMeasureAndUnit, digitsAfterDecimalPoint, roundType, BoundaryType.NONE, 0d, null,
				null, absoluteMinValue, absoluteMaxValue, isHourMinMaxData);
	}

	/**
	 * An energy unit that switches to a larger one.
	 */
	private UnitEnum(int id, String key, String unit, boolean needSpaceBetweenMeasureAndUnit, int digitsAfterDecimalPoint,
			RoundType roundType, BoundaryType boundaryType, double maxBoundary, Double factorConvert, Integer keyOfMoreUnitLinked) {
		this(id, key, unit, needSpaceBetweenMeasureAndUnit, digitsAfterDecimalPoint, roundType, boundaryType, maxBoundary,
				factorConvert, keyOfMoreUnitLinked, null, null, false);
	}

	private UnitEnum(int id, String key, String unit, boolean needSpaceBetweenMeasureAndUnit, int digitsAfterDecimalPoint,
			RoundType roundType, BoundaryType boundaryType, double maxBoundary, Double factorConvert, Integer keyOfMoreUnitLinked,
			Double absoluteMinValue, Double absoluteMaxValue, boolean isHourMinMaxData) {
		this.id = id;
		this.key = key;
		this.unit = unit;
		this.needSpaceBetweenMeasureAndUnit = needSpaceBetweenMeasureAndUnit;
		this.digitsAfterDecimalPoint = digitsAfterDecimalPoint;
		this.roundType = roundType;
		this.boundaryType = boundaryType;
		this.maxBoundary = maxBoundary;
		this.factorConvert = factorConvert;
		this.keyOfMoreUnitLinked = keyOfMoreUnitLinked;
		this.absoluteMinValue = absoluteMinValue;
		this.absoluteMaxValue = absoluteMaxValue;
		this.isHourMinMaxData = isHourMinMaxData;
	}

	/**
	 * @param id a unit id, such as the server's temperature unit code
	 * @return the unit, or null for a null or unknown id
	 */
	public static UnitEnum getById(Integer id) {
		return id == null ? null : byId.get(id);
	}

	/**
	 * @param key a metadata value: the unit's name ("Celsius", "Fahrenheit", "Kmh", "MS"), its
	 *            constant name (any case) or its symbol ("\u00b0C")
	 * @return the unit, or null for a null or unknown key
	 */
	public static UnitEnum getByKey(String key) {
		if (key != null) {
			String trimmedKey = key.trim();
			for (UnitEnum unit : values()) {
				if (unit.key.equalsIgnoreCase(trimmedKey) || unit.name().equalsIgnoreCase(trimmedKey)) {
					return unit;
				}
			}
			for (UnitEnum unit : values()) {
				if (unit.unit.length() > 0 && unit.unit.equals(trimmedKey)) {
					return unit;
				}
			}
		}
		return null;
	}
}
