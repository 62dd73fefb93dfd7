package com.velveza.aidata.plus.search.database;

/**
 * A row of the search history table `record`: the searched text, the kind of search and when it
 * was last used (PRIMARY KEY(content, type)).
 */
public final class RecordEntity {
    public String content = "";
    public String type = "";
    public String accessTime;
}
