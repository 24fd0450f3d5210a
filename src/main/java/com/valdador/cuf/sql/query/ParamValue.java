/*
 * Pairs a parameter name with its value. Both are fixed at construction, and the value may be any
 * object, including null.
 */
package com.valdador.cuf.sql.query;

/**
 * A named query parameter value.
 */
public class ParamValue {

	private final String name;
	private final Object value;

	public ParamValue(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

}
