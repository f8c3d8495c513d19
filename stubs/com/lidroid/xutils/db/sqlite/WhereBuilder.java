// Stand-in for xUtils 2's WhereBuilder: builds "a = ? AND b = ?" with the values kept as bound
// arguments (a null value with "=" / "!=" becomes IS NULL / IS NOT NULL).
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append(column).append(' ');
        if (value == null && "=".equals(op.trim())) {
            sql.append("IS NULL");
        } else if (value == null && ("!=".equals(op.trim()) || "<>".equals(op.trim()))) {
            sql.append("IS NOT NULL");
        } else {
            // IN or BETWEEN collections bind as one argument here; xUtils 2 expands them.
            sql.append(op).append(" ?");
            args.add(value);
        }
        return this;
    }

    /** The condition text, without the WHERE keyword. */
    public String toSql() {
        return sql.toString();
    }

    /** The values bound to the '?' placeholders, in order. */
    public List<Object> getArgs() {
        return args;
    }
}
