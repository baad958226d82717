// Stand-in for Matisse's Glide image engine: Matisse's own picker grid is not rebuilt (Android's own
// picker shows the images), so there is nothing for it to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
