/*
 * Gives class loggers that always write to their own SLF4J logger. While set() has placed a
 * context on the current thread, these loggers also copy each call to the context logger, provided
 * the call is at or above the context level. The context is thread-local, so set and clear must
 * run on the same thread, and clear keeps a reused thread from forwarding later calls.
 */
package com.valdador.cuf.util;

import com.valdador.pwfl.util.logging.LoggerLevel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

/**
 * Gives class loggers that, while a context is set on the current thread, also write to the
 * context logger for calls at or above the context level.
 */
public final class ContextLogger {

	private static final ThreadLocal<Context> CONTEXT = new ThreadLocal<>();

	private ContextLogger() {
	}

	public static Logger getLogger(Class<?> cls) {
		return new Forwarder(LoggerFactory.getLogger(cls));
	}

	/**
	 * Sets the context of the current thread until {@link #clear()}.
	 */
	public static void set(Logger contextLogger, LoggerLevel level) {
		// The LoggerLevel name must match an SLF4J Level name, or valueOf throws
		// IllegalArgumentException.
		CONTEXT.set(new Context(contextLogger, Level.valueOf(level.name())));
	}

	public static void clear() {
		CONTEXT.remove();
	}

	private record Context(Logger logger, Level level) {

		/**
		 * Levels compare by their integer rank. With the context at INFO, WARN is copied and DEBUG
		 * is not, and the context logger's own enabled check must also pass.
		 */
		boolean accepts(Level l) {
			return l.toInt() >= level.toInt() && logger.isEnabledForLevel(l);
		}
	}

	private static final class Forwarder extends LegacyAbstractLogger {

		private static final long serialVersionUID = 1L;

		private final transient Logger target;

		Forwarder(Logger target) {
			this.target = target;
			// The base class reports this name, so the forwarder appears under its class logger's
			// name.
			this.name = target.getName();
		}

		private boolean enabled(Level l) {
			Context ctx = CONTEXT.get();
			// A level counts as enabled when either logger wants it, so callers' isXEnabled guards
			// do not drop messages meant only for the context.
			return target.isEnabledForLevel(l) || ctx != null && ctx.accepts(l);
		}

		@Override
		protected void handleNormalizedLoggingCall(Level level, Marker marker, String pattern, Object[] args,
				Throwable t) {
			// The message is formatted once and the same text goes to both loggers.
			String msg = MessageFormatter.basicArrayFormat(pattern, args);
			// The fluent call still applies the class logger's own level, so a level enabled only
			// by the context is not written here.
			target.atLevel(level).setCause(t).log(msg);
			Context ctx = CONTEXT.get();
			if (ctx != null && ctx.accepts(level)) {
				ctx.logger().atLevel(level).setCause(t).log(msg);
			}
		}

		@Override
		protected String getFullyQualifiedCallerName() {
			// Marks the forwarder as the logging boundary when the caller's location is worked
			// out.
			return Forwarder.class.getName();
		}

		@Override
		public boolean isTraceEnabled() {
			return enabled(Level.TRACE);
		}

		@Override
		public boolean isDebugEnabled() {
			return enabled(Level.DEBUG);
		}

		@Override
		public boolean isInfoEnabled() {
			return enabled(Level.INFO);
		}

		@Override
		public boolean isWarnEnabled() {
			return enabled(Level.WARN);
		}

		@Override
		public boolean isErrorEnabled() {
			return enabled(Level.ERROR);
		}
	}

}
