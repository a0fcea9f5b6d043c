/*
 * Orders last-visited entries newest first by swapping the arguments to compareValues, so null
 * dates sort last.
 */
package com.app.gratis.ui.mainpage

import com.app.gratis.db.entities.LastVisitedEntity

internal class LastVisitedDescendingComparator: Comparator<LastVisitedEntity> {

    override fun compare(model1: LastVisitedEntity, model2: LastVisitedEntity): Int {
        return compareValues(model2.lastVisitedDate, model1.lastVisitedDate)
    }
}
