/*
 * Unchecked exception with a fixed message and no cause, so throwing code need not declare it.
 */
package com.valdador.cuf.sql.query.exception;

@SuppressWarnings("WeakerAccess")
public class NoCountQueryDefined extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NoCountQueryDefined() {
		super("Nie podano count query");
	}
	
}
