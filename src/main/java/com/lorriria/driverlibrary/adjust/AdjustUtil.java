/*
 * Declares only the type AdjustUtil and holds no fields or methods.
 */
package com.lorriria.driverlibrary.adjust;

public class AdjustUtil {
}
