/*
 * An empty class that declares no fields or methods.
 */
package com.calvetor.lingpao.util;

public class GSUtils {
}
