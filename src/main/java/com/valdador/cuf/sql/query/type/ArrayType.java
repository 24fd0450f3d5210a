/*
 * Binds an array value to a named native SQL parameter as a parameter list, refusing to bind an
 * empty array.
 */
package com.valdador.cuf.sql.query.type;

import com.valdador.cuf.sql.query.ParamValue;

import org.apache.commons.lang3.ArrayUtils;
import org.hibernate.SQLQuery;
import org.hibernate.type.Type;

public class ArrayType implements SqlType { 

	@Override
	public Type getHibernateType() {
		// No single Hibernate type is supplied here; setHibernateParam binds the elements without
		// one.
		return null;
	}

	@Override
	public void setHibernateParam(SQLQuery sql, ParamValue value) {
		// A null or zero-length array throws; a value that is not an Object array fails the cast
		// with ClassCastException.
		if (ArrayUtils.isEmpty((Object[]) value.getValue())) {
			throw new IllegalArgumentException("Array can't be empty for parameter: " + value.getName());
		} else {
			sql.setParameterList(value.getName(), (Object[]) value.getValue());
		}
	}

}
