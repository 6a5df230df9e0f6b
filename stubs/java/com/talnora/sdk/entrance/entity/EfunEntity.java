package com.talnora.sdk.entrance.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the publisher's SDK: the base of its entities. Each keeps the values that its caller
 * set, in the order set, so that the stand-in EfunSDK can log what it was handed.
 */
public abstract class EfunEntity {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	void put(String name, Object value) {
		values.put(name, value);
	}

	Object get(String name) {
		return values.get(name);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + values;
	}
}
