package com.welvera.android.domovea.tablet.ui.common.automation.dataSource;

/**
 * How the steps are shown: LIST, the steps of a day; DETAIL, one step, whose button acts on all the
 * days to come.
 */
public enum StepLevelMode {
	LIST,
	DETAIL
}
