/*
 * Base for single-value parameter types: binds the raw value under its name, typed by the
 * subclass's getHibernateType.
 */
package com.valdador.cuf.sql.query.type;

import com.valdador.cuf.sql.query.ParamValue;

import org.hibernate.SQLQuery;

public abstract class SimpleType implements SqlType { 

	@Override
	public void setHibernateParam(SQLQuery sql, ParamValue param) {
		sql.setParameter(param.getName(), param.getValue(), getHibernateType());
	}

}
