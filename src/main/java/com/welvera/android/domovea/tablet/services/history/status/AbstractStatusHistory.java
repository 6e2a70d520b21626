/*
 * Base type for status history objects, each keyed by an Integer id handed to the parent
 * constructor.
 */
package com.welvera.android.domovea.tablet.services.history.status;

import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;

public abstract class AbstractStatusHistory extends AbstractPropertyObject<Integer> {
    protected AbstractStatusHistory(Integer id) {
        super(id);
    }
}
