/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.cyrovo.hotbull;

public class DataBindingTriggerClass {
}
