/*
 * Gathers cleanable tasks so they can all be cleaned at once. A task is added only if no equal one
 * is already held, and clean cleans each in bind order, then empties the list.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import java.util.ArrayList;

public class AsyncTaskCleaner {
    private ArrayList<CleanableTask> cleanableTaskArrayList = new ArrayList<>();

    public void bind(CleanableTask task){
        if(!cleanableTaskArrayList.contains(task)){
            cleanableTaskArrayList.add(task);
        }
    }

    public void clean(){
        for (CleanableTask cleanableTask : cleanableTaskArrayList) {
            cleanableTask.clean();
        }
        cleanableTaskArrayList.clear();
    }
}
