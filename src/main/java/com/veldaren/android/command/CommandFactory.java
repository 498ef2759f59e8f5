/*
 * Template for building handlers: create makes a fresh command, and createInstance adds the
 * AnnotatedCommand conversion around it.
 */
package com.veldaren.android.command;

/**
 * Subclasses only create the command; createInstance wraps it so that it gets its body already
 * converted to the class that its @ANNCommand names.
 */
public abstract class CommandFactory {

	protected abstract Command create();

	public Command createInstance() {
		return new AnnotatedCommand(create());
	}
}
