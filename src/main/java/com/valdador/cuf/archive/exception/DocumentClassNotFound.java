/*
 * A checked exception with the four standard constructors, so callers must catch or declare it.
 */
package com.valdador.cuf.archive.exception;

public class DocumentClassNotFound extends Exception {
	private static final long serialVersionUID = 1L;
	
	public DocumentClassNotFound() {
		super();
	}
	
	public DocumentClassNotFound(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public DocumentClassNotFound(String message) {
		super(message);
	}
	
	public DocumentClassNotFound(Throwable throwable) {
		super(throwable);
	}
}
