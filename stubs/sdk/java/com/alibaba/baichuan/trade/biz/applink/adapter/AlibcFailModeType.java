// Stand-in for the Alibaba trade SDK's "native client failed to open" modes.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
