/*
 * Binds a Collection value to a named native SQL parameter as a parameter list, refusing to bind
 * an empty collection.
 */
package com.valdador.cuf.sql.query.type;

import com.valdador.cuf.sql.query.ParamValue;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.SQLQuery;
import org.hibernate.type.Type;

public class CollectionType implements SqlType {

	@Override
	public Type getHibernateType() {
		// No single Hibernate type is supplied here; setHibernateParam binds the elements without
		// one.
		return null;
	}

	@Override
	public void setHibernateParam(SQLQuery sql, ParamValue value) {
		// Null and empty collections both throw; a value that is not a Collection fails the cast
		// with ClassCastException.
		if (CollectionUtils.isEmpty((Collection<?>) value.getValue())) {
			throw new IllegalArgumentException("Collection can't be empty for parameter: " + value.getName());
		} else {
			sql.setParameterList(value.getName(), (Collection<?>) value.getValue());
		}
	}

}
