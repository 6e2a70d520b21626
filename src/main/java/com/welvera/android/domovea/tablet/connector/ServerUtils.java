/*
 * Turns a numeric platform id and a dotted version string into a readable operating system name.
 * Only two platforms get names: for WIN32NT the major and minor numbers pick a Windows release,
 * and WINCE always gives Windows CE. Anything else, including an unknown id or an unmatched
 * version, returns osVersion unchanged.
 */
package com.welvera.android.domovea.tablet.connector;

public class ServerUtils {
	
	public static final String getOSType(int osPlatformId, String osVersion) {
		String returnString = osVersion;
		
		ServerIdentifierEnum osPlatform = ServerIdentifierEnum.getById(osPlatformId);
		if (osPlatform == null) {
			return returnString;
		}
		
		switch (osPlatform) {
		case WIN32NT: {
			// For example, "6.1.7601" splits into major 6 and minor 1, giving Windows 7. A null or
			// empty version, or one with no minor part, yields -1 and keeps the input.
			switch (getMajorVersion(osVersion)) {
			case 5:
				switch (getMinorVersion(osVersion)) {
				case 0:
					returnString = "Windows 2000";
					break;
				case 1:
					returnString = "Windows XP";
					break;
				case 2:
					returnString = "Windows Server 2003";
					break;
				default:
					break;
				}
				break;
			case 6:
				switch (getMinorVersion(osVersion)) {
				case 0:
					returnString = "Windows Vista";
					break;
				case 1:
					returnString = "Windows 7";
					break;
				case 2:
					returnString = "Windows 8";
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			break;
		}
		case WINCE:
			returnString = "Windows CE";
			break;
		default:
			break;
		}
		return returnString;
	}
	
	private static final int getMajorVersion(String winStringReturn) {
		int retValue = -1;
		
		if (winStringReturn != null && winStringReturn.length() > 0) {
			String[] hash = winStringReturn.split("\\.");
			if (hash.length > 0) {
				// A part that is not an integer makes parseInt throw NumberFormatException.
				retValue = Integer.parseInt(hash[0]);
			}
		}
		
		return retValue;
	}
	
	private static final int getMinorVersion(String winStringReturn) {
		int retValue = -1;
		
		if (winStringReturn != null && winStringReturn.length() > 0) {
			String[] hash = winStringReturn.split("\\.");
			if (hash.length > 1) {
				retValue = Integer.parseInt(hash[1]);
			}
		}
		
		return retValue;
	}

}
