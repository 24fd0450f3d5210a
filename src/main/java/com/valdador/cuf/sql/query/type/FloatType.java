/*
 * Single-value parameter type that SimpleType binds using Hibernate's standard FLOAT type.
 */
package com.valdador.cuf.sql.query.type;

import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

public class FloatType extends SimpleType implements SqlType {

	@Override
	public Type getHibernateType() {
		return StandardBasicTypes.FLOAT;
	}

}
