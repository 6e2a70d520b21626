/*
 * Lists the house modes, each with a numeric id string and display names in four languages. Each
 * mode maps to its white, large white and black drawable ids and to a string resource id through
 * switches on the constant. A static map built at class load finds a mode from its id. The local
 * name and the remote name that the mode exposes through StatusEnum are both that same id.
 * isDefault tells whether a name is missing or matches one of the mode's built-in names.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

import java.util.HashMap;
import java.util.Map;

public enum HouseStatusEnum implements StatusEnum {
	AT_HOME("0", "At Home","A la maison","Zu Hause","Thuis"),
	SHORT_ABSENCE("1", "Short Absence","Absence courte","Abwesend","Korte afwezigheid"),
	LONG_ABSENCE("2", "Long Absence","Absence longue","Ferien","Lang afwezig"),
	WATCHING("3", "Surveillance","Surveillance","Überwachung","Bewaken"),
	NIGHT("4", "Night","Nuit","Nacht","Nacht"),
	GUEST("5", "Guest","Invité","Gast","Gast"),
	DO_NOT_DISTURB("6", "Do Not Disturb","Ne pas déranger","Bitte nicht stören","Niet Storen"),
	ON_TRANSITION("7", "Manual", "Manuel", "Manuell", "Handbediening");

	private static Map<String, HouseStatusEnum> byIdMap = new HashMap<String, HouseStatusEnum>();
	static {
		for (HouseStatusEnum status : HouseStatusEnum.values()) {
			byIdMap.put(status.id, status);
		}
	}
	/** identifiant du mode */
	public String id;
	/** nom en anglais */
	public String enName;
	/** nom en français */
	public String frName;
	/** nom en néerlandais */
	public String nlName;
	/** nom en allemand */
	public String geName;

	/**
	 * Arguments come in the order id, English, French, German, Dutch, which is the order the
	 * constants use, and they are stored by name, so AT_HOME gets geName "Zu Hause" and nlName
	 * "Thuis".
	 */
	private HouseStatusEnum(String id, String enName, String frName, String geName, String nlName) {
		this.id = id;
		this.enName = enName;
		this.frName = frName;
		this.nlName = nlName;
		this.geName = geName;
	}

	/**
	 * Returns null when no mode has that id, e.g. "8".
	 */
	public static HouseStatusEnum getByLocalId(String id) {
		return byIdMap.get(id);
	}

	public static HouseStatusEnum getByRemoteName(String name) {
		// Uses the id map as well, because a mode's remote name is its id: "4" gives NIGHT, while
		// "Night" gives null.
		return byIdMap.get(name);
	}

	/**
	 * Retourne l'identifiant de l'image blanche correspondant au mode de maison
	 * 
	 * @return
	 */
	public int getWhiteImageId() {
		// Each image getter returns an R.drawable resource id chosen by the current mode.
		int id;
		switch (this) {
			case ON_TRANSITION:
				id = R.drawable.housestatus_white_hs_w_manual;
				break;
			case WATCHING:
				id = R.drawable.housestatus_white_hs_w_watch;
				break;
			case AT_HOME:
				id = R.drawable.housestatus_white_hs_w_athome;
				break;
			case DO_NOT_DISTURB:
				id = R.drawable.housestatus_white_hs_w_donotdisturb;
				break;
			case GUEST:
				id = R.drawable.housestatus_white_hs_w_guest;
				break;
			case LONG_ABSENCE:
				id = R.drawable.housestatus_white_hs_w_longabsence;
				break;
			case NIGHT:
				id = R.drawable.housestatus_white_hs_w_night;
				break;
			case SHORT_ABSENCE:
				id = R.drawable.housestatus_white_hs_w_shortabsence;
				break;
			// All eight modes have a case above, so this throw is reached only by a mode added
			// without a case; the large, black and name switches below follow the same rule.
			default:
				throw new IllegalStateException("unhandled House Status mode : " + this);
		}
		return id;
	}

	/**
	 * Retourne l'identifiant de l'image blanche large correspondant au mode de maison
	 * 
	 * @return
	 */
	public int getLargeWhiteImageId() {
		int id;
		switch (this) {
			case ON_TRANSITION:
				id = R.drawable.housestatus_whitelarge_hs_w_manual;
				break;
			case WATCHING:
				id = R.drawable.housestatus_whitelarge_hs_w_watch;
				break;
			case AT_HOME:
				id = R.drawable.housestatus_whitelarge_hs_w_athome;
				break;
			case DO_NOT_DISTURB:
				id = R.drawable.housestatus_whitelarge_hs_w_donotdisturb;
				break;
			case GUEST:
				id = R.drawable.housestatus_whitelarge_hs_w_guest;
				break;
			case LONG_ABSENCE:
				id = R.drawable.housestatus_whitelarge_hs_w_longabsence;
				break;
			case NIGHT:
				id = R.drawable.housestatus_whitelarge_hs_w_night;
				break;
			case SHORT_ABSENCE:
				id = R.drawable.housestatus_whitelarge_hs_w_shortabsence;
				break;
			default:
				throw new IllegalStateException("unhandled House Status mode : " + this);
		}
		return id;
	}

	/**
	 * Retourne l'identifiant de l'image noire correspondant au mode de maison
	 * 
	 * @return
	 */
	public int getBlackImageId() {
		int id;
		switch (this) {
			case ON_TRANSITION:
				id = R.drawable.housestatus_black_hs_b_manual;
				break;
			case WATCHING:
				id = R.drawable.housestatus_black_hs_b_watch;
				break;
			case AT_HOME:
				id = R.drawable.housestatus_black_hs_b_athome;
				break;
			case DO_NOT_DISTURB:
				id = R.drawable.housestatus_black_hs_b_donotdisturb;
				break;
			case GUEST:
				id = R.drawable.housestatus_black_hs_b_guest;
				break;
			case LONG_ABSENCE:
				id = R.drawable.housestatus_black_hs_b_longabsence;
				break;
			case NIGHT:
				id = R.drawable.housestatus_black_hs_b_night;
				break;
			case SHORT_ABSENCE:
				id = R.drawable.housestatus_black_hs_b_shortabsence;
				break;
			default:
				throw new IllegalStateException("unhandled House Status mode : " + this);
		}
		return id;
	}

	/**
	 * Retourne l'identifiant de texte i18n
	 * 
	 * @return
	 */
	public int getNameId() {
		int id;
		switch (this) {
			// ON_TRANSITION shows as the manual status, which matches its "Manual" display names.
			case ON_TRANSITION:
				id = R.string.status_manual_key;
				break;
			case WATCHING:
				id = R.string.status_watch_key;
				break;
			case AT_HOME:
				id = R.string.status_at_home_key;
				break;
			case DO_NOT_DISTURB:
				id = R.string.status_do_not_disturb_key;
				break;
			case GUEST:
				id = R.string.status_guest_key;
				break;
			case LONG_ABSENCE:
				id = R.string.status_long_absence_key;
				break;
			case NIGHT:
				id = R.string.status_night_key;
				break;
			case SHORT_ABSENCE:
				id = R.string.status_short_absence_key;
				break;
			default:
				throw new IllegalStateException("unhandled House Status mode : " + this);
		}
		return id;
	}

	/**
	 * Retrieve the name
	 */
	@Override
	public String getLocalName() {
		// Same value as getRemoteName, so local and remote lookups share one key.
		return id;
	}
	
	/**
	 * Retrieve the name
	 */
	@Override
	public String getRemoteName() {
		return id;
	}
	
	/**
	 * True for a null name or for an exact, case-sensitive match with any of the four built-in
	 * names: on NIGHT, "Nuit" gives true, while "night" and "Gast" give false.
	 */
	public boolean isDefault(String name) {
		// Return true if no info about house status
		if (name==null)
			return true;
		// Return true if it is a default value
		return (name.equals(enName) || name.equals(geName) || name.equals(frName) ||
				name.equals(nlName));
	}
}
