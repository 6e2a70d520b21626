package com.welvera.android.domovea.tablet.services.status.camera;

import android.util.SparseArray;

/**
 * Mode for sending DTMF code to incoming call
 */
public enum DtmfModeEnum {
	/** inband audio GTM mode */
	INBAND_AUDIO(1, DtmfBand.E_DTMF_MEDIA_INBAND),
	/** RFC 2833 GTM mode */
	RFC2833(2, DtmfBand.E_DTMF_MEDIA_OUTBAND),
	/** SIP INFO GTM mode */
	SIP_INFO(0, DtmfBand.E_DTMF_SIGNALLING_OUTBAND);
	
	/** by id (native) DTMFMode */
	private static SparseArray<DtmfModeEnum> byIdSparse = new SparseArray<DtmfModeEnum>();
	static {
        // Index every constant by its native id so getById is a map lookup; ids must stay unique,
        // since a repeated id would overwrite an earlier entry.
        DtmfModeEnum dmes[] = DtmfModeEnum.values();
        for (DtmfModeEnum value : dmes)
        	byIdSparse.put(value.id, value);
    }
	
	public final int id;
	
	/** Band for transfer of DTMF command */
	public enum DtmfBand {
		/** DTMF by the media : Inband */
		E_DTMF_MEDIA_INBAND,
		/** DTMF by the media : Out of band */
		E_DTMF_MEDIA_OUTBAND,
		/** DTMF by the signalling stack */
		E_DTMF_SIGNALLING_OUTBAND,
		/** Unknown DTMF band */
		E_DTMF_UNKNOWN
	}
	
	/** Band for transfer of DTMF command */
	public final DtmfBand dtmfBand;
	
	
	private DtmfModeEnum(int id, DtmfBand dtmfBand) {
		this.id = id;
		this.dtmfBand = dtmfBand;
	}

	/**
	 * Return DTMF mode by id
	 * @param id arg of Integer
	 * @return the DTMF mode as DtmfModeEnum
	 */
	public static DtmfModeEnum getById(Integer id) {
		// A null id is checked first so it is never unboxed; an id with no constant also gives
		// null.
		return id == null ? null : byIdSparse.get(id);
	}

}
