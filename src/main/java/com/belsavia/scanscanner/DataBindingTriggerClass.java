/*
 * Declares an empty public class; it holds no state and defines no behavior.
 */
package com.belsavia.scanscanner;

public class DataBindingTriggerClass {
}
