// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): a model extends it and
// save() writes its declared fields as one row of the model's table through org.litepal.LitePal.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {

    /**
     * Inserts this model (its `id` field, if any, gets the generated key), or updates its row when
     * the id is already set. Returns false if the row could not be written.
     */
    fun save(): Boolean = LitePal.save(this)
}
