// Stand-in for LitePal's LitePalSupport: save/update of a model through the LitePal stand-in.
package org.litepal.crud;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        try {
            Field id = LitePal.idField(getClass());
            long current = id == null ? 0 : id.getLong(this);
            if (current > 0 && update(current) > 0) {
                return true;
            }
            long row = LitePal.db().insert(LitePal.table(getClass()), null, LitePal.values(this));
            if (row != -1 && id != null) {
                id.setLong(this, row);
            }
            return row != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes every field, defaults included; LitePal's update skips default-valued fields unless
     * setToDefault names them.
     */
    public int update(long id) {
        return LitePal.db().update(LitePal.table(getClass()), LitePal.values(this), "id=?", new String[]{String.valueOf(id)});
    }
}
