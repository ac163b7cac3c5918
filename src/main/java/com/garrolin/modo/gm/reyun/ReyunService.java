/*
 * Declares no methods; ReYunUtil holds a field of this type.
 */
package com.garrolin.modo.gm.reyun;

public interface ReyunService {
}
