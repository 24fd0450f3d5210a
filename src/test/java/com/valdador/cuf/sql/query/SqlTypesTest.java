/*
 * Checks that each SqlType binds its value to a named parameter of a native query. Inside one
 * transaction, a one-row table is created and filled, and for each type a count query must match
 * that row. Binding an empty collection or an empty array must raise IllegalArgumentException.
 */
package com.valdador.cuf.sql.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valdador.cuf.sql.query.type.SqlType;
import com.valdador.cuf.sql.query.type.SqlTypes;
import com.valdador.pwfl.util.QueryExecutor;
import com.valdador.pwfl.util.TaskRunner;

import java.util.GregorianCalendar;
import java.util.List;

import org.hibernate.SQLQuery;
import org.junit.jupiter.api.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

class SqlTypesTest {

	@Test
	void eachTypeBindsItsValueOnANativeQuery() {
		QueryExecutor qu = TaskRunner.context().getBean(QueryExecutor.class);
		// Table creation, insert and all queries run in a single transaction through Spring's
		// TransactionTemplate, using the QueryExecutor and transaction manager from the context.
		new TransactionTemplate(TaskRunner.context().getBean(PlatformTransactionManager.class)).executeWithoutResult(status -> {
			qu.createSQLQuery("create table typed (s varchar(10), l bigint, i int, d double, dt date)").executeUpdate();
			qu.createSQLQuery("insert into typed values ('a', 5, 6, 1.5, date '2024-01-10')").executeUpdate();
			// Each case is a type, a condition using :v and a value that must match the one row;
			// for COLLECTION and ARRAY only one element, a or 5, is in the table.
			Object[][] cases = { { SqlTypes.STRING, "s = :v", "a" }, { SqlTypes.LONG, "l = :v", 5L },
					{ SqlTypes.INTEGER, "i = :v", 6 }, { SqlTypes.DOUBLE, "d = :v", 1.5 },
					// DATE drops the time of day.
					{ SqlTypes.DATE, "dt = :v", new GregorianCalendar(2024, 0, 10, 15, 30).getTime() },
					{ SqlTypes.COLLECTION, "s in (:v)", List.of("a", "b") }, { SqlTypes.ARRAY, "l in (:v)", new Long[] { 5L, 7L } } };
			for (Object[] c : cases) {
				SQLQuery sql = qu.createSQLQuery("select count(*) from typed where " + c[1]);
				((SqlType) c[0]).setHibernateParam(sql, new ParamValue("v", c[2]));
				// A count of exactly 1 shows the bound value matched; the condition is shown on
				// failure.
				assertEquals(1, ((Number) sql.uniqueResult()).intValue(), c[1].toString());
			}
			SQLQuery sql = qu.createSQLQuery("select count(*) from typed where s in (:v)");
			assertThrows(IllegalArgumentException.class, () -> SqlTypes.COLLECTION.setHibernateParam(sql, new ParamValue("v", List.of())));
			assertThrows(IllegalArgumentException.class, () -> SqlTypes.ARRAY.setHibernateParam(sql, new ParamValue("v", new String[0])));
		});
	}
}
