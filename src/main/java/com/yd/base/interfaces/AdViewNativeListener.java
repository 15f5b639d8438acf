package com.yd.base.interfaces;

/**
 * App callbacks of a native ad.
 */
public interface AdViewNativeListener extends AdViewListener {
}
