/*
 * Declares an empty class with no fields and no methods.
 */
package com.garrolin.modo.gm.checkNetwork;

public class CheckInitHttp {
}
