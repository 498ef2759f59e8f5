/*
 * Decorator that every CommandFactory places around a command. execute reads the annotation on the
 * target's public execute(Object) by reflection on every call. It then decodes the body with
 * Transformer and passes the result to the target.
 */
package com.veldaren.android.command;

import android.util.Log;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

/**
 * Converts a raw SER body by the @ANNCommand on the target's execute(Object): {X} gives an X
 * (a message class, Integer or String), {List, X} a List of X. Without the annotation the raw
 * body is passed. Exceptions are logged, not thrown, since this runs on the main looper.
 */
class AnnotatedCommand implements Command {

	private final Command target;

	AnnotatedCommand(Command target) {
		this.target = target;
	}

	@Override
	public void execute(Object message) {
		try {
			// Exceptions from the conversion and from the target alike end in the log entry below.
			target.execute(convert(message));
		} catch (Exception e) {
			Log.e("AnnotatedCommand", target.getClass().getName() + " failed", e);
		}
	}

	private Object convert(Object message) throws NoSuchMethodException {
		// getMethod looks at the runtime class, so the annotation must sit on the concrete class's
		// execute override.
		ANNCommand ann = target.getClass().getMethod("execute", Object.class).getAnnotation(ANNCommand.class);
		if (ann == null || ann.value().length == 0 || !(message instanceof SEREncodable)) {
			return message;
		}
		Class<?>[] types = ann.value();
		// A value of {List} alone falls through and decodes a single List.class value.
		if (types[0] == List.class && types.length > 1) {
			return Transformer.decodeList((SEREncodable) message, types[1]);
		}
		return Transformer.decode((SEREncodable) message, types[0]);
	}
}
