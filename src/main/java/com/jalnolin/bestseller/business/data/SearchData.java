/*
 * Carries two string lists for the search screen, past queries in history and suggested terms in
 * discovery, both read-only.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 搜索历史与热门搜索
 */
public class SearchData {

    private List<String> history;
    private List<String> discovery;

    public List<String> getHistory() {
        return history;
    }

    public List<String> getDiscovery() {
        return discovery;
    }
}
