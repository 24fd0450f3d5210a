// Stand-in for the host platform: starts its context and runs one call of a project bean or class,
// as the host runs a task, inside one transaction.
package com.valdador.pwfl.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.MethodParameter;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

public class TaskRunner {

	private static AnnotationConfigApplicationContext context;

	/** Arguments: a bean name or a class name, a method name, then the method's arguments. */
	public static void main(String[] args) {
		Object result = run(args);
		if (result != null) {
			System.out.println(result);
		}
		context.close();
	}

	/** Boots the context once; the SQL file named by host.sql is then run on the database. */
	public static synchronized AnnotationConfigApplicationContext context() {
		if (context == null) {
			context = new AnnotationConfigApplicationContext(HostConfiguration.class);
			String script = System.getProperty("host.sql");
			if (script != null) {
				ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new FileSystemResource(script));
				populator.setSqlScriptEncoding("UTF-8");
				populator.execute(context.getBean(DataSource.class));
			}
		}
		return context;
	}

	public static Object run(String... args) {
		AnnotationConfigApplicationContext ctx = context();
		Object target = ctx.containsBean(args[0]) ? ctx.getBean(args[0]) : newInstance(args[0]);
		Method method = Arrays.stream(ClassUtils.getUserClass(target).getMethods())
				.filter(m -> m.getName().equals(args[1]) && m.getParameterCount() == args.length - 2).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No method " + args[1] + " for " + args.length + " arguments"));
		DefaultConversionService conversion = new DefaultConversionService();
		Object[] values = new Object[method.getParameterCount()];
		for (int i = 0; i < values.length; i++) {
			String arg = args[i + 2];
			values[i] = Map.class.isAssignableFrom(method.getParameterTypes()[i])
					? StringUtils.splitArrayElementsIntoProperties(StringUtils.commaDelimitedListToStringArray(arg), "=")
					: conversion.convert(arg, new TypeDescriptor(new MethodParameter(method, i)));
		}
		TransactionTemplate tx = new TransactionTemplate(ctx.getBean(PlatformTransactionManager.class));
		return tx.execute(status -> ReflectionUtils.invokeMethod(method, target, values));
	}

	private static Object newInstance(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No bean or class " + className, e);
		}
	}
}
