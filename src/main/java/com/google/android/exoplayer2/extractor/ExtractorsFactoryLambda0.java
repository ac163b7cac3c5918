/*
 * Single shared ExtractorsFactory whose two createExtractors forms both yield a zero-length
 * extractor array. The two-argument form goes through ExtractorsFactory$$CC, which drops the URI
 * and headers and calls back into the no-argument form.
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

/**
 * An {@link ExtractorsFactory} that always returns an empty list of extractors.
 */
/** package */ final class ExtractorsFactoryLambda0 implements ExtractorsFactory {

  static final ExtractorsFactory INSTANCE;

  static {
    // Reads ExtractorsFactory.EMPTY first, so the interface is initialized before INSTANCE is
    // built.
    ExtractorsFactory$$CC.$$triggerInterfaceInit();
    INSTANCE = new ExtractorsFactoryLambda0();
  }

  private ExtractorsFactoryLambda0() {}

  @Override
  public Extractor[] createExtractors() {
    return ExtractorsFactory$$CC.emptyExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactory$$CC.createExtractors(this, uri, responseHeaders);
  }

}
