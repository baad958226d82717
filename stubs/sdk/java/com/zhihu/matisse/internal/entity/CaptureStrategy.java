// Stand-in for Matisse's capture strategy (where a camera shot is saved). Android's own picker, which
// replaces Matisse's, has no camera tile, so nothing reads it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
