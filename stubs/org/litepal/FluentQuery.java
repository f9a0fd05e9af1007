// Stand-in for LitePal's FluentQuery: where(...).order(...).find(...) over the LitePal stand-in.
package org.litepal;

import java.util.List;

/**
 * Lacks LitePal's select, limit, offset and aggregate methods.
 */
public class FluentQuery {

    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions, order, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePal.query(modelClass, conditions, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
