package com.welvera.open.client.services;

/** Service gathering all commands and states of an BoostService. */
public final class BoostService {

    /** Boost speed metadata. */
    public static final String BOOST_SPEED = "BoostSpeed";

    /** Boost timer label metadata. */
    public static final String BOOST_TIMER_LABEL_START = "BoostTimerLabelStart";

    /** Start boost command. */
    public static final String START_BOOST_ACTION = "StartBoost";

    /** Set boost speed command. */
    public static final String SET_BOOST_SPEED_ACTION = "SetBoostSpeed";

    /**
     * Never returns, so no instance exists. Boost speed is both a metadata name and, through
     * SetBoostSpeed, a command.
     */
    private BoostService() {
        throw new AssertionError();
    }
}
