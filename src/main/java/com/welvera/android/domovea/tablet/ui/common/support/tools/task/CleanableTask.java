/*
 * Something that can be told to stop and release its resources.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

public interface CleanableTask {
    public void clean();
}
