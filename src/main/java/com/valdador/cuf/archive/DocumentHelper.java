/*
 * Declares an operation that sets a stored file's description by id.
 */
package com.valdador.cuf.archive;

public interface DocumentHelper {

	public void changeDescription(Long fileId, String description);
	
}
