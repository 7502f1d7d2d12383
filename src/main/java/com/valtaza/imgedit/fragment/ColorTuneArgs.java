/*
 * Immutable pair of a color-tune fragment and the tune value to apply to it.
 */
package com.valtaza.imgedit.fragment;

public final class ColorTuneArgs {
  public final int tuneValue;
  public final ColorTuneFragment fragment;

  public ColorTuneArgs(ColorTuneFragment fragment, int tuneValue) {
    this.tuneValue = tuneValue;
    this.fragment = fragment;
  }
}
