package com.welvera.android.domovea.tablet.ui.common.cameras.tools;

import com.welvera.android.domovea.tablet.bo.Archive;

import java.util.List;

/** The action run when the user taps an archive. */
public interface ArchiveAction {
    /**
     * run the action
     *
     * @param archives the archive list
     * @param initialPosition position of the tapped archive
     */
    void run(List<Archive> archives, int initialPosition);
}
