package com.welvera.android.domovea.tablet.connector;

import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of one load of sequence occurrences: the occurrences kept, and how many were loaded
 * from the server before filtering.
 */
public class NextOccurenceResult {

    /** Number of occurrences read from the server */
    public int loadedOccurences;

    /** Occurrences kept */
    public List<SequenceOccurence> occurences = new ArrayList<SequenceOccurence>();
}
