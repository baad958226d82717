// Stand-in for the Alibaba trade SDK's trade result (a type only: no trade happens).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
