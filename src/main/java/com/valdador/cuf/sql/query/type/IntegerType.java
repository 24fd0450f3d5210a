/*
 * Single-value parameter type that SimpleType binds using Hibernate's standard INTEGER type.
 */
package com.valdador.cuf.sql.query.type;

import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

public class IntegerType extends SimpleType implements SqlType { 

	@Override
	public Type getHibernateType() {
		return StandardBasicTypes.INTEGER;
	}

}
