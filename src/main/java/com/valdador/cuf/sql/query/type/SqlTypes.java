/*
 * Shared instances of the parameter types, so callers pick a constant instead of constructing a
 * type each time.
 */
package com.valdador.cuf.sql.query.type;

@SuppressWarnings("WeakerAccess")
public abstract class SqlTypes {
	
	public static final SqlType STRING = new StringType();
	public static final SqlType LONG = new LongType();
	public static final SqlType DATE = new DateType();
	public static final SqlType INTEGER = new IntegerType();
	public static final SqlType DOUBLE = new DoubleType();
	public static final SqlType COLLECTION = new CollectionType();
	public static final SqlType ARRAY = new ArrayType();
	
}
