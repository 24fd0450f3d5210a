// Stand-in for the host platform: logging levels of a task log.
package com.valdador.pwfl.util.logging;

public enum LoggerLevel {
	TRACE, DEBUG, INFO, WARN, ERROR
}
