/*
 * Contract pairing a Hibernate type with the logic that binds one ParamValue to a native query.
 */
package com.valdador.cuf.sql.query.type;

import com.valdador.cuf.sql.query.ParamValue;

import org.hibernate.SQLQuery;
import org.hibernate.type.Type;

public interface SqlType {

	Type getHibernateType();

	void setHibernateParam(SQLQuery sql, ParamValue param);

}
