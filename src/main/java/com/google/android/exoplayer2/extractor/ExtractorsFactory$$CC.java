/*
 * Static helpers for ExtractorsFactory: emptyExtractors returns a new zero-length array, and
 * createExtractors(factory, uri, headers) ignores the URI and headers and returns
 * factory.createExtractors().
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public abstract class ExtractorsFactory$$CC {

  static Extractor[] emptyExtractors() {
    return new Extractor[0];
  }

  public static Extractor[] createExtractors(
      ExtractorsFactory factory, Uri uri, Map responseHeaders) {
    return factory.createExtractors();
  }

  public static void $$triggerInterfaceInit() {
    // Reading the field forces the interface to be initialized.
    ExtractorsFactory factory = ExtractorsFactory.EMPTY;
  }

}
